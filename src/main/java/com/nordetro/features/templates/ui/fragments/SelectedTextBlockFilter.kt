package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.TextBlock

/**
 * Type check only; any TextBlock passes, whether or not it is selected.
 */
private object SelectedTextBlockFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?) = it is TextBlock
}
