// Stand-in for com.sendbird.uikit.modules.components.HeaderComponent (Sendbird UIKit, not to be had): the title bar
// of a UIKit stand-in screen (layout sb_view_header), with a left (back) and a right (action) button.
package com.sendbird.uikit.modules.components

import android.view.View
import android.widget.TextView
import com.nordetro.R

class HeaderComponent(val rootView: View) {

    val titleView: TextView = rootView.findViewById(R.id.sb_title)
    val leftButton: TextView = rootView.findViewById(R.id.sb_left_button)
    val rightButton: TextView = rootView.findViewById(R.id.sb_right_button)

    fun setOnLeftButtonClickListener(listener: View.OnClickListener?) = leftButton.setOnClickListener(listener)

    fun setOnRightButtonClickListener(listener: View.OnClickListener?) = rightButton.setOnClickListener(listener)
}
