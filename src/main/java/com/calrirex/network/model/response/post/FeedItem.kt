/*
 * Base for feed entries whose kind is told apart by the objectType string. Subclasses supply id,
 * objectType, createdTime and shareDeepLink, and each isX check compares objectType with one
 * OBJECT_TYPE constant ignoring case, so "POST" still counts as a post. The companion also holds
 * card, role, reaction and visibility values.
 */
package com.calrirex.network.model.response.post

abstract class FeedItem {

    abstract val id: String

    /**
     * Mutable, so the isX checks reflect any later change to it.
     */
    abstract var objectType: String

    abstract var createdTime: Long

    abstract val shareDeepLink: String?


    fun isPost(): Boolean {
        return OBJECT_TYPE_POST.equals(objectType, true)
    }

    fun isCard(): Boolean {
        return OBJECT_TYPE_CARD.equals(objectType, true)
    }

    /**
     * Whole-string match: "daily-item" is daily here, while plain "daily" only passes
     * isDailyDiscover.
     */
    fun isDaily(): Boolean {
        return OBJECT_TYPE_DAILY.equals(objectType, true)
    }

    fun isDailyDiscover(): Boolean {
        return OBJECT_TYPE_DAILY_DISCOVER.equals(objectType, true)
    }

    fun isContent(): Boolean {
        return OBJECT_TYPE_CONTENT.equals(objectType, true)
    }
     companion object {
        const val CARD_TYPE_JOIN = "join"
        const val CARD_TYPE_SHARE = "share"
        const val CARD_TYPE_INVITE = "invite"
        const val CARD_TYPE_FEEDBACK = "feedback"
        const val OBJECT_TYPE_CARD = "card"
        const val OBJECT_TYPE_POST = "post"
        const val OBJECT_TYPE_DAILY = "daily-item"
        const val OBJECT_TYPE_DAILY_DISCOVER = "daily"
        const val OBJECT_TYPE_CONTENT = "content"
        const val ROLE_TYPE_LEADER = "leader"
        const val KEY_OBJECT_TYPE = "object"
        const val ROLE_TYPE_TEAM_MEMBER = "team member"
        const val KEY_HAS_ACTED = "has_acted"
        const val REACTION_TYPE_PRAYER = "prayer"
        const val VISIBILITY_PRIVATE = "private"
        const val VISIBILITY_PUBLIC = "public"
    }

}
