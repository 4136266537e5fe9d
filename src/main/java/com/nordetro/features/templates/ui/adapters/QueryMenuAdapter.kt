/*
 * Turns a fixed list of QueryMenuSection objects into one flat RecyclerView list, where each
 * section adds a header row followed by one row per option. The constructor computes
 * sectionPositions once: the start index of each section, then the total count. Every position
 * lookup for view type, section and option comes from that list. Tapping an option row selects it,
 * clears the section's previous selection, redraws both rows and reports all current selections as
 * key/value pairs. itemClickListener hears every tap, but selectionChangeListener hears only real
 * changes.
 */
package com.nordetro.features.templates.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.menus.QueryMenuOption
import com.calrirex.network.features.menus.QueryMenuSection
import com.nordetro.R
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.OptionMenuItemSelectableBinding
import com.nordetro.databinding.QueryMenuHeaderItemBinding
import kotlin.properties.Delegates

class QueryMenuAdapter(private val sections: List<QueryMenuSection>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: OnItemClickListener? = null

    var selectionChangeListener: OnSelectionChangeListener? = null

    /**
     * Holds each section's header position and then the total item count; notNull throws if it is
     * read before init assigns it.
     */
    private var sectionPositions by Delegates.notNull<List<Int>>()

    init {
        calculateSectionPositions()
    }

    /**
     * Builds one (section key, selected option value) pair per section that has a selection;
     * sections without one add nothing, so the result can be shorter than sections.
     */
    private fun getSelectedOptions(): List<Pair<String, String>> {
        return sections.flatMap { section ->
            section.selectedOption?.let {
                listOf(section.key to it.value)
            } ?: emptyList()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the header layout id gets an option holder.
        return when {
            viewType == R.layout.query_menu_header_item -> HeaderViewHolder(
                QueryMenuHeaderItemBinding.inflate(
                    parent.layoutInflater, parent, false
                )
            )

            else -> OptionViewHolder(
                OptionMenuItemSelectableBinding.inflate(parent.layoutInflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> getSectionByPosition(position)?.takeIf {
                isHeader(position)
            }?.let(holder::bind)

            is OptionViewHolder -> getOptionByPosition(position)?.let(holder::bind)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) {
            R.layout.query_menu_header_item
        } else {
            R.layout.option_menu_item
        }
    }

    /**
     * Each section takes one header row plus its options, so sections with 2 and 3 options give 7
     * rows.
     */
    override fun getItemCount(): Int = sections.sumOf { it.options.size + 1 }

    private fun getSectionByPosition(position: Int): QueryMenuSection? {
        // The first start greater than position marks the next section, so stepping back one finds
        // the owner. With starts [0, 3, 7], position 4 finds 7 at index 2 and gives section 1.
        // Past the end, indexOfFirst gives -1, the index becomes -2 and getOrNull returns null.
        var sectionIndex = sectionPositions.indexOfFirst { it > position } - 1
        return sections.getOrNull(sectionIndex)
    }

    private fun getOptionByPosition(position: Int): QueryMenuOption? {
        if (isHeader(position)) return null
        val section = getSectionByPosition(position) ?: return null
        // Subtracts the section start and one for the header: position 4 with starts [0, 3, 7]
        // gives 4 - 3 - 1 = 0, the first option of section 1.
        return section.options.getOrNull(
            position -
                    sectionPositions[sections.indexOf(section)] - 1
        )
    }

    private fun getSectionPosition(section: QueryMenuSection): Int =
        sectionPositions[sections.indexOf(section)]

    private fun getOptionPosition(section: QueryMenuSection, option: QueryMenuOption): Int {
        return getSectionPosition(section) + section.options.indexOf(option) + 1
    }

    private fun calculateSectionPositions() {
        var position = 0
        // With no sections the list is [0], so isHeader(0) is true even though getItemCount is 0.
        val list = ArrayList<Int>(sections.size + 1)
        if (sections.isEmpty()) {
            sectionPositions = listOf(position)
            return
        }
        list.add(position)
        sections.forEach { section ->
            position += section.options.size + 1
            list.add(position)
        }
        sectionPositions = list
    }

    private fun isHeader(position: Int): Boolean {
        return position in sectionPositions
    }

    inner class OptionViewHolder(
        private val binding: OptionMenuItemSelectableBinding
    ) : RecyclerView.ViewHolder(binding.root), OnItemClickListener {

        override fun onItemClick(
            view: View,
            position: Int,
            section: QueryMenuSection,
            option: QueryMenuOption
        ) {
            // The outside listener is told about every tap, including taps on the option that is
            // already selected.
            itemClickListener?.onItemClick(view, bindingAdapterPosition, section, option)
            val selectedOption = section.selectedOption
            if (selectedOption == option) {
                return
            }
            // The old selection is cleared and its row redrawn before the new one is set, so this
            // tap leaves only the new option marked.
            selectedOption?.let {
                it.isSelected = false
                notifyItemChanged(getOptionPosition(section, it))
            }
            option.isSelected = true
            notifyItemChanged(getOptionPosition(section, option))
            // Sent only after a change, never on a repeated tap on the same option.
            selectionChangeListener?.onSelectionChanged(getSelectedOptions())
        }

        fun bind(option: QueryMenuOption) {
            // The section is looked up from the holder's position when the row is tapped, not when
            // it is bound.
            itemView.setOnClickListener { view ->
                onItemClick(
                    view,
                    bindingAdapterPosition,
                    getSectionByPosition(bindingAdapterPosition)!!,
                    option,
                )
            }
            binding.model = option
            binding.executePendingBindings()
        }
    }

    inner class HeaderViewHolder(binding: QueryMenuHeaderItemBinding) :
        BaseViewHolder<QueryMenuSection, QueryMenuHeaderItemBinding>(binding) {

        override fun onBind(item: QueryMenuSection) {
            binding.section = item
        }
    }

    interface OnSelectionChangeListener {
        fun onSelectionChanged(selected: List<Pair<String, String>>)
    }

    interface OnItemClickListener {
        fun onItemClick(
            view: View, position: Int,
            section: QueryMenuSection,
            option: QueryMenuOption
        )
    }
}
