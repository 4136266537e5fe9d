/*
 * Recycler view holder for Item templates. The factory inflates ItemBinding and wires in the
 * action handler, string processor, state provider and lifecycle owner. On every bind it sizes the
 * card container and image from the system screen width, theme spacing and the item's width
 * percentage. On invalidation it resets the icon drawables of the four corner labels.
 */
package com.calrirex.templates.item

import android.content.res.Resources
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.viewspaces.isSingleItemSection
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getSpacing
import com.calrirex.configurations.views.resetIconDrawables
import com.calrirex.network.features.templates.Item
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesSectionsAdapter
import com.calrirex.templates.databinding.ItemBinding
import kotlin.math.roundToInt

internal class ItemViewHolder private constructor(
    private val binding: ItemBinding
) : TemplateItemViewHolder<Item>(binding) {
    override fun onBind(model: Item) {
        // The base bind runs first, then the widths are applied on top of it.
        super.onBind(model)
        setLayoutWidth(model)
    }

    override fun onInvalidate() {
        super.onInvalidate()
        binding.itemLabelTopLeft.resetIconDrawables()
        binding.itemLabelTopRight.resetIconDrawables()
        binding.itemLabelBottomLeft.resetIconDrawables()
        binding.itemLabelBottomRight.resetIconDrawables()
    }

    private fun setLayoutWidth(model: Item) {
        val adapter = bindingAdapter

        // Widths are computed only inside a TemplatesSectionsAdapter. Any other adapter leaves the
        // layout params untouched.
        if (adapter is TemplatesSectionsAdapter) {
            val isSingleItemSection = adapter.sectionsHandler.isSingleItemSection(bindingAdapterPosition)

            // The full display width is used, not the parent's measured width.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val spaceBetweenItems: Int
            val totalLeftRightPadding =
                PrayTheme.getSpacing(Item.GROUP_SPACING_DEFAULT.left) +
                        PrayTheme.getSpacing(Item.GROUP_SPACING_DEFAULT.right)
            val rowSpace = PrayTheme.getSpacing("small_to_medium")
            // This counts how many items share a row, truncating toward zero: 50 gives 2 parts
            // with 1 gap, and 33 gives 3 parts (100/33 ≈ 3.03) with 2 gaps.
            val parts = (100 / model.widthPercentage).toInt()
            val spacingCount = parts - 1
            spaceBetweenItems = (spacingCount) * rowSpace
            // Take a screen of 1080 with 32 padding, 12 row spacing and 0.5 as the decimal. A
            // row-list item gets 1080 × 0.5 = 540, because nothing is deducted. A single-item
            // section or a one-part row gets 1048. Otherwise the width is (1080 − 32 − 12) × 0.5 =
            // 518.
            val itemViewWidth = when {
                model.isInRowList -> (screenWidth * model.widthPercentageDecimal).roundToInt()
                isSingleItemSection || parts == 1 -> {
                    screenWidth - totalLeftRightPadding
                }
                else -> {
                    ((screenWidth - totalLeftRightPadding - spaceBetweenItems) *
                            model.widthPercentageDecimal).roundToInt()
                }
            }

            binding.itemContainer.apply {
                this.layoutParams = this.layoutParams.apply {
                    width = itemViewWidth
                }
            }
            binding.itemImage.apply {
                this.layoutParams = this.layoutParams.apply {
                    // The image fills the container except in a single-item section outside a row
                    // list. There it is the item width scaled by the percentage again, for example
                    // 1048 × 0.5 = 524.
                    width = when {
                        model.isInRowList -> ViewGroup.LayoutParams.MATCH_PARENT
                        !isSingleItemSection -> ViewGroup.LayoutParams.MATCH_PARENT
                        else -> {
                            (itemViewWidth * model.widthPercentageDecimal).roundToInt()
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): ItemViewHolder {
            return ItemViewHolder(
                ItemBinding
                    .inflate(parent.layoutInflater, parent, false)
                    .also { binding ->
                        binding.eventHandler = actionHandler
                        binding.stringProcessor = stringProcessor
                        binding.templateItemStateProvider = templateItemStateProvider
                        // A lifecycle owner lets the binding observe LiveData expressions.
                        binding.lifecycleOwner = lifecycleOwner
                    }
            )
        }
    }
}
