package com.calrirex.configurableui.textview

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.calrirex.configurableui.R

/**
 * Sets text for a text view but it additionally allows to set what parts of the
 * text to be bold and what shouldn't.
 */
@BindingAdapter(
	requireAll = true,
	value = [
		"android:text",
		"boldRanges",
		"boldByDefault"]
)
fun TextView.setTextWithBoldRanges(text: String?, boldRanges: List<List<Int>>?, boldByDefault: Boolean) {

	// A null text leaves the view's current text untouched rather than clearing it.
	text ?: return

	val spannable = SpannableStringBuilder(text)

	// With no ranges the whole view is styled via its typeface; any bold spans from an earlier
	// call are dropped because a fresh spannable replaces the text.
	if (boldRanges.isNullOrEmpty()) {
		//if there are no specified ranges, then let the text view manage the bold style by itself
		setTypeface(Typeface.create(typeface, if (boldByDefault) Typeface.BOLD else Typeface.NORMAL))
	} else {
		setTypeface(Typeface.create(typeface, Typeface.NORMAL))

		//assume that each pair in the list is correct; i.e. range.size == 2 && range[1] > range[0]
		boldRanges.forEach { range ->

			val startIndex = range.first().coerceIn(0, text.length)
			// Ranges are inclusive of their last index, so [2, 5] bolds characters 2 through 5
			// (end 6 exclusive); both ends are clamped to the text length.
			val endIndex = (range.last() + 1).coerceIn(0, text.length)

			spannable.setSpan(
				StyleSpan(Typeface.BOLD),
				startIndex,
				endIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
	}

	setText(spannable)
}

@BindingAdapter("typeface")
fun TextView.setTypeface(serif: Boolean) {

	typeface = if (serif) {
		// The font may come back null if it cannot be loaded, which leaves the view on the
		// platform default.
		ResourcesCompat.getFont(context, R.font.rowan)
	} else {
		Typeface.DEFAULT
	}
}

@BindingAdapter("underline")
fun TextView.setUnderlineText(underline: Boolean) {
	paint.isUnderlineText = underline
}

@BindingAdapter("strikeThru")
fun TextView.setStrikeThruText(strikeThru: Boolean) {
	paint.isStrikeThruText = strikeThru
}
