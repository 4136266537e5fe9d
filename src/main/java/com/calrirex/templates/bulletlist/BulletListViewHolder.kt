/*
 * Renders a bullet list template as a nested list: each bound BulletList has its Title and
 * Subtitle items rewritten as Title items that carry the list's bullet image and icon token, and
 * those rows go to an inner TemplatesAdapter. The holder is built only through newInstance.
 * newInstance inflates the binding and sets its lifecycle owner before the constructor runs,
 * because the inner adapter is created from that owner during construction. Each bind replaces the
 * inner list, while the spacing decoration is added only once per RecyclerView.
 */
package com.calrirex.templates.bulletlist

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.network.features.templates.BulletList
import com.calrirex.network.features.templates.Subtitle
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.Title
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.BulletListBinding
import com.calrirex.templates.subtitle.toTitleStyles

internal class BulletListViewHolder private constructor(
    private val binding: BulletListBinding,
    actionHandler: ActionHandler,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider
) : TemplateItemViewHolder<BulletList>(binding) {
    /**
     * Inner adapter for the bullet rows, created once per holder. The non-null assertion throws if
     * the binding has no lifecycle owner, which is why newInstance assigns one first.
     */
    private val adapter = TemplatesAdapter(
        binding.lifecycleOwner!!,
        actionHandler,
        stringProcessor,
        templateItemStateProvider
    )

    init {
        binding.bulletListRecyclerview.adapter = adapter
    }

    /**
     * Items that are neither Title nor Subtitle map to null, and filterIsInstance drops those
     * nulls. For items [Title A, Subtitle B, some other item C], the inner list gets two rows, A
     * and B, both showing the bullet icon.
     */
    override fun onBind(bulletList: BulletList) {
        super.onBind(bulletList)
        val bulletItems = bulletList.bulletItems
            .map { convertBulletItemToTitle(it, bulletList) }
            .filterIsInstance<Title>()
            .map { TemplateItemDataHolder(id = it.id, item = it) }
        adapter.submitList(bulletItems)

        with(binding.bulletListRecyclerview) {
            itemAnimator = null

            // Holders are bound again and again as the outer list changes, so the count check
            // stops the spacing decoration from being added a second time on each bind.
            if (itemDecorationCount < 1) {
                addItemDecoration(SpaceItemDecoration(context, R.dimen.space_medium))
            }
        }
    }

    private fun convertBulletItemToTitle(templateItem: TemplateItem, bulletList: BulletList): Title? {
        return if (templateItem is Title) {
            Title(
                id = templateItem.id,
                viewType = templateItem.viewType,
                metricsPropertiesRaw = templateItem.metricsPropertiesRaw,
                text = templateItem.text,
                iconImageUrl = bulletList.bulletImageUrl,
                iconToken = bulletList.bulletIconToken,
                styles = templateItem.styles,
                action = templateItem.action
            )
        } else if (templateItem is Subtitle) {
            // A Subtitle is shown through the Title view type, with its styles converted to title
            // styles and its action set to null, so the row carries no action.
            Title(
                id = templateItem.id,
                viewType = Title.VIEW_TYPE,
                metricsPropertiesRaw = templateItem.metricsPropertiesRaw,
                text = templateItem.text,
                iconImageUrl = bulletList.bulletImageUrl,
                iconToken = bulletList.bulletIconToken,
                styles = templateItem.styles.toTitleStyles(),
                action = null
            )
        } else {
            null
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): BulletListViewHolder {
            val binding = BulletListBinding.inflate(parent.layoutInflater, parent, false)
            binding.lifecycleOwner = lifecycleOwner
            return BulletListViewHolder(
                binding = binding,
                actionHandler = actionHandler,
                stringProcessor = stringProcessor,
                templateItemStateProvider = templateItemStateProvider
            )
        }
    }
}
