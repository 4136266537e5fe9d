/*
 * Measures how far a user reads through a paged list of template items and reports it as a "Read"
 * analytics event, and builds share or copy-link payloads from the text blocks the user has
 * checked. A subclass supplies the page configuration and extra event parameters. startTracking
 * must run before endTracking: it records the starting word index and the time, and endTracking
 * turns the last visible text block into a read word count, tracks the event, stores the chapter
 * slug and resets. Sharing renders the selected blocks into an image, uploads it through a signed
 * S3 request and wraps the text, image URL and link properties into SharableData. The word-count
 * helpers at the end derive every count from each block's combined title, subtitle and text.
 */
package com.nordetro.features.templates.analytics

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import com.calrirex.analytics.round
import com.calrirex.network.features.s3.S3Api
import com.calrirex.network.features.s3.SignS3Request
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TextBlock
import com.calrirex.network.toJsonString
import com.calrirex.templates.TemplatesPagingAdapter
import com.nordetro.deeplinks.createPageDeeplink
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.share.ShareImageProcessor
import com.nordetro.features.share.ShareManager
import com.nordetro.features.share.ui.activities.ShareActivity
import com.nordetro.features.templates.storage.ReadStorage
import com.nordetro.repository.RestApiProvider

import io.branch.referral.Defines

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber
import kotlin.math.max

/**
 * Holds the tracking state in three mutable fields, so one instance tracks one read session at a
 * time. The adapter's current items are read on each call, so counts reflect whatever the list
 * holds when start and end run.
 */
abstract class ReadTracker(
    private val context: Context,
    private val adapter: TemplatesPagingAdapter,
    private val layoutManager: GridLayoutManager?,
    private val analytics: Analytics = AnalyticsManager.get(),
    private val readStorage: ReadStorage = ReadStorage.getInstance(context),
    private val shareManager: ShareManager = ShareManager.getInstance(context),
    private val sessionManager: SessionManager = SessionManager.getInstance(context),
    private val s3Api: S3Api = RestApiProvider.getS3Api(context, sessionManager, PrayAuthenticator(sessionManager)),
) {

    companion object {
        const val DEFAULT_OBJECT_TYPE = "book-section"
        private const val REQUEST_TYPE_BOOK_SECTION = "book_section"
        private const val CONTENT_TYPE_IMAGE_JPEG = "image/jpeg"
        private const val DEBUG_SUFFIX = "-debug"
        const val DEFAULT_FEATURE = "Book Sections"
        const val DEFAULT_FALLBACK_URL = "https://www.calrirex.com"
        /**
         * Both the initial and the reset value of startWordIndex; a real start index replaces it
         * in startTracking.
         */
        const val INITIAL_WORD_INDEX = 1

        // Deeplink keys and values
        const val DEFAULT_MARKETING_TITLE = "Pray.com: Book Section"
        const val DEFAULT_OG_URL = "calrirex.com"
        const val ENTITY_TYPE = "entity_type"
        const val ENTITY_ID = "entity_id"
        const val OBJECT = "object"
        const val OBJECT_ID = "object_id"
        const val SECTION_SLUG = "section_slug"
        const val CHAPTER_SLUG = "chapter_slug"
        const val REFERRER_ID = "referrer_id"
        const val DESKTOP_URL = "\$desktop_url"
        const val ANDROID_URL = "\$android_url"
        const val OG_IMAGE = "\$og_image"
        val OG_IMAGE_HEIGHT = "\$og_image_height"
        const val OG_IMAGE_WIDTH = "\$og_image_width"
        const val IOS_URL = "\$ios_url"
        const val MARKETING_TITLE = "\$marketing_title"
        const val DEFAULT_IMAGE_SIZE = 1000
        val DEFAULT_TAGS = listOf("share", "books", "sections")
        const val DEEPLINK = "deeplink"

        /**
         * For chapter slug "genesis" and blocks whose ids end in "-3" and "-4", this gives
         * "genesis-3-4-android". A null slug is written out as "null".
         */
        private fun createImageFileName(chapterSlug: String?, textBlocks: List<TextBlock>): String =
            "$chapterSlug-${textBlocks.joinToString("-") { it.sectionId }}-android"

        /**
         * Image-related keys are added only when imageUrl is non-null. The same fallback URL is
         * used for the Android, iOS and desktop targets.
         */
        fun buildBranchProperties(
            userId: String?,
            chapterSlug: String?,
            sectionSlug: String?,
            description: String?,
            imageUrl: String?,
            fallbackUrl: String?,
        ): MutableMap<String, Any?> {
            // For section slug "intro" this gives "book-section_intro".
            fun createCanonicalIdentifier(sectionSlug: String?): String =
                "${DEFAULT_OBJECT_TYPE}_$sectionSlug"

            fun createDeeplink(chapterSlug: String?, sectionSlug: String?): String =
                createPageDeeplink("read", "chapter" to chapterSlug, "section" to sectionSlug)

            return mutableMapOf<String, Any?>().apply {
                put(Defines.LinkParam.Tags.key, DEFAULT_TAGS)
                put(Defines.LinkParam.Feature.key, DEFAULT_FEATURE)
                put("\$og_url", DEFAULT_OG_URL)
                put(MARKETING_TITLE, DEFAULT_MARKETING_TITLE)

                put(OBJECT, DEFAULT_OBJECT_TYPE)
                put(OBJECT_ID, sectionSlug)
                put(SECTION_SLUG, sectionSlug)
                put(CHAPTER_SLUG, chapterSlug)
                put(REFERRER_ID, userId)

                put(ANDROID_URL, fallbackUrl)
                put(IOS_URL, fallbackUrl)
                put(DESKTOP_URL, fallbackUrl)

                put(Defines.Jsonkey.ContentDesc.key, description)

                put(Defines.Jsonkey.CanonicalIdentifier.key, createCanonicalIdentifier(sectionSlug))
                put(DEEPLINK, createDeeplink(chapterSlug, sectionSlug))
                if (imageUrl != null) {
                    put(Defines.Jsonkey.ContentImgUrl.key, imageUrl)
                    put(OG_IMAGE, imageUrl)
                    put(OG_IMAGE_WIDTH, DEFAULT_IMAGE_SIZE)
                    put(OG_IMAGE_HEIGHT, DEFAULT_IMAGE_SIZE)
                }
            }
        }

        /**
         * Marks the shared entity as a book section identified by its slug.
         */
        fun buildMetricsProperties(sectionSlug: String?): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put(ENTITY_TYPE, DEFAULT_OBJECT_TYPE)
                put(ENTITY_ID, sectionSlug)
            }
    }

    /**
     * Set by startTracking and cleared by reset; endTracking does nothing while it is false.
     */
    var readTrackingStarted = false
    private var startWordIndex = INITIAL_WORD_INDEX
    private var readStartTimeMs = 0L

    protected abstract fun getPageConfiguration(): PageConfiguration?
    protected abstract fun getEventParams(): Map<String, Any?>

    /**
     * False when there is no page configuration, so startTracking then refuses to start.
     */
    val isReadTrackingEnabled: Boolean
        get() = getPageConfiguration()?.readMode ?: false
    
    /**
     * Falls back to 0 without a configuration; the start and read counts are capped at this value,
     * so they also become 0.
     */
    private fun getTotalWordCount() = getPageConfiguration()?.totalWordCount ?: 0
    private fun getChapterSlug() = getPageConfiguration()?.chapterSlug
    private fun getBackgroundImageUrl() = getPageConfiguration()?.shareConfiguration?.backgroundImageUrl
    private fun getFallbackUrl() = getPageConfiguration()?.shareConfiguration?.fallbackUrl
    private fun getUserId() = sessionManager.currentUserIfAvailable?.id
    private fun getTemplateItems() = adapter.items
    private fun getTextBlocks() = getTemplateItems().filterIsInstance<TextBlock>()
    private fun getSelectedTextBlocks() = getTextBlocks().filter { it.isChecked }

    /**
     * Returns false and leaves the state untouched when read mode is off. Calling it again while
     * tracking overwrites the start index and time.
     */
    fun startTracking(initialTemplatePosition: Int = 0): Boolean {
        if (!isReadTrackingEnabled) {
            return false
        }
        readTrackingStarted = true
        startWordIndex = getStartWordIndex(initialTemplatePosition)
        readStartTimeMs = System.currentTimeMillis()

        Timber.d(
            "[Analytics] Start READ event tracking: startWordIndex = $startWordIndex; totalWordCount = ${getTotalWordCount()}",
        )
        return readTrackingStarted
    }

    /**
     * Steps run in a fixed order: measure, track, store, then reset. The reset makes a second call
     * a no-op until tracking starts again.
     */
    fun endTracking() {
        if (!readTrackingStarted) {
            return
        }

        val duration = System.currentTimeMillis() - readStartTimeMs
        val lastReadTemplatePosition = getLastReadTemplatePosition()
        val lastReadTemplateItem = getLastReadTemplateItem(lastReadTemplatePosition)
        val readWordCount = getReadWordCount(startWordIndex, lastReadTemplatePosition)

        Timber.d(
            "endTracking(): id = ${lastReadTemplateItem?.id}; position = $lastReadTemplatePosition; duration = $duration ms; startWordIndex = $startWordIndex; readWordCount = $readWordCount; totalWordCount = ${getTotalWordCount()}",
        )
        analytics.trackReadAction(
            startWordIndex = startWordIndex,
            readWords = readWordCount,
            totalWordCount = getTotalWordCount(),
            readDurationInMillis = duration,
            lastReadTemplateItem = lastReadTemplateItem,
            additionalParams = getEventParams(),
        )
        // Records the chapter just read in persistent storage after every tracked read.
        readStorage.lastReadChapterSlug = getChapterSlug()
        reset()
    }

    /**
     * Does nothing when no text block is checked, because createSharableData then returns null.
     */
    suspend fun copyToClipboard(activity: ComponentActivity) {
        createSharableData("copy-link", getSelectedTextBlocks())?.let { data ->
            Timber.d("copyToClipboard(): data = $data")
            shareManager.share(activity, data)
        }
    }

    suspend fun share(activity: ComponentActivity) {
        createSharableData("contact", getSelectedTextBlocks())?.let { data ->
            Timber.d("share(): data = $data")
            // The cast holds because the "contact" type always yields a Contact in
            // createSharableData.
            activity.startActivity(ShareActivity.createIntent(activity, data as SharableData.Contact))
        }
    }

    /**
     * Returns null for a null or empty block list. Otherwise it joins the quote and reference,
     * renders and uploads the image, then builds the payload; only the Contact variant carries a
     * local content URI for the image file.
     */
    private suspend fun createSharableData(type: String, textBlocks: List<TextBlock>?): SharableData? {
        if (textBlocks.isNullOrEmpty()) {
            return null
        }

        val sectionSlug = textBlocks.first().sectionSlug
        val quote = getCombinedText(textBlocks, true)
        val reference = getReference(textBlocks)
        val text = quote + "\n" + reference
        val fileName = createImageFileName(getChapterSlug(), textBlocks)
        val file = createImage(fileName, quote, reference)
        val imageUrl = uploadImageToS3(fileName, file)

        val fallbackUrl = getFallbackUrl()?.let { it + "-" + textBlocks.first().sectionId } ?: DEFAULT_FALLBACK_URL
        Timber.d(
            "createSharableData(): text = $text; fileName = $fileName; imageUrl = $imageUrl; fallbackUrl = $fallbackUrl; chapterSlug = ${getChapterSlug()}; sectionSlug = $sectionSlug",
        )

        return if (type == "copy-link") {
            SharableData.CopyLink(
                textMessage = text,
                fallbackUrl = fallbackUrl,
                branchPropertiesRaw = buildBranchProperties(getUserId(), getChapterSlug(), sectionSlug, text, imageUrl, fallbackUrl).toJsonString(),
                metricsPropertiesRaw = buildMetricsProperties(sectionSlug).toJsonString(),
                completionDeeplink = null,
            )
        } else {
            SharableData.Contact(
                textMessage = text,
                fallbackUrl = fallbackUrl,
                branchPropertiesRaw = buildBranchProperties(getUserId(), getChapterSlug(), sectionSlug, text, imageUrl, fallbackUrl).toJsonString(),
                metricsPropertiesRaw = buildMetricsProperties(sectionSlug).toJsonString(),
                completionDeeplink = null,
                imageUri = if (file != null) with(ShareImageProcessor) { file.toContentUri(context) } else null,
            )
        }
    }

    /**
     * The last visible adapter position, or -1 without a layout manager; the extension then steps
     * back to the last TextBlock at or before it.
     */
    private fun getLastReadTemplatePosition(): Int =
        getTemplateItems().getLastReadTemplatePosition(layoutManager?.findLastVisibleItemPosition() ?: -1)

    private fun getLastReadTemplateItem(position: Int): TemplateItem? = getTemplateItems().getOrNull(position)

    /**
     * If the text blocks before the start position hold 5 and 7 words, this gives 12 + 1 = 13,
     * capped at the total word count.
     */
    private fun getStartWordIndex(initialTemplatePosition: Int): Int =
        (getTemplateItems().getStartWordIndex(initialTemplatePosition) + 1).coerceAtMost(getTotalWordCount())

    /**
     * With start index 13 and 30 words through the last read block, the extension returns 17 and
     * this returns 18, capped at the total word count.
     */
    private fun getReadWordCount(startWordIndex: Int, lastReadTemplatePosition: Int): Int =
        (
            getTemplateItems().getReadWordCount(
                startWordIndex,
                lastReadTemplatePosition,
            ) + 1
            ).coerceAtMost(getTotalWordCount())

    /**
     * Restores the fields to the state they had before startTracking.
     */
    private fun reset() {
        readTrackingStarted = false
        startWordIndex = INITIAL_WORD_INDEX
        readStartTimeMs = 0
    }

    /**
     * Renders the quote and reference over the configured background image; a null result makes
     * the upload step return null.
     */
    private suspend fun createImage(fileName: String, quote: String, reference: String?): File? =
        ShareImageProcessor.createImage(context, quote, reference, getBackgroundImageUrl(), fileName, resizeImage = true)

    /**
     * Runs on the IO dispatcher because both S3 calls block their thread with blockingGet.
     */
    private suspend fun uploadImageToS3(
        fileName: String,
        file: File?,
    ): String? = withContext(Dispatchers.IO) {
        // Returns null both when the signing call throws and when the response carries no entries.
        fun sign(fileName: String) =
            try {
                s3Api
                    .sign(SignS3Request(REQUEST_TYPE_BOOK_SECTION, CONTENT_TYPE_IMAGE_JPEG, fileName))
                    .blockingGet()
                    .data
                    .firstOrNull()
            } catch (t: Throwable) {
                Timber.w(t)
                null
            }

        // Failures are only logged: a Throwable returned by the upload call and one thrown while
        // building or sending the body are both swallowed.
        fun upload(requestUrl: String, file: File) {
            try {
                val body = file.asRequestBody(CONTENT_TYPE_IMAGE_JPEG.toMediaTypeOrNull())
                val t: Throwable? = s3Api.upload(requestUrl, body).blockingGet()
                if (t != null) {
                    Timber.w(t)
                }
            } catch (t: Throwable) {
                Timber.w(t)
            }
        }

        // Yields null when there is no file or signing failed; otherwise the signed result URL,
        // which can itself be null.
        if (file != null) {
            sign(fileName)?.let { s3SignResponse ->
                Timber.d(
                    "uploadImageToS3(): fileName = $fileName; requestUrl = ${s3SignResponse.requestUrl}; resultUrl = ${s3SignResponse.resultUrl}",
                )
                // The upload runs in the background; the result URL is returned right away
                s3SignResponse.requestUrl?.let { requestUrl -> launch { upload(requestUrl, file) } }
                s3SignResponse.resultUrl
            }
        } else {
            null
        }
    }

    /**
     * Blocks are separated by a newline, and the trim drops whitespace left at both ends by empty
     * parts.
     */
    private fun getCombinedText(textBlocks: List<TextBlock>, removeSectionPrefix: Boolean = false): String =
        textBlocks
            .joinToString("\n") { it.getCombinedText(removeSectionPrefix) }
            .trim()

    /**
     * With chapter title "Genesis 1" and blocks with section ids 3, 4 and 5, this gives "Genesis
     * 1:3-5"; a single block gives "Genesis 1:3".
     */
    private fun getReference(textBlocks: List<TextBlock>): String? {
        var reference = getPageConfiguration()?.chapterTitle
        if (textBlocks.isNotEmpty()) {
            reference += ":" + textBlocks.first().sectionId
        }
        if (textBlocks.size > 1) {
            reference += "-" + textBlocks.last().sectionId
        }
        return reference?.trim()
    }
}

/**
 * Stripped from a text block id to form its section slug.
 */
private const val TEXT_BLOCK_PREFIX = "text_block-"

/**
 * Missing parts become empty strings before the trim, so a null title with subtitle "S" and text
 * "T" yields "S\nT", while a null subtitle alone leaves an empty line between title and text.
 */
fun TextBlock.getCombinedText(removeSectionPrefix: Boolean = false): String {
    return "%s\n%s\n%s".format(
            title?.text ?: "",
            subtitle?.text ?: "",
            text?.let { if (removeSectionPrefix) it.removeSectionPrefix() else it } ?: ""
    ).trim()
}

/**
 * For items [header, text, text, image] and last visible position 3, this returns 2. A position of
 * -1, or no TextBlock at or before it, gives -1.
 */
internal fun List<TemplateItem>.getLastReadTemplatePosition(lastVisibleItemPos: Int): Int {
    return this.withIndex()
            .filter { it.index <= lastVisibleItemPos }
            .findLast { it.value is TextBlock }
            ?.index ?: -1
}

/**
 * Sums the words of text blocks strictly before the start position, so position 0 gives 0.
 */
internal fun List<TemplateItem>.getStartWordIndex(initialTemplatePosition: Int): Int {
    return asSequence()
            .withIndex()
            .filter { it.index < initialTemplatePosition }
            .map { it.value }
            .filterIsInstance<TextBlock>()
            .fold(0) { wordCount, textBlock ->
                val combinedString = textBlock.getCombinedText()
                // Counted the same way as in getReadWordCount, so the start index subtracted there
                // matches this sum.
                val localWordCount = combinedString.wordCount

                Timber.v("$combinedString => $localWordCount word(s)")
                wordCount + localWordCount
            }
}

/**
 * Unlike getStartWordIndex, the block at lastReadTemplatePosition itself is included. A position
 * of -1 includes no block, so the sum is 0.
 */
internal fun List<TemplateItem>.getReadWordCount(startWordIndex: Int, lastReadTemplatePosition: Int): Int {
    return asSequence()
            .withIndex()
            .filter { it.index <= lastReadTemplatePosition }
            .map { it.value }
            .filterIsInstance<TextBlock>()
            .fold(0) { wordCount, textBlock ->
                val combinedString = textBlock.getCombinedText()
                val localWordCount = combinedString.wordCount

                Timber.v("$combinedString => $localWordCount word(s)")
                wordCount + localWordCount
            }
            .let { max(0, it - startWordIndex) } // To filter out the blocks included in start index while taking account of target index included in the word count
}

/**
 * The completion rate is read words over total words as a double, and the duration is converted
 * from milliseconds to seconds. Both are passed through round(). The subclass's additional
 * parameters are merged into the base parameters.
 */
internal fun Analytics.trackReadAction(
        startWordIndex: Int,
        readWords: Int,
        totalWordCount: Int,
        readDurationInMillis: Long,
        lastReadTemplateItem: TemplateItem?,
        additionalParams: Map<String, Any?>
): Analytics =
        Event.Analytics.Action(
                eventName = "Read",
                params = mapOf(
                        "start_word" to startWordIndex,
                        "read_words" to readWords,
                        "total_word_count" to totalWordCount,
                        "word_completion_rate" to (readWords.toDouble() / totalWordCount).round(),
                        "read_duration" to (readDurationInMillis / 1000.0).round(), // In seconds
                        "last_read_template_id" to lastReadTemplateItem?.id
                ).extendWith(additionalParams)
        ).let {
            Timber.d("[Analytics] Track READ event => $it")
            // The user property is incremented before the event is sent, and the result of
            // trackEvent becomes the returned Analytics.
            updateTotalReadWords(readWords)
            trackEvent(it)
        }

/**
 * Adds this read's word count to a running per-user property rather than replacing it.
 */
fun Analytics.updateTotalReadWords(readWords: Int): Analytics =
        incrementUserProperty("content_total_read_words", readWords)

// Strips a leading section number such as "1. " from the text
private fun String.removeSectionPrefix(): String = Regex("\\d+.\\s+").replaceFirst(this, "")

/**
 * Takes the part after the last "-", so "text_block-genesis-3" gives "3"; an id without "-" is
 * returned whole.
 */
val TextBlock.sectionId: String
    get() = id.split("-").last()

/**
 * An id that does not start with the prefix is returned unchanged.
 */
val TextBlock.sectionSlug: String
    get() = id.removePrefix(TEXT_BLOCK_PREFIX)

/**
 * Splits on runs of whitespace, so "a  b\nc" counts 3. An empty string counts as 1, because the
 * split returns one empty item.
 */
val String.wordCount: Int
    get() = Regex("\\s+").split(this).size
