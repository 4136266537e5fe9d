/*
 * Models a message that carries several uploaded files and can be built three ways: as a pending
 * resend of an existing message, from create params, or from a JSON object. The JSON constructor
 * reads back the "files" and "params" keys that toJson writes, so copy() works by round-tripping
 * through them. The file list lives in a private mutable list and is only exposed as snapshots.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.internal.utils.getNullableJsonArray
import com.sendbird.android.internal.utils.getNullableJsonObject
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.Sender

class MultipleFilesMessage : BaseFileMessage {

    /**
     * Filled only by the resend and JSON constructors; the params constructor leaves it empty.
     */
    private val _files: MutableList<UploadedFileInfo> = mutableListOf()

    /**
     * Kept even after the message comes from the server, but the public messageCreateParams hides
     * it in that state.
     */
    internal var multipleFilesMessageCreateParams: MultipleFilesMessageCreateParams?

    // Creates a pending copy of the original message, rebuilding its create params from the uploaded files.
    constructor(context: SendbirdContext, channelManager: ChannelManager, targetChannel: BaseChannel, originalMessage: MultipleFilesMessage) : super(context, channelManager, targetChannel, generateRequestId(), System.currentTimeMillis(), Sender.toSender(context.currentUser, targetChannel.currentUserRole), SendingStatus.PENDING, originalMessage) {
        // Only the list is new; the UploadedFileInfo objects are the same instances as the
        // original's.
        _files.addAll(originalMessage.files.toList())
        multipleFilesMessageCreateParams = MultipleFilesMessageCreateParams(
            originalMessage.files
                .map {
                    // Each uploaded file maps back to an uploadable entry by its existing URL, and
                    // thumbnails keep only their max width and height.
                    UploadableFileInfo(
                        fileUrl = it.url,
                        fileName = it.fileName,
                        mimeType = it.fileType,
                        fileSize = it.fileSize,
                        thumbnailSizes = it.thumbnails
                            .map { thumbnail ->
                                ThumbnailSize(thumbnail.maxWidth, thumbnail.maxHeight)
                            }
                    )
                }
        )
    }

    constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: MultipleFilesMessageCreateParams) : super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(), Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.PENDING) {
        multipleFilesMessageCreateParams = params
    }

    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) : super(context, channelManager, obj) {
        val fileObjects = obj.getNullableJsonArray("files")
            ?.mapNotNull { element ->
                try {
                    element.asJsonObject
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger.dev("Json parse expected : JsonObject, actual: $element")
                    }
                    null
                }
            }
            ?: emptyList()
        _files.addAll(fileObjects.map { UploadedFileInfo(context, it) })
        // Params are optional in JSON; missing or non-object values leave them null.
        multipleFilesMessageCreateParams = obj.getNullableJsonObject("params")?.let {
            GsonHolder.gson.fromJson(it, MultipleFilesMessageCreateParams::class.java)
        }
    }

    override val messageCreateParams: MultipleFilesMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else multipleFilesMessageCreateParams
    val files: List<UploadedFileInfo>
        get() = _files.toList()
    override val requestId get() = reqId

    override fun toJson(): JsonObject {
        val obj = super.toJson()
        obj.addProperty("type", MessageType.FILE_MESSAGE.value)
        obj.addProperty("is_multiple_files_message", true)
        obj.addIfNotEmpty("files", files.map { it.toJson() })
        // Uses the same Gson instance that the JSON constructor uses to parse "params", so copy()
        // keeps the params.
        obj.addIfNonNull("params", multipleFilesMessageCreateParams?.let { nonNullParams -> GsonHolder.gson.toJsonTree(nonNullParams) })
        return obj
    }

    /**
     * Only what toJson writes survives the copy.
     */
    override fun copy(): MultipleFilesMessage = MultipleFilesMessage(context, channelManager, toJson())

    /**
     * Never resent automatically, while manual resending defers to the base rule.
     */
    override fun isAutoResendable(): Boolean = false
    override fun isResendable(): Boolean {
        return super.isResendable()
    }
}
