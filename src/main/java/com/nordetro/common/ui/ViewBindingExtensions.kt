/*
 * Offers three ways to get a view binding: a lazy, inflated binding for activities, a delegate for
 * fragments that binds an existing View, and an immediate inflation for a view group.
 */
package com.nordetro.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calrirex.configurableui.layoutInflater
import kotlin.LazyThreadSafetyMode

/**
 * Inflates on first access without locking, so it should be read on the main thread. A data
 * binding also gets this activity as its lifecycle owner.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline factory: (LayoutInflater) -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { factory(layoutInflater).apply { (this as? ViewDataBinding)?.lifecycleOwner = this@viewBinding } }

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): FragmentViewBindingDelegate<T> =
        FragmentViewBindingDelegate(this, factory)

/**
 * Inflates on every call, passing this group as parent and false as the last argument, so the
 * caller must attach the returned root.
 */
inline fun <T : ViewBinding> ViewGroup.viewBinding(crossinline factory: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        factory(layoutInflater, this, false)
