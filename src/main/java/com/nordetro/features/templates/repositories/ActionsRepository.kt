/*
 * Declares a store of Action objects that can read or remove the first action or all of them,
 * append one action or a list, and clear everything.
 */
package com.nordetro.features.templates.repositories

import com.calrirex.network.features.templates.Action
import com.nordetro.common.repositories.BaseRepository

interface ActionsRepository: BaseRepository {
    fun getAction(): Action?
    fun getActions(): List<Action>
    fun isEmpty(): Boolean
    fun popAction(): Action?
    fun popActions(): List<Action>
    fun pushAction(action: Action)
    fun pushActions(actions: List<Action>?)
    fun clearActions()

}
