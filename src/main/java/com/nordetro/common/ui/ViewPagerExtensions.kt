package com.nordetro.common.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Find [RecyclerView.ViewHolder] for given adapter position.
 *
 * @return ViewHolder object for the provided adapter position, or null if view is not currently attached to parent RecyclerView
 */
fun ViewPager2.findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? =
        recyclerView.findViewHolderForAdapterPosition(position)

/**
 * Find [View] for given adapter position.
 *
 * @return View object for the provided adapter position, or null if view is not currently attached to parent RecyclerView
 */
fun ViewPager2.findViewForAdapterPosition(position: Int): View? = recyclerView.layoutManager?.findViewByPosition(position)

/**
 * Finds the active fragment for the given adapter position.
 *
 * @param fragmentManager The FragmentManager to use for finding the fragment
 * @param position The adapter position for which to find the fragment
 * @return The active Fragment object, or null if no fragment is currently active
 *
 * This works if the adapter uses FragmentStateAdapter with default settings to instantiate the fragments.
 */
fun ViewPager2.findFragmentForAdapterPosition(fragmentManager: FragmentManager, position: Int): Fragment? =
        fragmentManager.findFragmentByTag("f${this.adapter?.getItemId(position) ?: -1L}")

/**
 * Finds the current active fragment in a [androidx.viewpager2.widget.ViewPager2].
 *
 * @param fragmentManager The FragmentManager to use for finding the fragment
 * @return The active Fragment object, or null if no fragment is currently active
 *
 * This works if the adapter uses FragmentStateAdapter with default settings to instantiate the fragments.
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? =
        findFragmentForAdapterPosition(fragmentManager, currentItem)

/**
 * Finds the current visible [RecyclerView.ViewHolder] in a [androidx.viewpager2.widget.ViewPager2].
 *
 * @return The active ViewHolder object, or null if no ViewHolder is currently active
 * */
fun ViewPager2.getCurrentViewHolder(): RecyclerView.ViewHolder? =
        findViewHolderForAdapterPosition(currentItem)

/**
 * Finds the current visible [View] in a [androidx.viewpager2.widget.ViewPager2].
 *
 * @return The active View object, or null if no view is currently active
 * */
fun ViewPager2.getCurrentView(): View? =
        findViewForAdapterPosition(currentItem)

/**
 * This relies on ViewPager2 keeping its RecyclerView as child 0; the cast throws if another view
 * sits there.
 */
private val ViewPager2.recyclerView
    get() = getChildAt(0) as RecyclerView
