/*
 * Shows a list of profile stats: each row inflates a ProfileStatItemBinding, and binding a row
 * hands its UserProfile.Stat to the binding's profileStat variable.
 */
package com.nordetro.features.profiles.ui.adapters

import android.view.ViewGroup
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.profiles.UserProfile
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.ProfileStatItemBinding

class ProfileStatsAdapter :
    BaseListAdapter<UserProfile.Stat, ProfileStatItemBinding, ProfileStatsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = parent.layoutInflater
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = ProfileStatItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Declared inner so it can pass the adapter's lifecycleOwner to BaseViewHolder.
     */
    inner class ViewHolder(binding: ProfileStatItemBinding) :
        BaseViewHolder<UserProfile.Stat, ProfileStatItemBinding>(binding, lifecycleOwner) {

        override fun onBind(item: UserProfile.Stat) {
            binding.profileStat = item
        }
    }
}
