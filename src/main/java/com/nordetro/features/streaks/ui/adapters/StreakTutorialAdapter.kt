/*
 * Feeds a ViewPager2 with one StreakTutorialFragment per tutorial step, held in a private list
 * that submitList replaces as a whole.
 */
package com.nordetro.features.streaks.ui.adapters

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.nordetro.features.streaks.data.StreakTutorialStep
import com.nordetro.features.streaks.ui.fragments.StreakTutorialFragment

class StreakTutorialAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val items = mutableListOf<StreakTutorialStep>()

    override fun createFragment(position: Int): StreakTutorialFragment {
        // Throws for a position outside items; getItem is the lookup that returns null instead.
        return StreakTutorialFragment.newInstance(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): StreakTutorialStep? = items.getOrNull(position)

    fun submitList(items: List<StreakTutorialStep>) {
        this.items.clear()
        this.items.addAll(items)
        // Signals a whole-data change, so the pager refreshes every page rather than applying
        // item-level updates.
        notifyDataSetChanged()
    }
}
