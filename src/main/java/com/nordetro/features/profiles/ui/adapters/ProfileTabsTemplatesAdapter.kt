package com.nordetro.features.profiles.ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrirex.network.features.profiles.UserProfile
import com.nordetro.features.templates.ui.fragments.TemplatesFragment

/**
 * Adapter for profile tabs showing template lists
 */
class ProfileTabsTemplatesAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * Backing list that is replaced wholesale by submitList; getItemCount and createFragment both
     * read from it.
     */
    private val items = mutableListOf<UserProfile.Tab>()

    override fun getItemCount(): Int = items.size

    /**
     * Every tab page is a TemplatesFragment loaded from the tab's request path (the fragment has no
     * switch for search; its header shows search only when the page configures it).
     */
    override fun createFragment(position: Int): Fragment {
        val tab = getItem(position)
        return TemplatesFragment.newInstance(
            null,
            tab?.requestUrlPath,
            null,
            null
        )
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(position: Int): UserProfile.Tab? = items.getOrNull(position)

    fun submitList(items: List<UserProfile.Tab>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh is used because the list is swapped without any diffing.
        notifyDataSetChanged()
    }
}
