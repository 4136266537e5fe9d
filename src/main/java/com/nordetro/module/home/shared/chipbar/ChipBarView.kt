package com.nordetro.module.home.shared.chipbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.nordetro.databinding.ChipItemBinding

/**
 * A horizontally scrolling row of chips, one per [ChipItem]. Tapping a chip removes it and tells
 * the listener set with [setOnChipRemovedListener] its id.
 */
class ChipBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * All chips sit in this one horizontal row, the scroll view's only child.
     */
    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val chips = mutableListOf<ChipItem>()
    private var onChipRemovedListener: ((String) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnChipRemovedListener(listener: ((String) -> Unit)?) {
        onChipRemovedListener = listener
    }

    fun addChip(name: String?, id: String) {
        // Ids are unique: adding an id that is already shown does nothing.
        if (chips.any { it.id == id }) return
        val item = ChipItem(name, id)
        chips += item
        container.addView(createChipView(item))
        // Posted so the scroll happens after the new chip is laid out, keeping the newest chip in
        // view.
        post { fullScroll(FOCUS_RIGHT) }
    }

    fun removeChip(id: String) {
        val index = chips.indexOfFirst { it.id == id }
        if (index < 0) return
        chips.removeAt(index)
        // chips and the container's children share one order, so the same index removes the
        // matching view.
        container.removeViewAt(index)
    }

    fun updateAllChips(updatedChipItems: List<ChipItem>) {
        chips.clear()
        container.removeAllViews()
        // Goes through addChip, so duplicate ids in the list are kept once, the first one winning.
        updatedChipItems.forEach { addChip(it.name, it.id) }
    }

    /**
     * Called by a chip's binding when it is tapped.
     */
    fun onChipClicked(chipItem: ChipItem?) {
        chipItem ?: return
        removeChip(chipItem.id)
        // The listener is told only after the chip is already gone.
        onChipRemovedListener?.invoke(chipItem.id)
    }

    private fun createChipView(item: ChipItem) =
        ChipItemBinding.inflate(LayoutInflater.from(context), container, false).apply {
            viewModel = item
            eventHandler = this@ChipBarView
            executePendingBindings()
        }.root
}
