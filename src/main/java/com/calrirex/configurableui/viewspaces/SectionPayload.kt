/*
 * RecyclerView change payload sent for section rebinds.
 */
package com.calrirex.configurableui.viewspaces

data class SectionPayload(
    val notifySectionsChanged: Boolean = false,
)
