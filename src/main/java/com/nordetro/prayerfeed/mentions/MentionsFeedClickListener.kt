/*
 * Callback for a mention tap in a feed, given the tapped profile's id.
 */
package com.nordetro.prayerfeed.mentions

interface MentionsFeedClickListener {
    fun onMentionClicked(profileId: String)
}
