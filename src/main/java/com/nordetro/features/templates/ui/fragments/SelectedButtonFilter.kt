package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.Button

/**
 * Type check only; any Button passes, whether or not it is selected.
 */
private object SelectedButtonFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?) = it is Button
}
