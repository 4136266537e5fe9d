/*
 * Provides template item state by passing each request straight to a
 * TemplatesStateLocalDataSource. By default that source is built from the same context, but
 * another one can be passed to the constructor.
 */
package com.nordetro.features.templates.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplateItemState
import com.nordetro.features.templates.providers.TemplatesStateLocalDataSource

class TemplatesStateRepositoryDefault(
    private val context: Context,
    private val localDataSource: TemplatesStateLocalDataSource = TemplatesStateLocalDataSource(context)
): TemplatesStateRepository {
    override fun getTemplateItemState(item: TemplateItem): LiveData<TemplateItemState> {
        return localDataSource.getTemplateItemState(item)
    }
}
