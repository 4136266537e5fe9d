package com.nordetro.features.templates.ui.fragments

import com.calrirex.configurableui.toolbar.PrayToolbar

/**
 * Passes each count straight to the toolbar, with no clamping or filtering.
 */
private class UnreadMessageCountBinder(private val toolbar: PrayToolbar) : (Int) -> Unit {
    override fun invoke(count: Int) = toolbar.setUnreadMessageCount(count)
}
