/*
 * Data-binding adapter that makes a PrayToolbar its activity's support action bar, applies an
 * optional title and up icon, and sends navigation taps to back handling.
 */
package com.nordetro.module.home.header

import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import com.calrirex.configurableui.toolbar.PrayToolbar

/**
 * With requireAll = false, either attribute may be bound alone, and the one left out arrives as
 * null.
 */
@BindingAdapter(requireAll = false, value = ["navigationTitle", "navigationIcon"])
fun PrayToolbar.setActionBar(title: String?, icon: Drawable?) {
    // If no AppCompatActivity is found in the view's context chain, the toolbar is left untouched.
    getActivity()?.let { activity ->
        activity.setSupportActionBar(this)
        activity.supportActionBar?.run {
            // A null title keeps whatever title the action bar already had.
            title?.let { title -> this.title = title }
            // An icon replaces the up arrow and shows it; a null icon hides the up button.
            icon?.let {
                setHomeAsUpIndicator(it)
                setDisplayHomeAsUpEnabled(true)
            } ?: setDisplayHomeAsUpEnabled(false)
        }
        setNavigationOnClickListener {
            activity.onBackPressed()
        }
    }
}

private fun PrayToolbar.getActivity(): AppCompatActivity? {
    var context = context
    // Unwraps ContextWrapper layers until it reaches an AppCompatActivity; it returns null once
    // the chain reaches a context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}
