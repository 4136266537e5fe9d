// Stand-in for the Sendbird chat service (the servers behind com.sendbird.android and its Platform API), which
// can't be had here: the channels, members, messages, read and delivery receipts, push settings and push tokens of
// this machine, kept in memory for the life of the process. The SDK stand-in (SendbirdChat, GroupChannel) reads
// and writes it as the connected user; a backend stand-in that creates channels for the app (PUT chat/group_channel)
// calls createGroupChannel, as the real backend calls the Platform API.
package com.sendbird.standin

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object ChatService {

    class UserRecord(val userId: String) {
        @Volatile var nickname: String = ""
        @Volatile var profileUrl: String = ""
        val pushTokens: MutableSet<String> = LinkedHashSet()
    }

    class MessageRecord(
        val messageId: Long,
        val channelUrl: String,
        val senderId: String,
        val text: String,
        val createdAt: Long,
    )

    class ChannelRecord(val url: String, val createdAt: Long) {
        @Volatile var name: String = ""
        @Volatile var coverUrl: String = ""
        @Volatile var isBroadcast: Boolean = false
        val memberIds: MutableList<String> = ArrayList()
        val messages: MutableList<MessageRecord> = ArrayList()
        /** Per member: the time up to which the member has read (read receipts). */
        val readUpTo: MutableMap<String, Long> = HashMap()
        /** Per member: the last message id delivered to the member's device (delivery receipts). */
        val deliveredUpTo: MutableMap<String, Long> = HashMap()
        /** Members who turned push notifications off for this channel. */
        val pushOff: MutableSet<String> = HashSet()
    }

    /** Told of every change to a channel (new message, update, membership), with the message when one was sent. */
    fun interface Listener {
        fun onChannelEvent(channelUrl: String, message: MessageRecord?)
    }

    private val lock = Any()
    private val users = LinkedHashMap<String, UserRecord>()
    private val channels = LinkedHashMap<String, ChannelRecord>()
    private val listeners = CopyOnWriteArrayList<Listener>()
    private val numbers = AtomicLong(1)

    fun <T> read(block: () -> T): T = synchronized(lock) { block() }

    fun user(userId: String): UserRecord = synchronized(lock) { users.getOrPut(userId) { UserRecord(userId) } }

    fun channel(url: String): ChannelRecord? = synchronized(lock) { channels[url] }

    /** The channels [userId] belongs to, the most recently active first. */
    fun channelsOf(userId: String): List<ChannelRecord> = synchronized(lock) {
        channels.values.filter { userId in it.memberIds }
            .sortedByDescending { it.messages.lastOrNull()?.createdAt ?: it.createdAt }
    }

    /**
     * Creates a group channel with [userIds] as members (the Platform API's create channel). A null [url] gets a
     * new one; an existing [url] is answered with that channel, its new members added.
     */
    @JvmStatic
    @JvmOverloads
    fun createGroupChannel(url: String?, userIds: List<String>, name: String?, isBroadcast: Boolean = false): String {
        val channelUrl = url ?: "sendbird_group_channel_${numbers.getAndIncrement()}"
        synchronized(lock) {
            val record = channels.getOrPut(channelUrl) { ChannelRecord(channelUrl, System.currentTimeMillis()) }
            record.name = name ?: record.name
            record.isBroadcast = isBroadcast
            userIds.forEach { user(it); if (it !in record.memberIds) record.memberIds += it }
        }
        notify(channelUrl, null)
        return channelUrl
    }

    /** Posts [text] from [senderId] in [channelUrl] (also the Platform API's send message). */
    @JvmStatic
    fun sendMessage(channelUrl: String, senderId: String, text: String): MessageRecord {
        val message = synchronized(lock) {
            val record = channels[channelUrl] ?: throw IllegalArgumentException("No channel $channelUrl")
            require(senderId in record.memberIds) { "$senderId is not a member of $channelUrl" }
            val now = maxOf(System.currentTimeMillis(), (record.messages.lastOrNull()?.createdAt ?: 0L) + 1)
            MessageRecord(numbers.getAndIncrement(), channelUrl, senderId, text, now).also {
                record.messages += it
                record.readUpTo[senderId] = now
            }
        }
        notify(channelUrl, message)
        return message
    }

    fun unreadCount(record: ChannelRecord, userId: String): Int = synchronized(lock) {
        val readUpTo = record.readUpTo[userId] ?: 0L
        record.messages.count { it.senderId != userId && it.createdAt > readUpTo }
    }

    fun markAsRead(channelUrl: String, userId: String) {
        synchronized(lock) {
            val record = channels[channelUrl] ?: return
            record.readUpTo[userId] = record.messages.lastOrNull()?.createdAt ?: System.currentTimeMillis()
        }
        notify(channelUrl, null)
    }

    fun markAsDelivered(channelUrl: String, userId: String, messageId: Long) = synchronized(lock) {
        val record = channels[channelUrl] ?: return@synchronized
        record.deliveredUpTo[userId] = maxOf(record.deliveredUpTo[userId] ?: 0L, messageId)
    }

    fun update(channelUrl: String, change: (ChannelRecord) -> Unit) {
        synchronized(lock) { channels[channelUrl]?.let(change) }
        notify(channelUrl, null)
    }

    fun leave(channelUrl: String, userId: String) = update(channelUrl) { it.memberIds.remove(userId) }

    fun addListener(listener: Listener) { listeners += listener }

    fun removeListener(listener: Listener) { listeners -= listener }

    private fun notify(channelUrl: String, message: MessageRecord?) = listeners.forEach { it.onChannelEvent(channelUrl, message) }

    /** Forgets everything (a fresh service). */
    @JvmStatic
    fun reset() = synchronized(lock) {
        users.clear()
        channels.clear()
    }
}
