/*
 * Callbacks through which a comments list hands taps back to its host, on top of the mention-feed
 * ones; most carry the tapped Comment, and reactions and menus also carry its list position.
 */
package com.nordetro.module.comments

import com.calrirex.network.model.response.post.Comment
import com.nordetro.prayerfeed.mentions.MentionsFeedClickListener

interface CommentsClickListener : MentionsFeedClickListener {

    fun onEventClicked(eventId: String)

    fun onCommentReaction(commentItem: Comment, commentPosition: Int)

    fun onFetchPreviousComment()

    fun onMenuClicked(commentItem: Comment, position: Int)

    fun onProfileImageClicked(commentItem: Comment)
}
