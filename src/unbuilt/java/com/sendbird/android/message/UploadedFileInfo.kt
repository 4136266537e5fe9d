package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.getOrNull
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.toJsonArray
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * A representation of an uploaded file information.
 */
public class UploadedFileInfo internal constructor(private val context: SendbirdContext, obj: JsonObject) {
    /**
     * Read first because every Thumbnail below is built with this flag. A missing or null value
     * counts as false.
     */
    internal val requireAuth: Boolean = obj.getOrNull<Boolean>("require_auth") ?: false

    /** A plain url that this uploaded file information contains. */
    public val plainUrl: String = obj.getOrNull<String>("url") ?: ""

    /** Thumbnails of the uploaded file. Array entries that are not objects are skipped. */
    public val thumbnails: List<Thumbnail> = obj.getOrNull<JsonArray>("thumbnails")
        ?.mapNotNull { it as? JsonObject }
        .orEmpty()
        .map { Thumbnail(context, it, requireAuth) }

    /** A name of the uploaded file.  */
    public val fileName: String = obj.getOrNull<String>("file_name") ?: obj.getOrNull<String>("name") ?: "File"

    /**
     * A MIME type of the file.
     * The MIME type is usually represented as a pair of type and subtype.
     * For example, an image/jpeg file has its type and subtype as image and jpeg, respectively.
     */
    public val fileType: String = obj.getOrNull<String>("file_type") ?: obj.getOrNull<String>("type") ?: ""

    /** A file size of the file in byte.  */
    public val fileSize: Int = obj.getOrNull<Int>("file_size") ?: obj.getOrNull<Int>("size") ?: 0

    /** An URL, with the auth key appended when the file requires authentication. */
    public val url: String
        get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl


    /**
     * Writes only the snake_case primary keys ("file_name", "file_type", "file_size"), so a round
     * trip through the constructor never takes the "name"/"type"/"size" fallbacks. Missing values
     * come back as their defaults, e.g. "File" for the name.
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("require_auth", requireAuth)
        addProperty("url", plainUrl)
        addProperty("file_name", fileName)
        addProperty("file_type", fileType)
        addProperty("file_size", fileSize)
        add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
    }

    /**
     * Thumbnails go in as their JSON form, and the url stays plain, so no auth key is carried into
     * the result.
     */
    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo =
        UploadableFileUrlInfo(
            plainUrl,
            thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth,
            fileSize,
            fileName,
            fileType
        )

    /**
     * Compares the stored plainUrl, not url, so two infos with the same data are equal even if the
     * context's eKey differs. The context itself is never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo
        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, in the same order, so equal instances get
     * equal hash codes.
     */
    override fun hashCode(): Int =
        HashUtils.generateHashCode(requireAuth, plainUrl, thumbnails, fileName, fileType, fileSize)
}
