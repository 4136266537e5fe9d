/*
 * Caches one binding per fragment view and drops it when that view goes away. A lifecycle observer
 * starts watching viewLifecycleOwnerLiveData in onCreate and stops in onDestroy. A null owner
 * means the view was destroyed, so a data binding is unbound and the cache cleared. getValue
 * reuses the cache only while its root is the current view, and otherwise builds a new binding
 * from that view.
 */
package com.nordetro.common.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate for a single ViewBinding instance in a Fragment.
 *
 * The binding is cleared when the fragment's view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val factory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // observeForever keeps this observer active whatever the lifecycle state, so onDestroy
            // has to remove it.
            val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> { owner ->
                if (owner == null) {
                    (binding as? ViewDataBinding)?.unbind()
                    binding = null
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }

        })
    }

    @Suppress("ComplexCondition")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = binding
        // Comparing the root with the current view replaces a binding made from an earlier view,
        // even if the cache was not yet cleared.
        if (binding != null && binding.root == thisRef.view) {
            return binding
        }
        val view = checkNotNull(thisRef.view) {
            "Should not attempt to get bindings when Fragment views are destroyed"
        }
        val newBinding = factory(view)
        (newBinding as? ViewDataBinding)?.lifecycleOwner = fragment.viewLifecycleOwner
        this.binding = newBinding
        return newBinding
    }
}
