/*
 * Helpers for TextView that set a FontManager font, set compound drawables in start/top/end/bottom
 * order, and measure how the text fits the content area (view size minus compound padding). The
 * array overloads map indices 0 to 3 onto start, top, end and bottom. A missing entry becomes null
 * and clears that side.
 */
package com.calrirex.configurations.views

import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.TextViewCompat

import com.calrirex.configurations.FontManager

/**
 * Equivalent to [setTypeface][TextView.setTypeface]
 * but with support for using fonts from [FontManager].
 *
 * This should generally be used instead of [setTypeface][TextView.setTypeface]
 * if you plan on loading/setting fonts early in the UI lifecycle (eg. [Activity.onCreate]).
 * See [OneShotPreDrawListener] for more details.
 */
fun TextView.setTypeface(@FontRes fontRes: Int) {
    // If FontManager returns null for the resource, nothing is changed.
    FontManager.getFont(context, fontRes)?.let { font ->
        setTypeface(font)
        // The font is applied now and once more just before the next draw, so it is in place at
        // first draw even if the typeface is reset in between.
        OneShotPreDrawListener.add(this) {
            setTypeface(font)
        }
    }
}

inline fun TextView.setIconDrawables(drawables: Array<out Drawable?>) {
    setIconDrawables(
        start = drawables.getOrNull(0),
        top = drawables.getOrNull(1),
        end = drawables.getOrNull(2),
        bottom = drawables.getOrNull(3)
    )
}

/**
 * Each default reads the side's current drawable, so named arguments replace only the sides
 * passed.
 */
fun TextView.setIconDrawables(
    start: Drawable? = compoundDrawablesRelative[0],
    top: Drawable? = compoundDrawablesRelative[1],
    end: Drawable? = compoundDrawablesRelative[2],
    bottom: Drawable? = compoundDrawablesRelative[3]
) {
    TextViewCompat.setCompoundDrawablesRelative(this, start, top, end, bottom)
}

inline fun TextView.setIconDrawablesWithIntrinsicBounds(drawables: Array<out Drawable?>) {
    setIconDrawablesWithIntrinsicBounds(
        start = drawables.getOrNull(0),
        top = drawables.getOrNull(1),
        end = drawables.getOrNull(2),
        bottom = drawables.getOrNull(3)
    )
}

/**
 * Same as setIconDrawables, but each drawable's bounds are set to its intrinsic size.
 */
fun TextView.setIconDrawablesWithIntrinsicBounds(
    start: Drawable? = compoundDrawablesRelative[0],
    top: Drawable? = compoundDrawablesRelative[1],
    end: Drawable? = compoundDrawablesRelative[2],
    bottom: Drawable? = compoundDrawablesRelative[3]
) {
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, end, bottom)
}

inline fun TextView.resetIconDrawables() {
    setIconDrawables(null, null, null, null)
}

val TextView.isEllipsized: Boolean
    inline get() {
        // Unlimited maxLines is never reported as ellipsized. Otherwise the room is estimated as
        // content width times maxLines on one line. For example, width 300, padding 20+20 and
        // maxLines 2 give 520px. The text counts as ellipsized when END truncation to that width
        // changes it.
        return maxLines != Integer.MAX_VALUE && TextUtils.ellipsize(
            text,
            paint,
            (width - (compoundPaddingLeft + compoundPaddingRight)).toFloat().coerceAtLeast(0f) * maxLines,
            TextUtils.TruncateAt.END
        ) != text
    }

/**
 * Number of text lines that fit completely within the view's content height.
 */
val TextView.completelyVisibleLines: Int
    get() {
        val width = width - compoundPaddingLeft - compoundPaddingRight
        val height = height - compoundPaddingTop - compoundPaddingBottom

        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

        // Line heights are summed until they exceed the content height. The index of the
        // overflowing line equals the number of complete lines: with height 100 and 40px lines,
        // the total reaches 120 at index 2, so 2 is returned.
        var actualHeight = 0
        for (i in 0 until layout.lineCount) {
            actualHeight += layout.getLineBottom(i) - layout.getLineTop(i)
            if (actualHeight > height) {
                return i
            }
        }

        return layout.lineCount
    }
