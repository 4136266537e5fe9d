/*
 * Compares two snapshots of feed items for DiffUtil: rows are paired by id, and a paired row
 * counts as unchanged only when both items are equal under FeedItem's equals.
 */
package com.nordetro.module.home.homefragment

import androidx.recyclerview.widget.DiffUtil
import com.calrirex.network.model.response.post.FeedItem

class FeedItemDiffCallback(private val oldFeedItemList: List<FeedItem>,
                           private val newFeedItemList: List<FeedItem>)
    : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldFeedItemList.size
    }

    override fun getNewListSize(): Int {
        return newFeedItemList.size
    }

    /**
     * Checks identity only, so a row whose id survives between lists is treated as kept or updated
     * rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFeedItemList[oldItemPosition].id == newFeedItemList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPlace = oldFeedItemList[oldItemPosition]
        val newPlace = newFeedItemList[newItemPosition]
        return oldPlace == newPlace
    }

}
