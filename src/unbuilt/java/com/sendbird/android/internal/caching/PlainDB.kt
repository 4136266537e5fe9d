/*
 * Opens a database through a PlainDatabaseHelper, then builds the channel and message DAOs over
 * its writable and readable handles. It also closes that helper on request. open and close are
 * synchronized and share the isOpened flag; clearAll only clears the DAOs while that flag is set.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.SQLException
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl

open class PlainDB : DB {
    private var helper: PlainDatabaseHelper? = null

    override var isOpened: Boolean = false
        internal set

    override var channelDao: BaseChannelDao? = null
        internal set

    override var messageDao: MessageDao? = null
        internal set

    @Synchronized
    @Throws(SQLException::class)
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: $isOpened")
        handler.onStarted()
        // A repeated call still reports onStarted and onCompleted, but builds no new helper or
        // DAOs.
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        val helper = createDatabaseHelper(context, handler)
        // If getting either database throws, isOpened stays false and onCompleted is never called.
        val database = helper.writableDatabase
        val roDatabase = helper.readableDatabase
        channelDao = BaseChannelDaoImpl(database, roDatabase)
        messageDao = MessageDaoImpl(database, roDatabase)
        this.helper = helper
        isOpened = true
        handler.onCompleted()
        return this
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        // The DAOs stay assigned after closing, but isOpened being false turns clearAll into a
        // no-op until the next open.
        helper?.close()
        isOpened = false
    }

    override fun clearAll() {
        if (!isOpened) return
        channelDao?.clear()
        messageDao?.clear()
    }

    /**
     * Called once per fresh open; subclasses can override it to supply a different helper.
     */
    open fun createDatabaseHelper(
        context: Context,
        handler: DBInitHandler,
    ): PlainDatabaseHelper = PlainDatabaseHelper(context, handler)
}
