/*
 * Stores channels in an encrypted SQLite table and reads them back, building on the query, delete,
 * upsert and update helpers of SqlcipherContentProvider. On the write path, toContentValues turns
 * a channel into a row whose serialized_data blob holds the whole channel. On the read path,
 * cursorToEntity rebuilds the channel from that blob and restores a stored synced range when one
 * is present. Single-row upsert and update return 0 for open channels without writing. Batch
 * writes run inside a writer transaction, and fetchAll runs inside a reader transaction.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import kotlin.jvm.internal.Ref
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * In this class, writer runs the batch upsert and delete transactions and reader runs the fetchAll
 * transaction; both are also passed to the base class.
 */
internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseChannel>(writer, reader), BaseChannelDao {

    /**
     * Every query and delete issued here targets this table, and it is passed explicitly to the
     * base upsert and update calls.
     */
    override val tableName: String = "sendbird_channel_table"

    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")

        // Counts rows by opening a cursor over the whole table and reading its row count; a null
        // cursor gives 0, and use closes the cursor afterwards.
        return query(tableName, null, null, null, null, null)?.use { it.count } ?: 0
    }

    override fun clear() {
        // A null where clause and null args remove every row in the table.
        delete(tableName, null, null)
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")

        val whereClause = "channel_url = ?"
        val whereArgs = arrayOf(channelUrl)

        // Only the columns in DbSet.CHANNEL_COLUMNS_SERIALIZE are selected; they must include
        // every column cursorToEntity reads by name, or getColumnIndexOrThrow throws.
        val cursor = query(tableName, DbSet.CHANNEL_COLUMNS_SERIALIZE, whereClause, whereArgs, null)

        // Only the first matching row is converted; a null cursor or an empty result gives null.
        return cursor?.use { if (it.moveToFirst()) cursorToEntity(it) else null }
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")

        // Open channels are not cached.
        if (channel is OpenChannel) return 0L

        // Returns whatever the base upsert reports for the values built from the channel.
        return super.upsert(
            tableName,
            toContentValues(channel)
        )
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")

        // Same guard as upsert: an OpenChannel returns 0 and nothing is written.
        if (channel is OpenChannel) return 0L

        // Only rows whose channel_url equals the channel's url are targeted.
        return super.update(
            tableName,
            toContentValues(channel),
            whereClause = "channel_url = ?",
            whereArgs = arrayOf(channel.url)
        )
    }

    /**
     * @return success or not.
     */
    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false before any transaction is opened.
        if (channels.isEmpty()) return false

        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")

        val transaction = UpsertAllTransaction(channels, this)
        // The transaction's result is cast to Boolean, so UpsertAllTransaction must yield a
        // Boolean or the cast throws ClassCastException.
        return writer.cipherTransaction(transaction) as Boolean
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")

        // An empty list returns 0 without opening a transaction.
        if (channelUrls.isEmpty()) return 0

        val counter = Ref.IntRef()
        val transaction = DeleteAllTransaction(channelUrls, counter, this)
        // The result is cast to Number before toInt, so any numeric result type is accepted; a
        // non-numeric result throws ClassCastException.
        return (writer.cipherTransaction(transaction) as Number).toInt()
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")

        val list = mutableListOf<BaseChannel>()
        // The lambda's return value becomes the transaction result, which is then cast to
        // List<BaseChannel>.
        return reader.cipherTransaction {
            val cursor = query(tableName, DbSet.CHANNEL_COLUMNS_SERIALIZE, null, null, null)
            // A null cursor or zero rows closes any open cursor and returns a new empty list.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@cipherTransaction listOf<BaseChannel>()
            }
            cursor?.use {
                // Places the cursor on the first row before the loop; use closes the cursor when
                // the loop ends.
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    // Rows that cannot be rebuilt give null and are skipped, so 3 rows with one
                    // unreadable blob yield 2 channels.
                    cursorToEntity(it)
                        ?.also { element -> list.add(element) }
                    it.moveToNext()
                }
            }
            return@cipherTransaction list
        } as List<BaseChannel>
    }

    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")

        val whereClause = "channel_url = ?"
        val whereArgs = arrayOf(channelUrl)

        // Returns the base delete result for the rows that match the url.
        return delete(tableName, whereClause, whereArgs)
    }

    override fun cursorToEntity(cursor: Cursor): BaseChannel? = cursor.run {
        // The blob is the only source of the rebuilt object; the other columns only add the synced
        // range.
        val serializedData = getBlob(getColumnIndexOrThrow("serialized_data"))
        var channel: BaseChannel? = null

        when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // A null result leaves channel null, and null is returned.
                channel = BaseChannel.buildFromSerializedData(serializedData)

                if (channel != null) {
                    // The synced range is only restored when one was stored.
                    val oldest = getLong(getColumnIndexOrThrow("synced_range_oldest"))
                    // An oldest value of 0 or less means no range was stored, so the channel is
                    // returned exactly as deserialized. For example, oldest=1000, latest=5000 and
                    // prev_done=1 build EntityConverter(1000, 5000, true).
                    if (oldest > 0) {
                        val latest = getLong(getColumnIndexOrThrow("synced_range_latest"))
                        val prevDone = getInt(getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        val entityConverter = EntityConverter(oldest, latest, prevDone)

                        // The stored range reaches the channel by handing the converter to
                        // eitherGroupOrFeed.
                        channel.eitherGroupOrFeed(entityConverter)
                    }
                }
            }

            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                val message = BaseMessage.buildFromSerializedData(serializedData)
                channel = (message as Any?) as? BaseChannel
            }

            else -> return@run null
        }

        return@run channel
    }

    /**
     * Each call builds a new ContentValues, so no values carry over between channels.
     */
    override fun toContentValues(content: BaseChannel): ContentValues = ContentValues().apply {
        when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // The setter wraps this same ContentValues, so any columns it writes through
                // eitherGroupOrFeed end up in the returned values alongside the two puts below.
                val contentValuesSetter = ContentValuesSetter(this)
                content.eitherGroupOrFeed(contentValuesSetter)
                // The full serialized channel is stored here so that cursorToEntity can rebuild
                // it; channel_type stores the value of the channel type.
                put("serialized_data", content.serialize())
                put("channel_type", content.channelType.value)
            }

            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                val message = (content as Any) as BaseMessage
                put("channel_url", message.channelUrl)
                put("channel_type", message.channelType.value)
                put("message_id", message.messageId)
                put("request_id", message.requestId)
                put("created_at", message.createdAt)
                put("updated_at", message.updatedAt)
                put("sending_status", message.sendingStatus.value)
                put("notification_message_status", message.notificationMessageStatus.value)
                put("custom_type", message.customType)
                put("sender_user_id", message.sender?.userId ?: "")
                put(
                    "message_type",
                    when (message) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is FileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )
                put("parent_message_id", message.parentMessageId)
                put("is_reply_to_channel", message.isReplyToChannel)
                if (message is UserMessage) put("poll_id", message.poll?.id ?: 0L)
                else put("poll_id", 0)
                put("serialized_data", message.serialize())
                put("auto_resend_registered", message.isAutoResendRegistered)
            }

            else -> return@apply
        }
    }
}
