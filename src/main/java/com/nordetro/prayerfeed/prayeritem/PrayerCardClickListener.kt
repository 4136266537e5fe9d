/*
 * Callbacks a prayer card raises for user actions on a feed Post, plus the mention tap inherited
 * from MentionsFeedClickListener, so one handler covers both.
 */
package com.nordetro.prayerfeed.prayeritem

import com.calrirex.network.model.response.post.Comment
import com.calrirex.network.model.response.post.Post
import com.nordetro.prayerfeed.mentions.MentionsFeedClickListener

interface PrayerCardClickListener : MentionsFeedClickListener {

    fun onPrayerStoryClicked(feedItem: Post, position: Int)

    fun onPrivatePrayerClick(feedItem: Post)

    fun onReplyClicked(feedItem: Post, position: Int)

    fun onCommentClicked(feedItem: Post, adapterPosition: Int, position: Int)

    fun onPrayerClicked(feedItem: Post, position: Int)

    fun onUpdatePostClicked(feedItem: Post)

    /**
     * Takes both the card's adapter position and the comment's position, so the handler can find
     * the reacted comment inside that list item.
     */
    fun onCommentReaction(
        feedItem: Post,
        comment: Comment,
        adapterPosition: Int,
        commentPosition: Int,
    )

    fun onVideoThumbnailPressed(feedItem: Post, adapterPosition: Int)

}
