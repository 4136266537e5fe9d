/*
 * Holds actions in an in-memory list used first-in, first-out. Pushes append to the end, while
 * getAction and popAction work on the front and return null when the list is empty. A single
 * shared instance is created lazily by getInstance using double-checked locking.
 */
package com.nordetro.features.templates.repositories

import com.calrirex.network.features.templates.Action

class CompletionActionsRepository: ActionsRepository {

    private val actionStorage = mutableListOf<Action>()

    override fun isEmpty(): Boolean {
        return actionStorage.isEmpty()
    }

    override fun getAction(): Action? {
        return actionStorage.firstOrNull()
    }

    override fun popAction(): Action? {
        return actionStorage.removeFirstOrNull()
    }

    override fun getActions(): List<Action> {
        return actionStorage.toList()
    }

    override fun popActions(): List<Action> {
        // getActions returns a copy, so the list handed back keeps its contents after clearActions
        // empties the storage.
        val pushActions = getActions()
        clearActions()
        return pushActions
    }

    override fun pushAction(action: Action) {
        actionStorage.add(action)
    }

    /**
     * A null list is ignored instead of being treated as an error.
     */
    override fun pushActions(actions: List<Action>?) {
        if (actions != null) {
            actionStorage.addAll(actions)
        }
    }

    override fun clearActions() {
        actionStorage.clear()
    }

    companion object {
        @Volatile
        private var instance: CompletionActionsRepository? = null
        /**
         * The volatile field allows a lock-free first read, and the second check inside
         * synchronized stops two threads from each creating an instance.
         */
        fun getInstance(): CompletionActionsRepository = instance
            ?: synchronized(this) {
                instance
                    ?: CompletionActionsRepository().apply {
                        instance = this
                    }
            }
    }
}
