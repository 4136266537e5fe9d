/*
 * Declares how callers get observable state for a template item, and maps a configured state
 * transition to a TemplateItemState with only the matching flag set.
 */
package com.nordetro.features.templates.providers

import androidx.lifecycle.LiveData
import com.calrirex.network.features.templates.LocalStateConfiguration
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplateItemState

interface TemplatesStateDataSource {
    fun getTemplateItemState(templateItem: TemplateItem) : LiveData<TemplateItemState>
}

// Event
internal fun LocalStateConfiguration.StateTransition.toTemplateItemState(transitionTo: Boolean): TemplateItemState {
    // CHECKED sets only checked, and DISABLED sets only disabled, to transitionTo. Because this
    // when has no else branch, any new enum value must be handled here before the code compiles.
    return when (this) {
        LocalStateConfiguration.StateTransition.CHECKED -> TemplateItemState(checked = transitionTo)
        LocalStateConfiguration.StateTransition.DISABLED -> TemplateItemState(disabled = transitionTo)
    }
}
