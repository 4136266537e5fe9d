package com.nordetro.common.repositories

/**
 * Base interface for repository.
 */
interface BaseRepository {

    /**
     * Enforces a data source update.
     */
    fun forceUpdate() {}

    /**
     * Disposes already active operations.
     */
    fun dispose() {}
}
