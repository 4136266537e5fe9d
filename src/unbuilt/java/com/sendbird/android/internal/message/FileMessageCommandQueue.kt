/*
 * Sends file messages one at a time per channel, in the order they were queued. Each channel has a
 * FIFO of items, and a per-channel flag marks when a send is in flight. enqueue adds an item and
 * starts the sender. The sender peeks at the head item and stops if that item's command is still
 * null, so a later call is needed once the command is set. Otherwise it removes the item, sends it
 * through the channel manager's request queue, reports the result to the item's handler, clears
 * the flag and moves on to the next item.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

internal class FileMessageCommandQueue(val context: SendbirdContext, val channelManager: ChannelManager) {
    /**
     * One pending send. command stays null until the message is ready to go out. handler receives
     * the result and a flag telling whether it came through the fallback API. Queue removal uses
     * data-class equality over all four properties.
     */
    internal data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        /**
         * Identifies the item by request id and leaves the handler lambda and the full message out
         * of log lines.
         */
        override fun toString(): String {
            return "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
        }
    }

    /** <channel, pending items in send order> */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> = ConcurrentHashMap()

    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // Queues are keyed by the channel object and are never taken out of the map, so an emptied
        // queue is reused by later enqueues for the same channel.
        val queue = sendingFileMessagesMap.getOrPut(channel) {
            ConcurrentLinkedQueue()
        }
        // Locking on the queue keeps this add from interleaving with the peek-then-remove done in
        // sendFileMessageWithOrder.
        synchronized(queue) { queue.add(item) }
        // Returns at once if this channel is already sending or if the head item is not ready yet.
        sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        // Does nothing if the channel never had a queue. An item that has already been taken off
        // for sending is not affected.
        val queue = sendingFileMessagesMap[channel] ?: return
        synchronized(queue) { queue.remove(item) }
    }

    /**
     * Per channel, true while a command is in flight. It is reset when the head item is not ready
     * and after each send completes.
     */
    private val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()
    /**
     * Locking the instance makes the check-and-set of the sending flag atomic. The completion
     * callback re-enters this method to continue the chain.
     */
    @Synchronized
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        if (isSendingFileMessageMap[channel] == true) {
            Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
            return
        }
        isSendingFileMessageMap[channel] = true

        val queue = sendingFileMessagesMap[channel] ?: run {
            Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        }
        val item = synchronized(queue) {
            val item = queue.peek()
            Logger.dev("sendFileMessageWithOrder: peeked: $item, ${item?.let { "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}" }}")
            // If the queue holds [A with a null command, B with a command], this returns without
            // sending B. B only goes out after A's command is set and this method is called again.
            if (item?.command == null) {
                Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $item")
                isSendingFileMessageMap[channel] = false
                return // Waiting for upload completed
            }
            // The item leaves the queue before the send starts, so remove() can no longer cancel
            // it.
            queue.remove(item)
            item
        }
        val command: SendFileMessageCommand = item.command ?: return
        // Order on completion: the item's handler runs first, then the flag is cleared, then the
        // next head is tried. The chain continues until the queue is empty or its head is not
        // ready.
        sendFileMessage(channel, command, item) { it, fromApi ->
            Logger.dev("sendFileMessageWithOrder: onSent $it, fromApi=$fromApi")
            item.handler(it, fromApi)
            isSendingFileMessageMap[channel] = false

            // send next messages
            sendFileMessageWithOrder(channel)
        }
    }

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onFinished: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // Built only for items that ask for it. The handler turns the command into a REST request
        // using the message's open-channel flag and the current user, then runs it blocking.
        // Otherwise null is assigned, which replaces any handler set on the command before.
        val fallbackApiHandler =
            if (item.useFallbackApi) {
                val isOpenChannel = item.pendingMessage.isOpenChannel
                CommandFallbackApiHandler {
                    val request = command.toSendFileMessageRequest(isOpenChannel, context.currentUser)
                    sendFileMessageApiBlocking(request)
                }
            } else null
        command.fallbackApiHandler = fallbackApiHandler

        channelManager.requestQueue.send(true, command, object : ResponseHandler<ReceiveSBCommand> {
            override fun onResult(result: Response<ReceiveSBCommand>) {
                when (result) {
                    is Response.Success -> {
                        val receivedCommand = result.value
                        // Only a new-message reply counts as delivered. The channel manager turns
                        // it into the file message, which is then marked SUCCEEDED. If that
                        // conversion throws a SendbirdException, it is reported as a failure with
                        // the same fallback flag.
                        if (receivedCommand is ReceivedNewMessageCommand) {
                            try {
                                val message: BaseFileMessage = channelManager.run {
                                    handleNewMessageSent(receivedCommand, channel)
                                }

                                onFinished(
                                    Either.Left(
                                        Response.Success(message)
                                            .apply {
                                                Logger.dev("send command result: $this, fromFallbackApi: ${receivedCommand.fromFallbackApi}")
                                                value.sendingStatus = SendingStatus.SUCCEEDED
                                            }.value
                                    ),
                                    receivedCommand.fromFallbackApi
                                )
                            } catch (e: SendbirdException) {
                                onFinished(
                                    Either.Right(
                                        Response.Failure(e)
                                            .apply {
                                                Logger.dev("send command result: $this, fromFallbackApi: ${receivedCommand.fromFallbackApi}")
                                            }
                                            .e
                                    ),
                                    receivedCommand.fromFallbackApi
                                )
                            }
                        } else {
                            // Any other reply type is reported as malformed data, with the
                            // fallback flag false.
                            val e = SendbirdMalformedDataException("Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${result.value}")
                            Logger.w(e.message)
                            Response.Failure(e)
                                .apply {
                                    Logger.dev("send command result: $this, fromFallbackApi: false")
                                }
                                .run {
                                    onFinished(
                                        Either.Right(this.e),
                                        false
                                    )
                                }
                        }
                    }

                    is Response.Failure -> {
                        // A transport failure passes its error on, together with whether the
                        // failure came from the fallback path.
                        Logger.dev("send command result: $result, fromFallbackApi: ${result.fromFallbackApi}")
                        onFinished(Either.Right(result.e), result.fromFallbackApi)
                    }
                }
            }
        })
    }

    /**
     * Blocks on the future from the context's request queue. Any exception from sending or waiting
     * is wrapped in a SendbirdException. A successful response body is converted to text and
     * wrapped in a ReceivedFileMessageCommand along with true, while a failure rethrows the
     * response's own error.
     */
    @Throws(SendbirdException::class)
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        val result = try {
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }

        return when (result) {
            is Response.Success -> {
                ReceivedFileMessageCommand(result.value.toString(), true)
            }

            is Response.Failure -> {
                throw result.e
            }
        }
    }

}
