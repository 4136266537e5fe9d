package com.nordetro.features.search.data.db

import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nordetro.features.search.data.RecentSearch

/**
 * Recent search results, newest first. Saving an item again replaces it and moves it to the top.
 */
@Dao
abstract class RecentSearchResultDao {

    /**
     * item_id is the primary key, so a second insert of the same item overwrites the stored row
     * rather than adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insert(recentSearchResult: RecentSearchResult)

    /**
     * An item moves to the top only if the caller gives it a newer updatedAt; createdAt plays no
     * part in the order.
     */
    @Query("SELECT * FROM recent_search_results ORDER BY updated_at DESC")
    protected abstract fun getRecentSearchResultsFactory(): DataSource.Factory<Int, RecentSearchResult>

    @Query("DELETE FROM recent_search_results WHERE item_id = :itemId")
    abstract suspend fun deleteRecentSearchResult(itemId: String)

    @Query("DELETE FROM recent_search_results")
    abstract suspend fun deleteRecentSearchResults()

    /**
     * COUNT(*) always yields exactly one row, which is 0 on an empty table.
     */
    @Query("SELECT COUNT(*) FROM recent_search_results")
    abstract suspend fun getRecentSearchResultCount(): Int

    /**
     * The item type becomes its ordinal here, in the RecentSearchResult constructor.
     */
    suspend fun insertRecentSearchResult(recentSearchResult: RecentSearch.Result) =
        insert(RecentSearchResult(recentSearchResult))

    /**
     * A new paging source each call, as a Pager's factory needs.
     */
    fun getRecentSearchResults(): PagingSource<Int, RecentSearch.Result> =
        getRecentSearchResultsFactory().map { it.toRecentSearchResult() }.asPagingSourceFactory().invoke()
}
