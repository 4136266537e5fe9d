/*
 * Shows a row of chip buttons above a pager built from the item's groups, where checking a chip
 * turns the pager to the page at that chip's position. A tap reaches the row's wrapped event
 * handler. It selects the tapped chip, unchecks any other checked chips, and then forwards the tap
 * to the outer action handler. Binding applies the item's selected button ID once the chip row has
 * been laid out. selectedChipPosition is shared by these paths so that a chip that is already
 * selected does not move the pager or update the item again, and onInvalidate clears it.
 */
package com.calrirex.templates.choicechipsgroup

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.ChoiceChipsGroup
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.databinding.ChoiceChipsGroupBinding
import timber.log.Timber

internal class ChoiceChipsGroupViewHolder private constructor(
    private val binding: ChoiceChipsGroupBinding,
    actionHandler: ActionHandler,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider,
) : TemplateItemViewHolder<ChoiceChipsGroup>(binding) {

    /**
     * The non-null assertion holds because newInstance, the only caller of the private
     * constructor, sets lifecycleOwner before construction.
     */
    private val choiceChipsGroupAdapter = ChoiceChipsGroupAdapter(
        binding.lifecycleOwner!!,
        actionHandler,
        stringProcessor,
        templateItemStateProvider,
    )

    // Keeps this value in memory to avoid executing unnecessary view updates
    private var selectedChipPosition: Int = RecyclerView.NO_POSITION

    init {
        binding.choiceChipsGroupButtons.eventHandler = object : ActionHandler {
            override fun onClick(
                view: View,
                actions: List<Action>?,
                disableAfterTap: Boolean,
                eventParams: Map<String, Any?>?,
            ) {
                // selectChip returns false when the tapped chip is already selected, so a repeat
                // tap neither unchecks other chips nor reaches the outer handler. The outer
                // handler always receives null actions.
                view.takeIf { selectChip(it) }?.let {
                    deselectOtherChips(it)
                    actionHandler.onClick(it, null, disableAfterTap, eventParams)
                }
            }
        }
        binding.choiceChipsGroupViewPager.adapter = choiceChipsGroupAdapter
        // Pages change only through setCurrentItem when a chip is selected, not by swiping.
        binding.choiceChipsGroupViewPager.isUserInputEnabled = false
    }

    /**
     * Returns null if the row has no TemplatesAdapter yet, and every caller then does nothing.
     */
    private fun getChoiceChipsAdapter() =
        (binding.choiceChipsGroupButtons.buttonRowRecyclerview.adapter as? TemplatesAdapter)

    override fun onBind(choiceChipsGroup: ChoiceChipsGroup) {
        super.onBind(choiceChipsGroup)
        // ViewPager2 only accepts a positive limit or -1 (default)
        binding.choiceChipsGroupViewPager.offscreenPageLimit =
            choiceChipsGroup.groups?.size?.takeIf { it > 0 } ?: -1
        choiceChipsGroupAdapter.submitList(choiceChipsGroup.groups)
        binding.choiceChipsGroupButtons.buttonRowRecyclerview.run {
            // The stored selection is applied at once only when the row is laid out with no layout
            // pending. Otherwise it waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                getChoiceChipsAdapter()?.items?.asSequence()
                    ?.filterIsInstance<Button>()
                    ?.find { it.id == choiceChipsGroup.selectedButtonId }
                    ?.let { selectChip(it) }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself, so the deferred selection runs once per
                        // bind.
                        view?.removeOnLayoutChangeListener(this)
                        getChoiceChipsAdapter()?.items?.asSequence()
                            ?.filterIsInstance<Button>()
                            ?.find { it.id == choiceChipsGroup.selectedButtonId }
                            ?.let { selectChip(it) }
                    }
                })
            }
        }
    }

    override fun onInvalidate() {
        // Reset before unbinding so that the equality check in selectChip cannot skip the next
        // bind's selection.
        selectedChipPosition = RecyclerView.NO_POSITION
        super.onInvalidate()
    }

    private fun selectChip(selectedView: View): Boolean {
        // The tapped view's parent is the row's item view. An unmatched position such as
        // NO_POSITION finds no button, and the method returns false.
        val chipPosition = getChipAdapterPosition(selectedView.parent as View)
        return getChoiceChipsAdapter()?.items?.asSequence()
            ?.filterIsInstance<Button>()
            ?.find { it.position == chipPosition }
            ?.let { selectChip(it) } ?: false
    }

    private fun selectChip(button: Button): Boolean {
        button.isChecked = true
        // The button is checked and redrawn even when unchanged, so its state is restored after
        // rebinding.
        getChoiceChipsAdapter()?.notifyItemChanged(button.position)
        // For example, with position 2 selected, selecting 2 again returns false here, while
        // selecting 0 updates the item and turns the pager to page 0.
        if (selectedChipPosition == button.position) {
            return false
        }
        Timber.v("selectChip(): id = ${button.id}; position = ${button.position}")
        item?.let { it.selectGroup(button) }
        selectedChipPosition = button.position
        binding.choiceChipsGroupViewPager.setCurrentItem(button.position, false)
        return true
    }

    private fun deselectOtherChips(selectedView: View) {
        val chipPosition = getChipAdapterPosition(selectedView.parent as View)
        // Unchecks every checked button except the tapped one. The trailing Unit gives the null
        // chain a value.
        getChoiceChipsAdapter()?.items?.asSequence()?.filterIsInstance<Button>()
            ?.filter { it.isChecked && it.position != chipPosition }
            ?.forEach { deselectChip(it) } ?: Unit
    }

    private fun deselectChip(button: Button) {
        Timber.v("deselectChip(): id = ${button.id}; position = ${button.position}")
        button.isChecked = false
        getChoiceChipsAdapter()?.notifyItemChanged(button.position)
    }

    private fun getChipAdapterPosition(view: View): Int =
        binding.choiceChipsGroupButtons.buttonRowRecyclerview.getChildAdapterPosition(view)

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider,
        ): ChoiceChipsGroupViewHolder {
            // The view is not attached to the parent, because the RecyclerView attaches item views
            // itself.
            val binding = ChoiceChipsGroupBinding.inflate(parent.layoutInflater, parent, false)
            binding.eventHandler = actionHandler
            binding.stringProcessor = stringProcessor
            binding.templateItemStateProvider = templateItemStateProvider
            binding.lifecycleOwner = lifecycleOwner
            return ChoiceChipsGroupViewHolder(
                binding = binding,
                actionHandler = actionHandler,
                stringProcessor = stringProcessor,
                templateItemStateProvider = templateItemStateProvider,
            )
        }
    }
}
