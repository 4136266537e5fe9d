package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.SelectableRow
import com.calrirex.network.features.templates.TemplateItem
import timber.log.Timber

/**
 * A SelectableRow matches by its parent group id, never by its own id; every other item matches by
 * id.
 */
internal class TemplateIdMatcher(private val templateId: String?) : (TemplateItem) -> Boolean {

    override fun invoke(it: TemplateItem) = when (it) {
        is SelectableRow -> {
            Timber.d(
                "findTemplate(): selectableRow => " +
                "id = %s; parentSelectionGroupId = %s; checked = %b",
                it.id,
                it.parentSelectionGroupId,
                it.isChecked
            )
            // All rows of the same group match one id, whether checked or not.
            it.parentSelectionGroupId == templateId
        }
        else -> it.id == templateId
    }
}
