package com.nordetro.module.home.settingsmenu.changecommunities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.ImageLoader
import com.calrirex.network.model.response.ChangeCommunityResponse
import com.nordetro.databinding.ItemChangeCommunityBinding

/**
 * Rows of the user's communities; a tap on any but the current one is handed to
 * [onCommunityClicked].
 */
class ChangeCommunityAdapter(
    private val onCommunityClicked: (ChangeCommunityResponse.Data) -> Unit
) : RecyclerView.Adapter<ChangeCommunityAdapter.ViewHolder>() {

    private val communities = mutableListOf<ChangeCommunityResponse.Data>()

    /**
     * Setting it redraws every row so the tap guard compares against the new id.
     */
    var currentCommunityId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addCommunities(items: List<ChangeCommunityResponse.Data>, reset: Boolean) {
        // With reset the list is replaced; otherwise the page is appended with no de-duplication.
        if (reset) communities.clear()
        communities.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = communities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemChangeCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val community = communities[position]
        with(holder.binding) {
            communityName.text = community.name
            // Joins city and state with ", ", skipping null or empty parts. ("A", null) gives "A",
            // and when both are missing the line is hidden.
            val place = listOfNotNull(community.city, community.state).filter { it.isNotEmpty() }.joinToString(", ")
            communityDescription.text = place
            communityDescription.visibility = if (place.isEmpty()) View.GONE else View.VISIBLE
            ImageLoader.loadImageFitCenterRoundCorners(personImageView, community.mainImage)
            ellipses.visibility = View.GONE
            root.setOnClickListener {
                // The current community's row does nothing on tap. When both ids are null the row
                // is ignored too.
                if (community.id != currentCommunityId) onCommunityClicked(community)
            }
        }
    }

    class ViewHolder(val binding: ItemChangeCommunityBinding) : RecyclerView.ViewHolder(binding.root)
}
