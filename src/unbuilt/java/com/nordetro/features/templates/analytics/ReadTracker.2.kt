package com.nordetro.features.templates.analytics

import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import com.calrirex.analytics.round
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TextBlock
import timber.log.Timber
import kotlin.math.max

private const val TEXT_BLOCK_PREFIX = "text_block-"

/**
 * Missing parts become empty lines, which count as whitespace. For example, title "A", no subtitle
 * and text "b c" give "A\n\nb c", which is 3 words.
 */
fun TextBlock.getCombinedText(removeSectionPrefix: Boolean = false): String {
    return "%s\n%s\n%s".format(
            title?.text ?: "",
            subtitle?.text ?: "",
            text?.let { if (removeSectionPrefix) it.removeSectionPrefix() else it } ?: ""
    ).trim()
}

/**
 * Returns -1 when no TextBlock sits at or before lastVisibleItemPos.
 */
internal fun List<TemplateItem>.getLastReadTemplatePosition(lastVisibleItemPos: Int): Int {
    return this.withIndex()
            .filter { it.index <= lastVisibleItemPos }
            .findLast { it.value is TextBlock }
            ?.index ?: -1
}

/**
 * Counts only blocks strictly before initialTemplatePosition, so the block at that position counts
 * as unread.
 */
internal fun List<TemplateItem>.getStartWordIndex(initialTemplatePosition: Int): Int {
    return asSequence()
            .withIndex()
            .filter { it.index < initialTemplatePosition }
            .map { it.value }
            .filterIsInstance<TextBlock>()
            .fold(0) { wordCount, textBlock ->
                val combinedString = textBlock.getCombinedText()
                val localWordCount = combinedString.wordCount

                Timber.v("$combinedString => $localWordCount word(s)")
                wordCount + localWordCount
            }
}

/**
 * For example, blocks of 5, 3 and 4 words with startWordIndex 5 and lastReadTemplatePosition 2
 * give 12 - 5 = 7. The result is clamped at 0.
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

internal fun Analytics.trackReadAction(
        startWordIndex: Int,
        readWords: Int,
        totalWordCount: Int,
        readDurationInMillis: Long,
        lastReadTemplateItem: TemplateItem?,
        additionalParams: Map<String, Any?>
): Analytics =
        Event.Analytics.Action(
                action = "Read",
                data = mapOf(
                        "start_word" to startWordIndex,
                        "read_words" to readWords,
                        "total_word_count" to totalWordCount,
                        "word_completion_rate" to round(readWords.toDouble() / totalWordCount),
                        "read_duration" to round(readDurationInMillis / 1000.0), // In seconds
                        "last_read_template_id" to lastReadTemplateItem?.id
                ).extendWith(additionalParams)
        ).let {
            Timber.d("[Analytics] Track READ event => $it")
            // The user property is incremented before the event is sent. The result of trackEvent
            // is returned.
            updateTotalReadWords(readWords)
            trackEvent(it)
        }

fun Analytics.updateTotalReadWords(readWords: Int): Analytics =
        incrementUserProperty("content_total_read_words", readWords)

// Strips a leading section number such as "1. " from the text
private fun String.removeSectionPrefix(): String = Regex("\\d+.\\s+").replaceFirst(this, "")

/**
 * An id with no "-" is returned whole.
 */
val TextBlock.sectionId: String
    get() = id.split("-").last()

/**
 * An id without the prefix is returned unchanged.
 */
val TextBlock.sectionSlug: String
    get() = id.removePrefix(TEXT_BLOCK_PREFIX)

/**
 * Splitting on whitespace never yields zero parts, so an empty string counts as 1 word.
 * getCombinedText trims its result, so only inner whitespace separates words.
 */
val String.wordCount: Int
    get() = Regex("\\s+").split(this).size
