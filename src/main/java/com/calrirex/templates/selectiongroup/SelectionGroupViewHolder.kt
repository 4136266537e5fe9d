/*
 * Shows a nested list of selectable templates inside one row of a larger template list and makes
 * them act as a single-choice group. newInstance inflates the binding and sets its lifecycle owner
 * before building the holder, because the inner adapter is created from that owner. onBind wraps
 * each selectable template in a data holder and submits the list to the inner adapter. Each tap on
 * an inner row passes through a wrapping action handler, which checks the tapped row, unchecks the
 * others and then forwards the tap to the outer handler.
 */
package com.calrirex.templates.selectiongroup

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.configurableui.viewspaces.getPixelsForSpaceSize
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.SelectableRow
import com.calrirex.network.features.templates.SelectionGroup
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.SelectionGroupBinding

/**
 * Selection Group view holder, setting layout and [RecyclerView.Adapter] with selectable templates
 * list to [RecyclerView]. Add style decoration to [RecyclerView].
 */
class SelectionGroupViewHolder private constructor(
  private val binding: SelectionGroupBinding,
  actionHandler: ActionHandler,
  stringProcessor: StringProcessor,
  templateItemStateProvider: TemplateItemStateProvider
) : TemplateItemViewHolder<SelectionGroup>(binding) {

  /**
   * Handed to the inner adapter instead of the outer handler, so every tap inside the group
   * updates the selection first.
   */
  private val selectionGroupActionHandler = object : ActionHandler {
    override fun onClick(
      view: View,
      actions: List<Action>?,
      disableAfterTap: Boolean,
      eventParams: Map<String, Any?>?
    ) {
      // Selecting runs before deselecting. Tapping position 2 while row 0 is checked sets row 2
      // checked, then unchecks row 0, and both are redrawn.
      selectViewWithinSelectionGroup(view)
      deselectOtherViewsWithinSelectionGroup(view)
      // The tapped row's actions are replaced by null, so only the view, disableAfterTap and
      // eventParams reach the outer handler.
      actionHandler.onClick(view, null, disableAfterTap, eventParams)
    }
  }

  /**
   * The `!!` throws if the binding has no lifecycle owner, which is why newInstance sets it before
   * calling the private constructor.
   */
  private val adapter = TemplatesAdapter(
    lifecycleOwner = binding.lifecycleOwner!!,
    actionHandler = selectionGroupActionHandler,
    stringProcessor = stringProcessor,
    templateItemStateProvider = templateItemStateProvider,
  )

  init {
    binding.recyclerview.adapter = adapter
    // Added once in init, because adding it on every bind would stack the spacing.
    binding.recyclerview.addItemDecoration(
      SpaceItemDecoration(
        binding.root.getPixelsForSpaceSize(
          "small_to_medium"
        )
      )
    )
  }

  override fun onBind(templateItem: SelectionGroup) {
    super.onBind(templateItem)
    adapter.submitList(
      templateItem.selectableTemplates.map { templateItem ->
        TemplateItemDataHolder(
          id = templateItem.id,
          item = templateItem
        )
      }
    )
  }

  /**
   * Rows match when their own position field equals the tapped view's layout position. Only
   * unchecked rows change, so tapping a checked row redraws nothing.
   */
  private fun selectViewWithinSelectionGroup(selectedView: View) {
    adapter.items.asSequence().filterIsInstance<SelectableRow>().filter { selectableRow ->
      !selectableRow.isChecked &&
        selectableRow.position == binding.recyclerview.getChildLayoutPosition(selectedView)
    }.forEach { selectableRow ->
      selectableRow.isChecked = true
      if (adapter.items.contains(selectableRow)) {
        adapter.notifyItemChanged(selectableRow.position)
      }
    }
  }

  /**
   * Rows that are checked but sit at any other position are unchecked and redrawn.
   */
  private fun deselectOtherViewsWithinSelectionGroup(selectedView: View) {
    adapter.items.asSequence().filterIsInstance<SelectableRow>().filter { selectableRow ->
      selectableRow.isChecked &&
        selectableRow.position != binding.recyclerview.getChildLayoutPosition(selectedView)
    }.forEach { selectableRow ->
      selectableRow.isChecked = false
      if (adapter.items.contains(selectableRow)) {
        adapter.notifyItemChanged(selectableRow.position)
      }
    }
  }

  companion object {

    /**
     * Returns a new holder instance with the given [parent] view group, [lifecycleOwner], [actionHandler],
     * [stringProcessor] and [templateItemStateProvider].
     */
    fun newInstance(
      parent: ViewGroup,
      lifecycleOwner: LifecycleOwner,
      actionHandler: ActionHandler,
      stringProcessor: StringProcessor,
      templateItemStateProvider: TemplateItemStateProvider
    ): SelectionGroupViewHolder = SelectionGroupBinding.inflate(parent.layoutInflater, parent, false)
      .apply { this.lifecycleOwner = lifecycleOwner }.let { binding ->
        SelectionGroupViewHolder(
          binding = binding,
          actionHandler = actionHandler,
          stringProcessor = stringProcessor,
          templateItemStateProvider = templateItemStateProvider
        )
      }
  }
}
