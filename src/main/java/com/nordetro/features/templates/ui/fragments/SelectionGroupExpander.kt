package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.SelectionGroup
import com.calrirex.network.features.templates.TemplateItem
import kotlin.sequences.Sequence
import timber.log.Timber

/**
 * Replaces a SelectionGroup by its selectable templates; every other item passes through
 * unchanged, so flattening keeps non-group items.
 */
internal object SelectionGroupExpander : (TemplateItem) -> Sequence<TemplateItem> {

    override fun invoke(it: TemplateItem) = when (it) {
        is SelectionGroup -> {
            Timber.d(
                "findTemplate(): selectionGroup => id = %s; parentSelectionGroupId = %s",
                it.id,
                it.parentSelectionGroupId
            )
            // The group itself is not emitted, only its children.
            it.selectableTemplates.asSequence()
        }
        else -> sequenceOf(it)
    }
}
