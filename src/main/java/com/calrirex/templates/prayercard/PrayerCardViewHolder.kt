/*
 * Shows a PrayerCard as a nested list of its sections. The constructor hands the action handler,
 * string processor and item state provider to an inner TemplatesAdapter. init attaches that
 * adapter to the card's RecyclerView, and each onBind submits the card's sections to it.
 */
package com.calrirex.templates.prayercard

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.network.features.templates.PrayerCard
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.PrayerCardBinding

class PrayerCardViewHolder private constructor(
    private val binding: PrayerCardBinding,
    actionHandler: ActionHandler,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider
) : TemplateItemViewHolder<PrayerCard>(binding) {

    /**
     * The non-null assertion on binding.lifecycleOwner holds only because newInstance sets the
     * lifecycle owner before it calls the constructor. A binding without a lifecycle owner would
     * throw here.
     */
    private val adapter = TemplatesAdapter(
        lifecycleOwner = binding.lifecycleOwner!!,
        actionHandler = actionHandler,
        stringProcessor = stringProcessor,
        templateItemStateProvider = templateItemStateProvider
    )

    init {
        binding.prayerCardRecyclerView.apply {
            adapter = this@PrayerCardViewHolder.adapter
            // A null item animator turns off RecyclerView's add, remove and change animations when
            // a new section list arrives.
            itemAnimator = null
        }
    }

    override fun onBind(templateItem: PrayerCard) {
        super.onBind(templateItem)
        with(binding.prayerCardRecyclerView) {
            // onBind runs each time a recycled holder is rebound, so the count check adds the
            // spacing decoration once instead of stacking gaps.
            if (itemDecorationCount < 1) {
                addItemDecoration(SpaceItemDecoration(context, R.dimen.space_minuscule))
            }
        }
        // Each section is wrapped with its own id. A card whose sections are null submits null.
        val list = templateItem.sections?.map { TemplateItemDataHolder(it.id, it) }
        adapter.submitList(list)
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): PrayerCardViewHolder {
            val layoutInflater = parent.layoutInflater
            val binding = PrayerCardBinding.inflate(layoutInflater, parent, false)
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.templateItemStateProvider = templateItemStateProvider
            binding.lifecycleOwner = lifecycleOwner
            return PrayerCardViewHolder(binding, actionHandler, stringProcessor, templateItemStateProvider)
        }
    }
}
