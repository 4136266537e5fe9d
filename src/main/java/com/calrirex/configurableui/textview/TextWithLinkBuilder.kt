/*
 * Turns plain text into text with clickable spans on chosen substrings, then sets it on a text
 * view so the spans react to taps.
 */
package com.calrirex.configurableui.textview

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

import androidx.annotation.ColorInt

import kotlin.jvm.JvmStatic

object TextWithLinkBuilder {

	/**
	 * Builds spannable text with clickable links.
	 * The initial text (including links) comes from [fullText].
	 */
	@JvmStatic
	fun addLinksToText(textView: TextView, fullText: String, links: List<Link>) {
		val ss = SpannableString(fullText)

		links.forEach {

			// Only the first occurrence of each link text gets the span.
			val startIndex = fullText.indexOf(it.linkText)
			val endIndex = startIndex + it.linkText.length

			ss.setSpan(
				it.link,
				startIndex,
				endIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}

		// A text view has one link colour for all its spans, so only the first link's colour
		// counts.
		links.firstOrNull()?.linkColor?.let {
			textView.setLinkTextColor(it)
		}

		// Without a link movement method, taps never reach the clickable spans.
		textView.movementMethod = LinkMovementMethod.getInstance()
		textView.text = ss
	}

	data class Link(val linkText: String, @ColorInt val linkColor: Int?, val link: ClickableSpan)
}
