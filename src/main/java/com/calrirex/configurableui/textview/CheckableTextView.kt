/*
 * A MaterialTextView that can behave as a toggle. When it is checkable and enabled, a click flips
 * the checked flag and adds the checkable and checked drawable states. While checked, a dashed
 * underline span is drawn under each laid-out line. Text is always stored as a Spannable so the
 * span can be attached, and a text watcher re-applies the span after every text change. Registered
 * listeners hear each change, with a guard against nested notification. The checkable and checked
 * flags survive instance-state save and restore through SavedState.
 */
package com.calrirex.configurableui.textview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.LineBackgroundSpan
import android.util.AttributeSet
import android.view.AbsSavedState
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.calrirex.configurableui.R
import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) :
    MaterialTextView(context, attrs, defStyleAttr), Checkable {
    /**
     * When false, setChecked ignores every call and no checkable state is merged. It is read from
     * android:checkable in init; assigning it later does not refresh the drawable state by itself.
     */
    var isCheckable = false
    private var checked = false
    /**
     * True while listeners are being notified. A setChecked call made from inside a listener still
     * updates the flag, the underline and the drawable state, but starts no second round of
     * notifications.
     */
    private var broadcasting = false
    /**
     * A set, so registering the same listener twice keeps one entry; mutableSetOf keeps insertion
     * order, which is the notification order.
     */
    private val onCheckedChangeListeners: MutableSet<OnCheckedChangeListener> = mutableSetOf()
    /**
     * One span instance is reused for every text: it is removed and re-attached rather than
     * recreated.
     */
    private val dashedUnderlineSpan: DashedUnderlineSpan = DashedUnderlineSpan()
    /**
     * Resource default, replaced in loadFromAttributes only when textUnderlineColor is set in XML.
     */
    @ColorInt
    private var textUnderlineColor: Int = ContextCompat.getColor(
            context, R.color.colorPrayFeatured
    )

    /**
     * The cast relies on setText always storing text with BufferType.SPANNABLE.
     */
    private val spannableText: Spannable
        get() = text as Spannable

    /**
     * Returns null when the superclass saved nothing, so the two flags are kept only when there is
     * a super state to wrap.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        return if (superState == null) {
            null
        } else {
            SavedState(superState).apply {
                checkable = isCheckable
                checked = isChecked
            }
        }
    }

    /**
     * isCheckable is restored before isChecked because setChecked ignores calls unless the view is
     * already checkable. Restoring through setChecked also re-attaches the underline and notifies
     * listeners.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            isCheckable = state.checkable
            isChecked = state.checked
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Asks for two extra slots, one for each state that may be merged, since mergeDrawableStates
     * writes into the spare room of the returned array.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isCheckable) {
            mergeDrawableStates(drawableState, CHECKABLE_STATE_SET)
        }
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * The change applies only when enabled, checkable and different from the current value, so
     * repeated or disabled calls do nothing and notify no one. The order is: update the span,
     * refresh the drawable state, then notify.
     */
    override fun setChecked(checked: Boolean) {
        if (isEnabled && isCheckable && this.checked != checked) {
            Timber.d("setChecked(): checked = $checked")
            this.checked = checked
            refreshCheckedState()
            refreshDrawableState()
            if (broadcasting) return
            broadcasting = true
            for (listener in onCheckedChangeListeners) {
                listener.onCheckedChanged(this, checked)
            }
            broadcasting = false
        }
    }

    /**
     * Goes through setChecked, so the same enabled and checkable guards apply.
     */
    override fun toggle() {
        isChecked = !checked
    }

    /**
     * Toggles before super.performClick, so click listeners on the view already see the new
     * checked value.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    /**
     * A SpannableString is kept as it is. Any other CharSequence is trimmed and copied into a new
     * SpannableString, so "  Hello \n" is stored as "Hello". This override reads no fields of this
     * class, which matters because the TextView constructor calls setText before they are
     * initialized.
     */
    override fun setText(text: CharSequence, type: BufferType) {
        if (text is SpannableString) {
            super.setText(text, BufferType.SPANNABLE)
        } else {
            super.setText(SpannableString(text.trim()), BufferType.SPANNABLE)
        }
    }

    fun addOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListeners.add(listener)
    }

    fun removeOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListeners.remove(listener)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(textView: CheckableTextView, isChecked: Boolean)
    }

    /**
     * Only android:checkable and the underline color come from attributes; the initial checked
     * value is not read here.
     */
    private fun loadFromAttributes(attributes: TypedArray) {
        isCheckable = attributes.getBoolean(R.styleable.CheckableTextView_android_checkable, false)
        if (attributes.hasValue(R.styleable.CheckableTextView_textUnderlineColor)) {
            textUnderlineColor = attributes.getColor(
                    R.styleable.CheckableTextView_textUnderlineColor, textUnderlineColor
            )
        }
    }

    /**
     * Runs on each checked change and, through the watcher, after each text change, because new
     * text set via setText does not carry the span from the old text.
     */
    private fun refreshCheckedState() {
        if (isChecked) {
            addCheckedState()
        } else {
            removeCheckedState()
        }
    }

    /**
     * Removing first and then setting again makes the span cover the current full length of the
     * text.
     */
    private fun addCheckedState() {
        removeCheckedState()
        addSpan(spannableText, dashedUnderlineSpan)
    }

    private fun removeCheckedState() {
        if (getHasCheckedState(spannableText)) {
            spannableText.removeSpan(dashedUnderlineSpan)
        }
    }

    /**
     * The span covers 0..length with SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either end is not
     * covered until the watcher re-applies it.
     */
    private fun addSpan(addSpan: Spannable, span: Any) {
        addSpan.setSpan(span, 0, addSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Matches any DashedUnderlineSpan on the text, not only this view's own instance.
     */
    private fun getHasCheckedState(hasCheckedState: Spannable): Boolean {
        val spans = hasCheckedState.getSpans(
                0, hasCheckedState.length,
                DashedUnderlineSpan::class.java
        )
        return spans.isNotEmpty()
    }

    /**
     * As a LineBackgroundSpan it is called once for each laid-out line it covers, and draws a
     * dashed stroke along the bottom of that line's text.
     */
    private inner class DashedUnderlineSpan : LineBackgroundSpan {
        // Span

        override fun drawBackground(
            canvas: Canvas,
            paint: Paint,
            lineLeft: Int,
            lineRight: Int,
            lineTop: Int,
            lineBaseline: Int,
            lineBottom: Int,
            text: CharSequence,
            startIndex: Int,
            endIndex: Int,
            lineNumber: Int
        ) {
            // Saves every paint field that prepare changes, so they can be restored afterwards and
            // the text itself is still drawn with its own settings.
            val oldAntiAlias: Boolean = paint.isAntiAlias
            @ColorInt val oldPaintColor: Int = paint.color
            val oldStyle: Paint.Style = paint.style
            val oldStrokeWidth: Float = paint.strokeWidth
            val oldPathEffect: PathEffect? = paint.pathEffect
            // Measured before prepare, so the width is that of this line's glyphs at the text's
            // own size.
            val width: Int = paint.measureText(text, startIndex, endIndex).roundToInt()
            Timber.v(
                    "drawBackground(): " +
                            "substring = %s; " +
                            "line = %d; " +
                            "startIndex = %d; " +
                            "endIndex = %d; " +
                            "textWidth = %d; " +
                            "left = %d; " +
                            "right = %d",
                    text.subSequence(startIndex, endIndex),
                    lineNumber,
                    startIndex,
                    endIndex,
                    width,
                    lineLeft,
                    lineRight
            )

            prepare(paint)
            path.reset()

            val startX: Float = lineLeft.toFloat()
            // Lifted by one stroke width so the stroke stays inside the line box: with lineBottom
            // 100 and thickness 4, the dash is drawn at y 96.
            val startY: Float = lineBottom - paint.strokeWidth
            // Clamped to the line's right edge. With lineLeft 0, a text width of 500 and lineRight
            // 480, the dash ends at 480.
            val endX: Float = min(startX + width, lineRight.toFloat())
            path.moveTo(startX, startY)
            path.lineTo(endX, startY)
            canvas.drawPath(path, paint)

            paint.isAntiAlias = oldAntiAlias
            paint.color = oldPaintColor
            paint.style = oldStyle
            paint.strokeWidth = oldStrokeWidth
            paint.pathEffect = oldPathEffect
        }

        // Private

        private val path: Path = Path()

        /**
         * Sets up a 4 px anti-aliased stroke in the underline color, dashed 30 on and 15 off from
         * offset 0. A new DashPathEffect is made on each draw.
         */
        private fun prepare(paint: Paint): Paint {
            paint.isAntiAlias = true
            paint.color = textUnderlineColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = DEFAULT_DASH_THICKNESS
            paint.pathEffect = DashPathEffect(
                    floatArrayOf(
                            DEFAULT_DASH_SIZE, DEFAULT_DASH_INTERVAL
                    ),
                    DEFAULT_DASH_OFFSET
            )
            return paint
        }
    }

    /**
     * Carries the two flags as ints after the superclass state.
     */
    private class SavedState : AbsSavedState {
        var checkable = false
        var checked = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads in the same order that writeToParcel writes: checkable first, then checked.
         */
        constructor(source: Parcel) : super(source) {
            checkable = source.readInt() != 0
            checked = source.readInt() != 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(if (checkable) 1 else 0)
            dest.writeInt(if (checked) 1 else 0)
        }

        override fun toString(): String {
            return ("CheckableTextView.SavedState(checkable=" + checkable + ", checked=" + checked + ")")
        }

        companion object {
            /**
             * JvmField exposes CREATOR as the static field that Parcelable lookup needs.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private val CHECKABLE_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checkable)
        private val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
        // Hardcoded values (setting via attrs is not supported)
        private const val DEFAULT_DASH_THICKNESS: Float = 4f
        private const val DEFAULT_DASH_SIZE: Float = 30f
        private const val DEFAULT_DASH_INTERVAL: Float = 15f
        private const val DEFAULT_DASH_OFFSET: Float = 0f
    }

    /**
     * Runs after all property initializers above it, so the default underline color is already set
     * before the attributes may replace it. The TypedArray is recycled once it has been read.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CheckableTextView).apply {
            loadFromAttributes(this)
            recycle()
        }
        addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Re-attaches the underline to the new text when checked, or removes any that
                    // remains otherwise.
                    override fun afterTextChanged(s: Editable) {
                        refreshCheckedState()
                    }
                }
        )
    }
}
