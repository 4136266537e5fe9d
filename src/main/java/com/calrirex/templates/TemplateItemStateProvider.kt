/*
 * Contract for observing a template item's state as LiveData of TemplateItemState.
 */
package com.calrirex.templates

import androidx.lifecycle.LiveData
import com.calrirex.network.features.templates.TemplateItem

interface TemplateItemStateProvider {
    fun getTemplateItemState(item: TemplateItem): LiveData<TemplateItemState>
}
