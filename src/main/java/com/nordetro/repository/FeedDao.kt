/*
 * Contract for a feed store that exposes all feed items as an observable, offers add, update and
 * remove, and triggers home-feed fetches.
 */
package com.nordetro.repository

import com.calrirex.network.model.response.post.FeedItem
import io.reactivex.Observable

interface FeedDao {
    fun getAll(): Observable<RxCombinedItem<List<FeedItem>>>

    fun add(feedItem: FeedItem)

    fun update(feedItem: FeedItem, position: Int)

    fun remove(feedItem: FeedItem)

    fun getLastRespondedAt():String?

    fun fetchHomeFeeds(isReset: Boolean)

    fun fetchLatestHomeFeeds()
}
