package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.Button

/**
 * Type check only; any Button passes, so no selection mode is checked here.
 */
private object MultipleSelectButtonFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?) = it is Button
}
