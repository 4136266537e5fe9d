/*
 * Shows a RowItem as a row layout with an inner RecyclerView of the item's titles, an optional
 * corner banner, an entity image, facecoins and buttons. newInstance inflates the binding and sets
 * its variables, including the lifecycle owner, before calling the private constructor, which
 * needs that owner to build the inner TemplatesAdapter. onBind positions the banner and aligns the
 * inner views with ConstraintSets, may size the container, sends the titles to the shared adapter
 * and applies margins last. onInvalidate clears the background drawables so a recycled holder does
 * not keep showing the previous item's images.
 */
package com.calrirex.templates.rowitem

import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.banner.enableBottomMargin
import com.calrirex.configurableui.banner.enableTopMargin
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.configurableui.setSizeConstraints
import com.calrirex.configurations.PrayTheme
import com.calrirex.network.features.templates.RowItem
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.RowItemBinding

/**
 * The constructor is private because its init block reads binding.lifecycleOwner, which only
 * newInstance is shown setting.
 */
class RowItemViewHolder private constructor(
    private val binding: RowItemBinding,
    actionHandler: ActionHandler,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider
) : TemplateItemViewHolder<RowItem>(binding) {

    /**
     * One adapter is created per holder and kept across binds; each onBind replaces only its list.
     */
    private val adapter: TemplatesAdapter

    init {
        // The !! throws if no lifecycle owner was set on the binding; newInstance sets it before
        // it constructs the holder.
        adapter = TemplatesAdapter(
            binding.lifecycleOwner!!,
            actionHandler,
            stringProcessor,
            templateItemStateProvider
        )

        binding.rowItemRecyclerview.adapter = adapter
    }

    override fun onBind(rowItem: RowItem) {
        super.onBind(rowItem)

        val rowItemContainer = binding.rowItemContainer
        // Cloning copies the container's current constraints, so only the banner's constraints
        // below are changed before applying.
        val rowItemContainerConstraintSet = ConstraintSet()
        rowItemContainerConstraintSet.clone(rowItemContainer)

        // Pin the banner to the requested corner of the container
        when (rowItem.banner?.styles?.position) {
            "top_left" -> {
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.END)
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.BOTTOM)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            "top_right" -> {
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.START)
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.BOTTOM)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            "bottom_left" -> {
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.END)
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.TOP)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            "bottom_right" -> {
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.START)
                rowItemContainerConstraintSet.clear(R.id.row_item_banner, ConstraintSet.TOP)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                rowItemContainerConstraintSet.connect(R.id.row_item_banner, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            else -> {
            }
        }
        // Nothing moves until applyTo writes the edited constraints back to the container.
        rowItemContainerConstraintSet.applyTo(rowItemContainer)

        val rowItemConstraintLayout = binding.rowItemConstraintLayout
        val rowItemConstraintSet = ConstraintSet()
        rowItemConstraintSet.clone(rowItemConstraintLayout)
        // A bias of 0f pins the view to the top of its constrained span, 1f to the bottom and 0.5f
        // centres it. Any other value, including null, centres it, so a rebind always resets the
        // bias. The button and entity image below follow the same rule.
        when (rowItem.styles.titlesPosition) {
            "top" -> rowItemConstraintSet.setVerticalBias(R.id.row_item_recyclerview, 0f)
            "bottom" -> rowItemConstraintSet.setVerticalBias(R.id.row_item_recyclerview, 1f)
            else -> rowItemConstraintSet.setVerticalBias(R.id.row_item_recyclerview, 0.5f)
        }

        when (rowItem.styles.buttonPosition) {
            "top" -> rowItemConstraintSet.setVerticalBias(R.id.row_item_button, 0f)
            "bottom" -> rowItemConstraintSet.setVerticalBias(R.id.row_item_button, 1f)
            else -> rowItemConstraintSet.setVerticalBias(R.id.row_item_button, 0.5f)
        }

        when (rowItem.styles.entityImagePosition) {
            "top" -> rowItemConstraintSet.setVerticalBias(R.id.row_item_entity_image, 0f)
            "bottom" -> rowItemConstraintSet.setVerticalBias(R.id.row_item_entity_image, 1f)
            else -> rowItemConstraintSet.setVerticalBias(R.id.row_item_entity_image, 0.5f)
        }

        rowItemConstraintSet.applyTo(rowItemConstraintLayout)
        // Only items inside a row list get an explicit width. If widthPixels is 1080 and
        // spacing.medium is 32, widthParent is 1080 - 64 = 1016. That value goes to
        // setSizeConstraints together with the item's absolute and percentage widths.
        if (rowItem.isInRowList) {
            val rowItemContainerForConstraintSet = binding.rowItemContainer
            rowItemContainerForConstraintSet.setSizeConstraints(
                widthAbsolute = rowItem.styles.widthAbsolute,
                widthPercentageDecimal = rowItem.styles.getWidthPercentageDecimal(),
                widthParent = rowItemContainerForConstraintSet.resources.displayMetrics.widthPixels - 2 * PrayTheme.dimensions.spacing.medium
            )
        }

        // Removing the item animator means list updates from submitList are not animated.
        binding.rowItemRecyclerview.itemAnimator = null
        // The holder is bound many times, so the count check adds the spacing decoration only once
        // instead of stacking a new one on each bind.
        if (binding.rowItemRecyclerview.itemDecorationCount < 1) {
            binding.rowItemRecyclerview.addItemDecoration(SpaceItemDecoration(binding.rowItemRecyclerview.context, R.dimen.space_minuscule))
        }
        // Each title is wrapped together with its id. Null titles pass null to submitList, which
        // empties the inner list.
        adapter.submitList(rowItem.titles?.map { title -> TemplateItemDataHolder(title.id, title) })

        // Margins are set after the constraint changes and list submission, and they are
        // recomputed on every bind.
        setMargins(rowItem)
    }

    /**
     * The helpers touch different views. Each one replaces only some sides of its view's margins
     * and keeps the other sides from the current layout params.
     */
    private fun setMargins(rowItem: RowItem) {
        setContainerMargins(rowItem)
        setConstraintLayoutMargins(rowItem)
        setEntityImageMargins(rowItem)
        setRecyclerViewMargins(rowItem)
        setFacecoinsMargins(rowItem)
        setButtonRowMargins(rowItem)
        setButtonMargins(rowItem)
    }

    private fun setContainerMargins(rowItem: RowItem) {
        val container = binding.rowItemContainer
        // The cast throws if the container's parent does not supply MarginLayoutParams; the same
        // holds for each helper below.
        val params = container.layoutParams as MarginLayoutParams
        val margins = rowItem
        params.setMargins(margins.marginLeft, margins.marginTop, margins.marginRight, margins.marginBottom)
        // The params are assigned back so the view picks up the changed margins.
        container.layoutParams = params
    }

    private fun setConstraintLayoutMargins(rowItem: RowItem) {
        val constraintLayout = binding.rowItemConstraintLayout
        val params = constraintLayout.layoutParams as MarginLayoutParams
        val spacing = PrayTheme.dimensions.spacing
        // Top and bottom get medium spacing only when a banner exists and its enable check returns
        // true. A null banner gives 0 on both sides, while left and right are kept.
        params.setMargins(
            params.leftMargin,
            if (rowItem.banner?.enableTopMargin() == true) spacing.medium else 0,
            params.rightMargin,
            if (rowItem.banner?.enableBottomMargin() == true) spacing.medium else 0
        )
        constraintLayout.layoutParams = params
    }

    private fun setEntityImageMargins(rowItem: RowItem) {
        val entityImage = binding.rowItemEntityImage.root
        val params = entityImage.layoutParams as MarginLayoutParams
        // The item's padding values are used as margins on the child views. Here the entity image
        // gets left, top and bottom, and its right margin is kept.
        params.setMargins(
            rowItem.paddingLeft,
            rowItem.paddingTop,
            params.rightMargin,
            rowItem.paddingBottom
        )
        entityImage.layoutParams = params
    }

    private fun setRecyclerViewMargins(rowItem: RowItem) {
        val recyclerView = binding.rowItemRecyclerview
        val params = recyclerView.layoutParams as MarginLayoutParams
        val spacing = PrayTheme.dimensions.spacing
        // When there is an entity image, medium spacing separates the list from it; otherwise the
        // list takes the item's left padding, as the image would.
        val marginLeft = if (rowItem.entityImage != null) {
            spacing.medium
        } else {
            rowItem.paddingLeft
        }

        val recyclerViewLeftMargin = marginLeft

        // The right side is always medium spacing, whatever the item's right padding is.
        params.setMargins(
            recyclerViewLeftMargin,
            rowItem.paddingTop,
            spacing.medium,
            rowItem.paddingBottom
        )
        recyclerView.layoutParams = params
    }

    private fun setFacecoinsMargins(rowItem: RowItem) {
        val facecoins = binding.rowItemFacecoins
        val params = facecoins.layoutParams as MarginLayoutParams
        // Only the vertical margins follow the item's padding; the horizontal ones are kept.
        params.setMargins(
            params.leftMargin,
            rowItem.paddingTop,
            params.rightMargin,
            rowItem.paddingBottom
        )

        facecoins.layoutParams = params
    }

    private fun setButtonRowMargins(rowItem: RowItem) {
        val buttonRow = binding.rowItemButtons.root
        val params = buttonRow.layoutParams as MarginLayoutParams
        // Only the bottom margin is replaced, from paddingBottom.
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            rowItem.paddingBottom
        )

        buttonRow.layoutParams = params
    }

    private fun setButtonMargins(rowItem: RowItem) {
        val button = binding.rowItemButton.root
        val buttonParams = button.layoutParams as MarginLayoutParams
        // The left margin is kept, while the top, right and bottom margins come from the item's
        // padding.
        buttonParams.setMargins(
            buttonParams.leftMargin,
            rowItem.paddingTop,
            rowItem.paddingRight,
            rowItem.paddingBottom
        )

        button.layoutParams = buttonParams
    }

    override fun onInvalidate() {
        super.onInvalidate()
        val background = binding.rowItemBackground
        // Setting the drawables to null drops the previous item's image and animation frame before
        // the holder is reused.
        background.imageView.setImageDrawable(null)
        background.animationView.setImageDrawable(null)
        background.foregroundView.background = null
    }

    companion object {
        /**
         * The binding variables are set before construction, and lifecycleOwner must be among them
         * because the init block needs it. The view is inflated with attachToRoot false, which
         * leaves attaching it to the RecyclerView.
         */
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): RowItemViewHolder {
            val binding = RowItemBinding.inflate(parent.layoutInflater, parent, false)
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.templateItemStateProvider = templateItemStateProvider
            binding.lifecycleOwner = lifecycleOwner

            return RowItemViewHolder(binding, actionHandler, stringProcessor, templateItemStateProvider)
        }
    }
}
