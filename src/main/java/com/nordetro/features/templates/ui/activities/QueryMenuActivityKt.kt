/*
 * Helpers for QueryMenuActivity: one builds the analytics params for an option click, and the
 * other turns selected name/value pairs into the parcelable list the activity returns.
 */
@file:JvmName("QueryMenuActivityKt")

package com.nordetro.features.templates.ui.activities

import com.calrirex.analytics.data.extendWith
import com.calrirex.network.features.menus.QueryMenuOption
import com.calrirex.network.features.menus.QueryMenuSection
import com.calrirex.network.features.menus.QueryParam

internal fun QueryMenuOption.toEventParams(
    section: QueryMenuSection,
    additionalParams: Map<String, Any>?
) = mapOf(
    "button_text" to title,
    "section_name" to section.analyticsName
).extendWith(additionalParams)

/**
 * Builds an ArrayList because putParcelableArrayListExtra takes that type.
 */
internal fun List<Pair<String, String>>.toQueryParams() =
    ArrayList(map { QueryParam(it.first, it.second) })
