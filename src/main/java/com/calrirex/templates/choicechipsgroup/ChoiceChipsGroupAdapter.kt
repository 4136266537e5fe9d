/*
 * Lists the groups of a choice-chips template, and each row holds its own nested list of
 * templates. Every ViewHolder creates a TemplatesAdapter from the outer adapter's lifecycle owner,
 * handler, string processor and state provider, so all nested items share those objects. On bind,
 * a group's templates are wrapped as TemplateItemDataHolder keyed by template id and submitted to
 * that row's nested adapter.
 */
package com.calrirex.templates.choicechipsgroup

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.ChoiceChipsGroup
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.ChoiceChipsGroupItemBinding

internal class ChoiceChipsGroupAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val actionHandler: ActionHandler,
    private val stringProcessor: StringProcessor,
    private val templateItemStateProvider: TemplateItemStateProvider
) : ListAdapter<ChoiceChipsGroup.Group, ChoiceChipsGroupAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * This class is inner so it can reach the outer adapter's constructor values when it builds
     * its nested adapter.
     */
    inner class ViewHolder(binding: ChoiceChipsGroupItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * There is one nested adapter per holder, reused across binds, so rebinding replaces its
         * list instead of creating a new adapter.
         */
        private val templatesAdapter = TemplatesAdapter(
            lifecycleOwner,
            actionHandler,
            stringProcessor,
            templateItemStateProvider
        )

        init {
            binding.choiceChipsGroupRecyclerView.adapter = templatesAdapter
        }

        fun bind(item: ChoiceChipsGroup.Group) {
            // When templates is null nothing is submitted, and the nested adapter keeps the list
            // it already had.
            item.templates?.run {
                templatesAdapter.submitList(map { TemplateItemDataHolder(it.id, it) })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.layoutInflater
        val binding = ChoiceChipsGroupItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChoiceChipsGroup.Group>() {
            // Groups are matched by id, so a group whose id stays the same is updated in place
            // rather than removed and reinserted.
            override fun areItemsTheSame(
                oldItem: ChoiceChipsGroup.Group,
                newItem: ChoiceChipsGroup.Group
            ): Boolean = oldItem.id == newItem.id

            // This uses equals, so any changed field causes the row to be rebound.
            override fun areContentsTheSame(
                oldItem: ChoiceChipsGroup.Group,
                newItem: ChoiceChipsGroup.Group
            ): Boolean = oldItem == newItem
        }
    }
}
