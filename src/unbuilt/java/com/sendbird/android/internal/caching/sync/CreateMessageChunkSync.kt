/*
 * Builds a message chunk around startingTs and folds it into the channel's current chunk, which
 * the channel reaches through eitherGroupOrFeed. run first checks whether the current chunk
 * already holds startingTs and, if so, ends without fetching. Otherwise createNewChunk fetches
 * newer and older messages through the inherited runInDirection and combines them with
 * mergedOrNew. The result is then merged into the channel's chunk, or replaces it when it is
 * older; either change is written back with upsertChannel. The lifecycle goes RUNNING, then DONE,
 * or DISPOSED when an Exception escapes.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either

/**
 * Create a new message chunk from the running loop start point. Omit unnecessary steps,
 * only create new chunk and merge with exist chunk.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context, channelManager, channel,
    startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit
) {
    override val tag: String
        get() = this::class.simpleName.orEmpty()

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>?) {
        this.runLoopHandler = runLoopHandler

        // If the chunk already exists and there is a chunk containing the running loop start point, skip sync
        val messageChunk = eitherGroupOrFeed(channel,
            { groupChannel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs"
                )
                groupChannel.messageChunk
            })

        // When the chunk captured above already spans startingTs, nothing is fetched and the sync
        // ends as DONE straight away.
        if (messageChunk != null && messageChunk.contains(startingTs)) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($messageChunk) and chunk contains the startingTs($startingTs)")
            changeLifecycle(SyncLifeCycle.DONE) // finish loop
            return
        }

        changeLifecycle(SyncLifeCycle.RUNNING)

        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")

            // A null result means neither direction produced a chunk, so the channel is left as it
            // is and the sync still ends as DONE.
            val newChunk = createNewChunk(startingTs) ?: run {
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }

            // Try merging the new chunk with the existing chunk
            val merged = tryMergeWithCurrentChunk(newChunk)

            // The age check uses the chunk captured at the start of run, not the one after the
            // merge attempt; if that snapshot was null and no merge happened, the new chunk is not
            // stored anywhere.
            if (!merged && (messageChunk != null && messageChunk.isOlderThan(newChunk))) {
                // If merge did not happen && existing chunk is from older job, replace with new chunk
                eitherGroupOrFeed(channel,
                    { groupChannel ->
                        Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.messageChunk}")
                        groupChannel.resetMessageChunk(newChunk)
                    })
                // Persists the replaced chunk; the merge path does its own upsert inside
                // tryMergeWithCurrentChunk.
                channelManager.getChannelCacheManager().upsertChannel(channel)
            }
        } catch (e: Exception) {
            // A failed sync is disposed instead of done
            changeLifecycle(SyncLifeCycle.DISPOSED)
            // Every Exception, including a SendbirdException, is rethrown wrapped in a new
            // SendbirdException after the lifecycle is set to DISPOSED.
            throw SendbirdException(e)
        } catch (e: Throwable) {
            // Throwables that are not Exceptions keep their original type and set the lifecycle to
            // DONE rather than DISPOSED.
            changeLifecycle(SyncLifeCycle.DONE)
            throw e
        }
        changeLifecycle(SyncLifeCycle.DONE)

        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "sync done for ${channel.url}. final messageChunk: ${eitherGroupOrFeed(channel, { groupChannel -> groupChannel.messageChunk })}"
        ) // Successfully finished the sync job
    }

    @Throws(Exception::class)
    private fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")
        // No message can be newer than Long.MAX_VALUE, so with the default startingTs the NEXT
        // fetch is skipped and nextChunk stays null.
        val nextChunk = if (startingTs != Long.MAX_VALUE) {
            runInDirection(Direction.NEXT, startingTs, false)
        } else null
        // The PREV fetch always runs, so a default run yields only the chunk of messages older
        // than startingTs.
        val prevChunk = runInDirection(Direction.PREV, startingTs, false)

        // Either side may be null; the nullable return type shows that mergedOrNew can also
        // produce null, which run treats as nothing to store.
        val newChunk = mergedOrNew(nextChunk, prevChunk)
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    /**
     * Returns true only when updateMessageChunk reports that a merge happened, and only then
     * upserts the channel; a null from eitherGroupOrFeed counts as not merged.
     */
    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean {
        return eitherGroupOrFeed(channel,
            { groupChannel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk"
                )
                groupChannel.updateMessageChunk(newChunk).also { merged ->
                    if (merged) {
                        Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.messageChunk}")
                        channelManager.getChannelCacheManager().upsertChannel(channel)
                    }
                }
            }) ?: false
    }

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        // The copy takes over this sync's createdAt value, so it keeps the original creation time
        // instead of getting a new one.
        return CreateMessageChunkSync(
            context,
            channelManager,
            channel,
            startingTs,
            prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs,
            fetchLimit
        ).also { it.createdAt.set(this.createdAt.get()) }
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
