// Stand-in for com.sendbird.android.user.User (Sendbird Chat SDK, not to be had): a user of the chat service
// stand-in, read live from its record.
package com.sendbird.android.user

import com.sendbird.standin.ChatService

open class User internal constructor(private val record: ChatService.UserRecord) {
    val userId: String get() = record.userId
    val nickname: String get() = record.nickname
    val profileUrl: String get() = record.profileUrl

    override fun equals(other: Any?) = other is User && other.userId == userId
    override fun hashCode() = userId.hashCode()
    override fun toString() = "User(userId=$userId, nickname=$nickname)"
}
