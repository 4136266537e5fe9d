// Stand-in for com.sendbird.uikit.widgets.StatusFrameView (Sendbird UIKit, not to be had): a frame over a screen
// that shows loading, an error with a retry button, or an empty notice; NONE hides it.
package com.sendbird.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.nordetro.R

class StatusFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class Status { NONE, LOADING, EMPTY, ERROR, CONNECTION_ERROR }

    private val progress = ProgressBar(context)
    private val text = TextView(context).apply { gravity = Gravity.CENTER }
    private val action = Button(context).apply { setText(R.string.sb_text_button_retry) }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(progress)
            addView(text)
            addView(action)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setStatus(Status.NONE)
    }

    var status: Status = Status.NONE
        private set

    fun setStatus(status: Status) {
        this.status = status
        visibility = if (status == Status.NONE) View.GONE else View.VISIBLE
        progress.visibility = if (status == Status.LOADING) View.VISIBLE else View.GONE
        val error = status == Status.ERROR || status == Status.CONNECTION_ERROR
        action.visibility = if (error) View.VISIBLE else View.GONE
        text.visibility = if (status == Status.LOADING || status == Status.NONE) View.GONE else View.VISIBLE
        when (status) {
            Status.EMPTY -> text.setText(R.string.sb_text_channel_list_empty)
            Status.ERROR -> text.setText(R.string.sb_text_error_get_channel)
            Status.CONNECTION_ERROR -> text.setText(R.string.sb_text_error_connection)
            else -> text.text = null
        }
    }

    /** Called when the retry button of an error is tapped. */
    fun setOnActionEventListener(listener: OnClickListener?) {
        action.setOnClickListener(listener)
    }
}
