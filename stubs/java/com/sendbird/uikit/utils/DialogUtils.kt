// Stand-in for com.sendbird.uikit.utils.DialogUtils (Sendbird UIKit, not to be had): shows a list dialog.
package com.sendbird.uikit.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.model.DialogListItem

object DialogUtils {

    /** A dialog titled [title] listing [items]; a tap closes it and hands the item to [listener]. */
    @JvmStatic
    fun showListDialog(context: Context, title: String, items: Array<DialogListItem>, listener: OnItemClickListener<DialogListItem>): AlertDialog {
        lateinit var dialog: AlertDialog
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items.map { context.getString(it.key) }.toTypedArray()) { _, which ->
                listener.onItemClick(dialog.listView, which, items[which])
            }
            .create()
        dialog.show()
        return dialog
    }
}
