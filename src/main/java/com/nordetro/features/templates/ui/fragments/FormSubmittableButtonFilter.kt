package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.Button

/**
 * Type check only; any Button passes, with no check that it submits a form.
 */
private object FormSubmittableButtonFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?) = it is Button
}
