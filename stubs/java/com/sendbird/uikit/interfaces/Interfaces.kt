// Stand-in for the listener interfaces of com.sendbird.uikit.interfaces (Sendbird UIKit, not to be had):
// OnItemClickListener, OnItemLongClickListener, OnCompleteHandler.
package com.sendbird.uikit.interfaces

import android.view.View
import com.sendbird.android.exception.SendbirdException

fun interface OnItemClickListener<T> {
    fun onItemClick(view: View, position: Int, data: T)
}

fun interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View, position: Int, data: T)
}

fun interface OnCompleteHandler {
    fun onComplete(e: SendbirdException?)
}
