/*
 * Keeps a process-wide, insertion-ordered set of activity entries. Add and remove build an Entry
 * from the activity's identity hash, instance id and component name, so a removal matches only
 * when all three equal the added entry. firstOrNull and lastOrNull return the oldest and newest
 * entries still present.
 */
package com.nordetro.navigation

import android.content.ComponentName
import android.os.Parcelable
import com.nordetro.common.ui.activities.BaseActivity
import kotlinx.parcelize.Parcelize

object ActivityHistory {

    @Parcelize
    data class Entry(
        val id: Int,
        val uuid: String,
        val componentName: ComponentName
    ) : Parcelable

    private val historyEntries = mutableSetOf<Entry>()

    @JvmStatic
    fun add(activity: BaseActivity): Boolean = historyEntries.add(activity.toHistoryEntry())

    @JvmStatic
    fun remove(activity: BaseActivity): Boolean = historyEntries.remove(activity.toHistoryEntry())

    @JvmStatic
    fun firstOrNull(): Entry? = historyEntries.firstOrNull()

    @JvmStatic
    fun lastOrNull(): Entry? = historyEntries.lastOrNull()

    private fun BaseActivity.toHistoryEntry() =
        Entry(
            id = System.identityHashCode(this),
            uuid = instanceId.toString(),
            componentName = componentName
        )
}
