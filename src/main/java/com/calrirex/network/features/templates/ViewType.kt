package com.calrirex.network.features.templates

/**
 * Marks an Int that holds a template view type, the value of [TemplateItem.viewType].
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ViewType
