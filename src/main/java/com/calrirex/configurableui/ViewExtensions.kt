/*
 * View helpers for locating the host activity or fragment, toggling the soft keyboard, moving
 * views between parents, and inflating child bindings.
 */
package com.calrirex.configurableui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

inline fun <reified T : Activity> View.findActivity(): T? {
    var context = this.context
    // Walks the baseContext chain and returns the first context of type T; the walk ends with null
    // at the first context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is T) {
            return context
        }
        context = context.baseContext
    }
    return null
}

// Returns null when the view is not attached to a fragment
inline fun <reified T : Fragment> View.findFragment(): T? = try { FragmentManager.findFragment<T>(this) } catch (e: IllegalStateException) { null }

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so it only has an effect while the view is attached.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.addToParent(parent: ViewGroup) {
    // Already attached here, so it stays put and keeps its position.
    if (isChildOf(parent)) return
    // addView rejects a view that still has a parent, so it is detached first.
    this.removeFromParent()
    parent.addView(this)
}

fun View.addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
    // Always detaches and re-adds, even under the same parent, which applies the new params and
    // moves the view to the end.
    this.removeFromParent()
    parent.addView(this, params)
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun View.isChildOf(parent: ViewGroup) = parent == this.parent

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Inflates a view binding for a child of this group (e.g. a list item), not yet attached.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    inflate(layoutInflater, this, false)
