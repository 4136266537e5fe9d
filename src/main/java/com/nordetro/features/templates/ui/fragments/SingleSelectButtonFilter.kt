package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.Button

/**
 * Type check only; any Button passes, with no check of selection mode.
 */
private object SingleSelectButtonFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?) = it is Button
}
