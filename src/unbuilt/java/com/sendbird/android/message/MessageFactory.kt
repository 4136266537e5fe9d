/*
 * Turns received message data into message objects and builds pending or scheduled messages before
 * they are sent. Received JSON, passed in directly with a channel URL or wrapped in a receive
 * command, is matched by its type string to the private factory, which picks the user, file,
 * multiple-files or admin message class. Pending builders wrap create params, or copy an existing
 * message, for a target channel. The scheduled builder picks a class from the params subtype. The
 * factory keeps no state of its own; every constructor gets the SendbirdContext and ChannelManager
 * passed in by the caller.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray

import kotlin.jvm.JvmStatic

internal class MessageFactory {
    companion object {
        /***
         * This parses JsonObject and creates Message instance.
         */
        @JvmStatic
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            obj: JsonObject,
            channelUrl: String,
            channelType: ChannelType?
        ): BaseMessage? {
            // The caller's obj is changed in place. Any existing channel_url and channel_type are
            // overwritten before parsing, so the constructors read the channel from the payload
            // itself.
            obj.addProperty("channel_url", channelUrl)
            // A null channelType is stored as the group channel value.
            obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)
            // A missing or non-string "type" comes back as null, and the message is dropped with a
            // dev log.
            val type = obj.getOrDefault<String?>("type", null) as? String?
            if (type == null) {
                Logger.dev("createMessage() with unknown message type : $obj")
                return null
            }
            // The string still goes through MessageType.from, so a present but unrecognised type
            // also returns null.
            return createMessage(context, channelManager, type, obj)
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            command: Command?
        ): BaseMessage? {
            // Only receive commands carry message JSON. Any other command, or null, yields null.
            if (command !is ReceiveSBCommand) {
                return null
            }
            // The command's type name serves as the message type string and its JSON as the
            // payload. Any message built this way is marked SUCCEEDED, whatever the payload says.
            return createMessage(context, channelManager, command.commandType.name, command.json)?.apply {
                sendingStatus = SendingStatus.SUCCEEDED
            }
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: String,
            payload: JsonObject
        ): BaseMessage? {
            // from returns null for strings it does not recognise, so the command is logged and
            // discarded rather than failing.
            val type = MessageType.from(messageType)
            return if (type == null) {
                Logger.dev("Discard a command: $messageType")
                null
            } else {
                createMessage(context, channelManager, type, payload)
            }
        }

        /**
         * Creates message instance from JsonObject.
         */
        private fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: MessageType,
            payload: JsonObject
        ): BaseMessage {
            // This when has no else branch, so it must cover every MessageType. Adding a new type
            // will not compile until a branch is added here.
            return when (messageType) {
                MessageType.USER_MESSAGE -> UserMessage(context, channelManager, payload)
                MessageType.FILE_MESSAGE -> {
                    val files = payload.getOrDefault<JsonArray?>("files", null)
                    val isMultipleFilesMessage = payload.getOrDefault<Boolean?>(
                        "is_multiple_files_message", null
                    ) ?: false
                    // Either condition is enough. For example, a files array with 2 entries gives
                    // a MultipleFilesMessage, and so does 1 entry with is_multiple_files_message
                    // true. 1 entry, or no array, with the flag absent or false gives a
                    // FileMessage.
                    if (files?.size()?.let { it >=2 } == true || isMultipleFilesMessage) {
                        MultipleFilesMessage(context, channelManager, payload)
                    } else {
                        FileMessage(context, channelManager, payload)
                    }
                }
                MessageType.ADMIN_MESSAGE -> AdminMessage(context, channelManager, payload)
            }
        }

        /**
         * Creates pending user message instance of UserMessageCreateParams
         */
        internal fun UserMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): UserMessage = UserMessage(context, channelManager, channel, this)

        /**
         * Creates pending file message instance of FileMessageCreateParams
         */
        internal fun FileMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): FileMessage = FileMessage(context, channelManager, channel, this)

        /**
         * Creates pending multiple files message instance of MultipleFilesMessageCreateParams
         */
        internal fun MultipleFilesMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): MultipleFilesMessage = MultipleFilesMessage(context, channelManager, channel, this)

        /**
         * Creates copied pending user message instance of UserMessage
         */
        internal fun UserMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): UserMessage = UserMessage(context, channelManager, targetChannel, this)

        /**
         * Creates copied pending file message instance of FileMessage
         */
        internal fun FileMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): FileMessage = FileMessage(context, channelManager, targetChannel, this)

        /**
         * Creates copied pending multiple files message instance of MultipleFilesMessage
         */
        internal fun MultipleFilesMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): MultipleFilesMessage = MultipleFilesMessage(context, channelManager, targetChannel, this)

        /**
         * Scheduled messages are only built for a GroupChannel. This when has no else branch, so
         * it compiles only while the params type is limited to these two subclasses. A new
         * scheduled params subtype needs a branch here.
         */
        fun createScheduledMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: GroupChannel,
            params: ScheduledBaseMessageCreateParams
        ): BaseMessage = when (params) {
            is ScheduledUserMessageCreateParams -> UserMessage(context, channelManager, channel, params)
            is ScheduledFileMessageCreateParams -> FileMessage(context, channelManager, channel, params)
        }
    }
}
