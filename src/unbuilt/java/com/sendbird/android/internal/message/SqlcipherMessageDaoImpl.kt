/*
 * Stores chat messages in an encrypted SQLite table, with one row per message that holds the
 * serialized message plus indexed columns for channel, ids, timestamps, sending status, type,
 * sender, thread and poll. Writes pass through toContentValues and reads through cursorToEntity,
 * so those two must agree on column names. Multi-step changes run inside writer.cipherTransaction,
 * while plain loads use reader through loadMessages with builders from createQueryBuilder. upsert
 * sits at the centre: it replaces a not-yet-succeeded local copy, inserts or updates, and then
 * refreshes reply rows that embed the parent. The poll, notification-status and pending-message
 * paths all end in upsert or update.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent

import net.zetetic.database.sqlcipher.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Message DAO over two connections: writes and transactions use writer, and every builder-based
 * load in this class queries reader.
 */
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) :
    SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {

    /**
     * Every statement in this class targets this one table name.
     */
    override val tableName: String
        get() = "sendbird_message_table"

    /**
     * Counts rows by opening an unfiltered cursor and reading its size; a null cursor counts as 0.
     */
    override fun count(): Int {
        Logger.devt(tag = PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        val cursor = super.query(tableName = tableName)
        return cursor?.use { it.count } ?: 0
    }

    /**
     * With a null sendingStatus every row of the channel is counted; otherwise only rows whose
     * sending_status equals that status's value.
     */
    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus"
        )
        val (selection, selectionArgs) = when (sendingStatus) {
            null -> "channel_url = ?" to arrayOf(channelUrl)
            else -> "channel_url = ? AND sending_status = ?" to arrayOf(
                channelUrl,
                sendingStatus.value
            )
        }
        val cursor = super.query(
            tableName = tableName,
            selection = selection,
            selectionArgs = selectionArgs
        )
        return cursor?.use { cursor ->
            val count = cursor.count
            Logger.devt(
                tag = PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::count(). count: $count"
            )
            count
        } ?: 0
    }

    /**
     * Counts the channel's messages that fall inside the synced chunk, using inclusive bounds on
     * created_at. A channel with no chunk gives 0 without querying.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageChunk }
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk"
        )
        if (chunk == null) return 0

        // Both bounds are inclusive. For a chunk of oldestTs=100 and latestTs=200, messages at
        // 100, 150 and 200 are all counted, and one at 201 is not.
        val cursor = super.query(
            tableName = tableName,
            selection = "channel_url = ? AND created_at >= ? AND created_at <= ?",
            selectionArgs = arrayOf(
                channel.url,
                chunk.oldestTs.toString(),
                chunk.latestTs.toString()
            )
        )
        return cursor?.use { c ->
            val count = c.count
            Logger.devt(
                tag = PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count"
            )
            count
        } ?: 0
    }

    /**
     * A null whereClause deletes every row in the table, across all channels.
     */
    override fun clear() {
        Logger.devt(tag = PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        super.delete(tableName = tableName, whereClause = null, whereArgs = null)
    }

    /**
     * Deletes one channel's rows and returns (deleted rows, bytes of serialized_data freed). Bytes
     * are only measured when sendingStatus is non-null. With a null status the pair's second value
     * stays 0 even though rows are removed.
     */
    private fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus"
        )
        var bytes = 0L
        val (whereClause, whereArgs) = when (sendingStatus) {
            null -> "channel_url = ?" to arrayOf(channelUrl)
            else -> {
                // Sums the blob sizes of the rows about to be deleted, before the delete runs.
                // Example: two matching rows with 300- and 500-byte blobs give bytes=800.
                this.createQueryBuilder(channelUrl = channelUrl, sendingStatus = sendingStatus)
                    .query(
                        this.reader,
                        DbSet.MESSAGE_COLUMNS_SERIALIZE,
                        null,
                        null,
                        null,
                        null,
                        null
                    )?.use { cursor ->
                        if (!cursor.isAfterLast) cursor.moveToFirst()
                        while (cursor.isAfterLast.not()) {
                            val serializedData =
                                cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                            bytes += serializedData.size
                            cursor.moveToNext()
                        }
                    }
                "channel_url = ? AND sending_status = ?" to arrayOf(
                    channelUrl,
                    sendingStatus.value
                )
            }
        }
        return super.delete(
            tableName = tableName,
            whereClause = whereClause,
            whereArgs = whereArgs
        ) to bytes
    }

    /**
     * Applies the per-channel deleteAll to each URL inside one writer transaction and adds up the
     * counts and bytes. An empty list returns (0, 0).
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus"
        )
        var totalAffectedRows = 0
        var totalBytes = 0L
        return writer.cipherTransaction {
            channelUrls.forEach { channelUrl ->
                val (affectedRows, bytes) = deleteAll(channelUrl, sendingStatus)
                totalAffectedRows += affectedRows
                totalBytes += bytes
            }
            return@cipherTransaction (totalAffectedRows to totalBytes)
        }
    }

    /**
     * Rebuilds the database file so that space freed by deletes can be reclaimed. SQLite rejects
     * VACUUM inside an open transaction, so call this outside cipherTransaction blocks.
     */
    override fun vacuum() {
        Logger.devt(tag = PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    /**
     * An empty id list returns 0 before any SQL runs, so no empty "IN ()" clause is ever built.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}"
        )
        if (messageIds.isEmpty()) return 0
        return writer.cipherTransaction {
            // The ids are Longs joined straight into the clause, e.g. [5, 7] becomes "message_id
            // IN (5, 7)"; only channelUrl is bound as an argument.
            super.delete(
                tableName = tableName,
                whereClause = "channel_url = ? AND message_id IN ${messageIds.joinToString(prefix = "(", postfix = ")")}",
                whereArgs = arrayOf(channelUrl)
            )
        }
    }

    /**
     * Deletes the channel's messages created at or before ts, so the boundary is inclusive.
     * Returns the number of rows removed.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(
            tag = PredefinedTag.DB,
            "deleteAllBefore in channel: $channelUrl, ts: $ts"
        )
        val affectedRows = super.delete(
            tableName = tableName,
            whereClause = "channel_url = ? AND created_at <= ?",
            whereArgs = arrayOf(channelUrl, ts.toString())
        )
        Logger.devt(
            tag = PredefinedTag.DB,
            "deleteAllBefore(). affectedRows: $affectedRows"
        )
        return affectedRows
    }

    /**
     * Writes a message in one transaction. It first removes any non-SUCCEEDED row with the same
     * request_id, so a pending or failed local copy is replaced rather than duplicated. It then
     * tries an insert and, on a constraint conflict, falls back to update, which skips rows stored
     * with a newer updated_at.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::upsert() " +
                "messageId:[${message.messageId}], requestId: [${message.requestId}]"
        )
        // The content values are built before the transaction opens, so serialization happens
        // outside the transaction.
        val contentValues = toContentValues(message)
        return writer.cipherTransaction {
            deleteLocalMessage(channelUrl, message)
            val rowId = try {
                super.insertOrThrow(tableName, contentValues)
            } catch (e: SQLiteConstraintException) {
                update(channelUrl, message)
            }
            // When the write did not return -1 and the message has replies, the stored replies are
            // rewritten so that their embedded parent matches. This uses message.channelUrl rather
            // than the channelUrl argument.
            if (rowId != -1L && message.hasChildMessages()) {
                updateParentMessageInChildMessages(message.channelUrl, message)
            }
            rowId
        }
    }

    /**
     * Loads every stored row in the channel whose parent_message_id is the new parent's id. It
     * applies the parent to each one and writes it back through update. Rows that fail to
     * deserialize are skipped.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, newParentMessage: BaseMessage) {
        Logger.devt(
            tag = PredefinedTag.DB,
            "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${newParentMessage.messageId}"
        )
        val selection = "channel_url = ? AND parent_message_id = ?"
        val selectionArgs = arrayOf(channelUrl, "${newParentMessage.messageId}")

        val cursor = super.query(tableName, DbSet.MESSAGE_COLUMNS_SERIALIZE, selection, selectionArgs = selectionArgs)
        cursor?.use { c ->
            if (!c.isAfterLast) c.moveToFirst()
            while (c.isAfterLast.not()) {
                val childMessage = cursorToEntity(c)
                if (childMessage != null) {
                    childMessage.applyParentMessage(newParentMessage)
                    // update only writes when the stored updated_at is not newer than the child's,
                    // so children changed more recently keep their stored version.
                    update(channelUrl = channelUrl, message = childMessage)
                }
                c.moveToNext()
            }
        }
    }

    /**
     * Returns one Boolean per input message, in input order, each true when at least one matching
     * non-SUCCEEDED row was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteLocalMessages()"
        )
        return writer.cipherTransaction { messages.map { message -> deleteLocalMessage(channelUrl, message) } }
    }

    /**
     * Removes the unsent local copy keyed by request_id. SUCCEEDED rows are excluded, so a
     * delivered message sharing a request_id survives. Returns true when one or more rows were
     * deleted.
     */
    private fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        val selection = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
        val selectionArgs = arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
        return super.delete(tableName = tableName, whereClause = selection, whereArgs = selectionArgs) >= 1
    }

    /**
     * Returns the request ids of the messages whose FAILED row was actually deleted; every other
     * message is filtered out.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}"
        )
        return writer.cipherTransaction {
            messages.filter { message -> deleteFailedMessage(channel, message) }.map { message -> message.requestId }
        }
    }

    private fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(
            tag = PredefinedTag.DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )
        // A message whose in-memory status is not FAILED is skipped without touching the database,
        // even if its stored row is FAILED.
        if (message.sendingStatus != SendingStatus.FAILED) return false
        val selection = "channel_url = ? AND request_id = ? AND sending_status = ?"
        val selectionArgs = arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
        val affectedRows = super.delete(tableName = tableName, whereClause = selection, whereArgs = selectionArgs)
        return affectedRows >= 1
    }

    /**
     * Returns true only when at least one FAILED row existed in the channel and was deleted.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(
            tag = PredefinedTag.DB,
            "deleteAllFailedMessages in channel: ${channel.url}"
        )
        val selection = "channel_url = ? AND sending_status = ?"
        val selectionArgs = arrayOf(channel.url, SendingStatus.FAILED.value)
        val affectedRows =
            super.delete(
                tableName = tableName,
                whereClause = selection,
                whereArgs = selectionArgs
            )
        return affectedRows >= 1
    }

    /**
     * The updated_at <= ? guard keeps stale data from overwriting newer rows. Example: with stored
     * updated_at=200, an incoming message with updatedAt=150 matches nothing, and 0 is returned.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        return super.update(
            tableName = tableName,
            contentValues = toContentValues(message),
            whereClause = "channel_url = ? AND updated_at <= ? AND message_id = ?",
            whereArgs = arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        )
    }

    /**
     * An empty list returns false. Otherwise every message is upserted inside one transaction and
     * the result is true, because the mapped list has one entry per message regardless of each row
     * result.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}"
        )
        return writer.cipherTransaction { messages.map { message -> upsert(channelUrl, message) }.isNotEmpty() }
    }

    /**
     * Loads SUCCEEDED messages created strictly before ts whose notification status differs from
     * messageStatus, sets the new status and writes each one back. Always returns true once the
     * transaction body completes.
     */
    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devt(
            tag = PredefinedTag.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus"
        )
        return writer.cipherTransaction {
            loadNotMatchedStatusMessagesBeforeTs(
                channelUrl = channelUrl,
                ts = ts,
                status = messageStatus
            ).forEach { message ->
                message.notificationMessageStatus = messageStatus
                update(channelUrl, message)
            }
            return@cipherTransaction true
        }
    }

    /**
     * For each poll, loads its message by messageId. Only a stored UserMessage for which applyPoll
     * returns true is upserted; a missing message yields null and is skipped.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                val message = get(channelUrl, poll.messageId)
                if (message is UserMessage &&
                    message.applyPoll(poll = poll)
                ) {
                    upsert(channelUrl, message)
                }
            }
        }
    }

    /**
     * A stored UserMessage is upserted even when it has no poll, in which case the event is not
     * applied and only the existing data is rewritten.
     */
    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollUpdateEvent.messageId)
            if (message is UserMessage) {
                message.poll?.applyPollUpdateEvent(pollUpdateEvent)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * Same flow as the poll update event: load the message, apply the vote event to its poll if
     * there is one, then upsert.
     */
    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollVoteEvent.messageId)
            if (message is UserMessage) {
                message.poll?.applyPollVoteEvent(pollVoteEvent)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * Returns the first row matching channel and message id, or null when there is none, when the
     * cursor is null, or when the blob cannot be rebuilt.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(tag = PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        val cursor = super.query(
            tableName = tableName,
            columns = DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection = "channel_url = ? AND message_id = ?",
            selectionArgs = arrayOf(channelUrl, messageId.toString())
        )
        return cursor?.use {
            if (it.isAfterLast) {
                null
            } else {
                it.moveToFirst()
                cursorToEntity(it)
            }
        }
    }

    /**
     * Loads the channel's PENDING messages, oldest first, with no limit.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "loadPendingMessages in channel: ${channel.url}"
        )
        val queryBuilder = createQueryBuilder(channelUrl = channel.url, sendingStatus = SendingStatus.PENDING)
        return loadMessages(queryBuilder = queryBuilder, order = "created_at ASC")
    }

    /**
     * Loads PENDING messages across all channels, oldest first.
     */
    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "loadAllPendingMessages"
        )
        val queryBuilder = createQueryBuilder(sendingStatus = SendingStatus.PENDING)
        return loadMessages(queryBuilder = queryBuilder, order = "created_at ASC")
    }

    /**
     * Cleans up pending messages on startup-like paths, then returns whatever is still PENDING,
     * all in one transaction. A message not registered for auto-resend is rewritten as FAILED with
     * error code 800180. A registered one is rewritten as FAILED and unregistered when auto-resend
     * is off or it is older than the keep window. All others stay PENDING.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled"
        )
        return writer.cipherTransaction {
            val allPendingMessages = loadAllPendingMessages()
            // Example: with now=1,000,000 and a keep window of 100,000, a registered message
            // created at 850,000 is older than minCreatedAt=900,000 and is failed.
            val minCreatedAt = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND
            allPendingMessages.forEach { message ->
                when {
                    !message.isAutoResendRegistered -> {
                        // A clone that returns null skips that message, which then stays PENDING
                        // and appears in the final load.
                        val failed = BaseMessage.clone(message)?.apply {
                            sendingStatus = SendingStatus.FAILED
                            _errorCode = 800180
                        } ?: return@forEach
                        // upsert first deletes the non-SUCCEEDED row with this request_id, so the
                        // PENDING row is replaced by the FAILED clone.
                        upsert(channelUrl = message.channelUrl, message = failed)
                    }
                    !autoResendEnabled || message.createdAt < minCreatedAt -> {
                        val failed = BaseMessage.clone(message)?.apply {
                            sendingStatus = SendingStatus.FAILED
                            isAutoResendRegistered = false
                        } ?: return@forEach
                        upsert(channelUrl = message.channelUrl, message = failed)
                    }
                }
            }
            // Reloading after the rewrites returns only the messages that stayed PENDING.
            return@cipherTransaction loadAllPendingMessages()
        }
    }

    /**
     * Returns PENDING rows whose auto_resend_registered flag is 1, across all channels, oldest
     * first.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "loadAutoResendRegisteredMessages"
        )
        val queryBuilder = createQueryBuilder(sendingStatus = SendingStatus.PENDING).apply {
            appendWhere(" AND ")
            appendWhere("auto_resend_registered = 1")
        }
        return loadMessages(queryBuilder = queryBuilder, order = "created_at ASC")
    }

    /**
     * Loads the channel's FAILED messages, oldest first, with no limit.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "loadFailedMessages for channel: ${channel.url}"
        )
        val queryBuilder = createQueryBuilder(channelUrl = channel.url, sendingStatus = SendingStatus.FAILED)
        return loadMessages(queryBuilder = queryBuilder, order = "created_at ASC")
    }

    /**
     * Loads FAILED messages across all channels, oldest first.
     */
    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "loadAllFailedMessages"
        )
        val queryBuilder = createQueryBuilder(sendingStatus = SendingStatus.FAILED)
        return loadMessages(queryBuilder = queryBuilder, order = "created_at ASC")
    }

    /**
     * Builds a page of SUCCEEDED messages around ts as up to previousResultSize older messages,
     * then the messages exactly at ts, then up to nextResultSize newer ones. The list ends in
     * ascending created_at order, or descending when params.reverse is set. Each part is filtered
     * by the params through applyTo.
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: ${params}"
        )

        val messages = mutableListOf<BaseMessage>()

        val nextResultSize = params.nextResultSize
        if (nextResultSize > 0) {
            val queryBuilder = channel.createQueryBuilderForSucceeded(params).apply {
                appendWhere(" AND ")
                // ts is a Long appended as a literal, e.g. "created_at > 1000"; the newer side is
                // fetched ascending so the limit keeps the messages closest to ts.
                appendWhere("created_at > $ts")
            }
            loadMessages(queryBuilder = queryBuilder, order = "created_at ASC", limit = nextResultSize)
                .also { list ->
                    Logger.devt(
                        tag = PredefinedTag.DB,
                        ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: $nextResultSize, listSize: ${list.size}"
                    )
                }
                .also { list -> messages.addAll(list) }
        }

        // && binds tighter than ||, so messages at exactly ts are included when both sizes are
        // positive or when inclusive is set. Example: previous=5, next=0 and inclusive=false leave
        // them out. This query has no limit.
        if (params.previousResultSize > 0 && params.nextResultSize > 0 || params.inclusive) {
            val queryBuilder = channel.createQueryBuilderForSucceeded(params).apply {
                appendWhere(" AND ")
                appendWhere("created_at = $ts")
            }
            loadMessages(queryBuilder = queryBuilder, order = "created_at ASC")
                .also { list ->
                    Logger.devt(
                        tag = PredefinedTag.DB,
                        ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${list.size}"
                    )
                }
                .also { list -> messages.addAll(index = 0, elements = list) }
        }

        val previousResultSize = params.previousResultSize
        if (previousResultSize > 0) {
            val queryBuilder = channel.createQueryBuilderForSucceeded(params).apply {
                appendWhere(" AND ")
                // Older messages are fetched newest-first so the limit keeps those nearest ts,
                // then reversed back to ascending before being prepended.
                appendWhere("created_at < $ts")
            }
            // A positive message offset timestamp also excludes messages at or before it; a null
            // or zero offset adds no bound.
            channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageOffsetTimestamp }
                .also { offsetTs ->
                    val offset = offsetTs ?: 0L
                    if (offset > 0) {
                        queryBuilder.appendWhere(" AND ")
                        queryBuilder.appendWhere("created_at > $offset")
                    }
                }
            loadMessages(queryBuilder = queryBuilder, order = "created_at DESC", limit = previousResultSize)
                .reversed()
                .also { list ->
                    Logger.devt(
                        tag = PredefinedTag.DB,
                        ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: $previousResultSize, listSize: ${list.size}"
                    )
                }
                .also { list -> messages.addAll(index = 0, elements = list) }
        }

        Logger.devt(
            tag = PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${messages.size}"
        )
        // Example: previous [1, 2], equal [3] and next [4] form [1, 2, 3, 4], and reverse gives
        // [4, 3, 2, 1].
        return if (params.reverse) messages.reversed() else messages
    }

    /**
     * Selects SUCCEEDED messages in the channel created strictly before ts whose
     * notification_message_status is not the given status; the status value is escaped as a string
     * literal.
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        status: NotificationMessageStatus
    ): List<BaseMessage> {
        val queryBuilder = createQueryBuilder(channelUrl, sendingStatus = SendingStatus.SUCCEEDED).apply {
            appendWhere(" AND ")
            appendWhere("created_at < $ts")
            appendWhere(" AND ")
            appendWhere("notification_message_status != ")
            appendWhereEscapeString(status.value)
        }
        return loadMessages(queryBuilder = queryBuilder)
    }

    /**
     * Runs a built query on reader and deserializes each row, dropping rows that fail to rebuild.
     * A negative limit means no LIMIT clause; a null order leaves the order to SQLite.
     */
    private fun loadMessages(
        queryBuilder: SQLiteQueryBuilder,
        order: String? = null,
        limit: Int = -1
    ): List<BaseMessage> {
        Logger.devt(
            tag = PredefinedTag.DB,
            "loadMessage(), query builder: ${queryBuilder}, order: $order, limit: $limit"
        )
        val loadedMessages = mutableListOf<BaseMessage>()
        queryBuilder
            .query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                order,
                if (limit >= 0) "$limit" else null
            )
            ?.use { cursor ->
                if (!cursor.isAfterLast) cursor.moveToFirst()
                while (cursor.isAfterLast.not()) {
                    cursorToEntity(cursor)?.let { loadedMessages.add(it) }
                    cursor.moveToNext()
                }
            }
        Logger.devt(
            tag = PredefinedTag.DB,
            "++ total fetched message size=${loadedMessages.size}"
        )
        return loadedMessages
    }

    /**
     * Starts every builder-based query: it always filters by sending_status and adds a channel_url
     * filter only when one is given. Both values are escaped as string literals.
     */
    private fun createQueryBuilder(
        channelUrl: String? = null,
        sendingStatus: SendingStatus
    ): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().apply {
            setTables(tableName)
            appendWhere("sending_status = ")
            appendWhereEscapeString(sendingStatus.value)
            if (channelUrl != null) {
                appendWhere(" AND ")
                appendWhere("channel_url = ")
                appendWhereEscapeString(channelUrl)
            }
        }
    }

    /**
     * A SUCCEEDED-only builder for this channel, narrowed by the list params.
     */
    private fun BaseChannel.createQueryBuilderForSucceeded(params: MessageListParams) =
        createQueryBuilder(channelUrl = url, sendingStatus = SendingStatus.SUCCEEDED).let { queryBuilder ->
            params.applyTo(queryBuilder)
        }

    /**
     * Appends the params' filters to the WHERE clause. The type filter is skipped for ALL. Sender
     * ids and custom types become IN lists of non-null values, and the custom-type filter is
     * skipped when the list is empty or contains "*". The reply filter depends on replyType.
     */
    private fun MessageListParams.applyTo(queryBuilder: SQLiteQueryBuilder): SQLiteQueryBuilder {
        if (messageTypeFilter != MessageTypeFilter.ALL) {
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("message_type = ")
            queryBuilder.appendWhereEscapeString(messageTypeFilter.value)
        }
        senderUserIds?.also { senderUserIds ->
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${senderUserIds.toQueryString()}")
        }
        refinedCustomTypes.also { queryString ->
            if (queryString.isNotEmpty() && !queryString.contains("*")) {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${queryString.toList().toQueryString()}")
            }
        }
        when (replyType) {
            // Only top-level messages, meaning rows with a parent_message_id of 0 or less.
            ReplyType.NONE -> {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("parent_message_id <= 0")
            }
            // Top-level messages plus replies flagged as also sent to the channel; the parentheses
            // keep the OR from escaping the earlier AND terms.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("(")
                queryBuilder.appendWhere("parent_message_id <= 0")
                queryBuilder.appendWhere(" OR ")
                queryBuilder.appendWhere("is_reply_to_channel = 1")
                queryBuilder.appendWhere(")")
            }
            else -> {
                // do nothing
            }
        }
        return queryBuilder
    }

    /**
     * Deserializes a row from its serialized_data column. The when is keyed on the class literal
     * BaseMessage::class, so rows are rebuilt through BaseMessage.buildFromSerializedData, and a
     * result that is not a BaseMessage gives null.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        var entity: BaseMessage? = null
        when (BaseMessage::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel = BaseChannel.buildFromSerializedData(serializedData)
                if (channel != null) {
                    val syncedRangeOldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (syncedRangeOldest > 0L) {
                        val syncedRangeLatest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val isPrevSynced = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.eitherGroupOrFeed { groupChannel ->
                            groupChannel.messageChunk = MessageChunk(syncedRangeOldest, syncedRangeLatest, isPrevSynced)
                        }
                    }
                    entity = channel as? BaseMessage
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                entity = BaseMessage.buildFromSerializedData(serializedData) as? BaseMessage
            }
        }
        return entity
    }

    /**
     * Maps a message to the table's columns. The branch is keyed on BaseMessage::class, so the
     * message-column branch applies. Column names here must match those read in cursorToEntity and
     * used in the query filters.
     */
    override fun toContentValues(content: BaseMessage): ContentValues {
        val contentValues = ContentValues()
        when (BaseMessage::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel = content as BaseChannel
                channel.eitherGroupOrFeed { groupChannel ->
                    groupChannel.messageChunk?.let { chunk ->
                        contentValues.put("synced_range_oldest", chunk.oldestTs)
                        contentValues.put("synced_range_latest", chunk.latestTs)
                        contentValues.put("synced_range_prev_done", chunk.prevSyncDone)
                    }
                }
                contentValues.put("serialized_data", channel.serialize())
                contentValues.put("channel_type", channel.channelType.value)
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                contentValues.put("channel_url", content.channelUrl)
                contentValues.put("channel_type", content.channelType.value)
                contentValues.put("message_id", content.messageId)
                contentValues.put("request_id", content.requestId)
                contentValues.put("created_at", content.createdAt)
                contentValues.put("updated_at", content.updatedAt)
                contentValues.put("sending_status", content.sendingStatus.value)
                contentValues.put("notification_message_status", content.notificationMessageStatus.value)
                contentValues.put("custom_type", content.customType)
                // A message with no sender stores an empty string rather than null.
                contentValues.put("sender_user_id", content.sender?.userId ?: "")
                // message_type holds the MessageTypeFilter value used by applyTo, and any other
                // message class stores an empty string that no type filter matches.
                contentValues.put(
                    "message_type",
                    when (content) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is FileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )
                contentValues.put("parent_message_id", content.parentMessageId)
                contentValues.put("is_reply_to_channel", content.isReplyToChannel)
                // Rows without a poll, including every non-user message, store 0 as poll_id.
                when (content) {
                    is UserMessage -> contentValues.put("poll_id", content.poll?.id ?: 0L)
                    else -> contentValues.put("poll_id", 0)
                }
                contentValues.put("serialized_data", content.serialize())
                // Stored as a Boolean so that loadAutoResendRegisteredMessages can match it with
                // auto_resend_registered = 1.
                contentValues.put("auto_resend_registered", content.isAutoResendRegistered)
            }
        }
        return contentValues
    }
}
