/*
 * Turns a JSON change-log response for polls into the updated polls, the ids of deleted polls, a
 * continuation token and a flag for more pages. The secondary constructor feeds the response
 * through the companion parsers. Missing or unusable list entries are tolerated, but a missing
 * "next" or "has_more" field makes construction throw SendbirdMalformedDataException.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getValueOrNull
import com.sendbird.android.internal.utils.messageBuilder
import com.sendbird.android.poll.Poll
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean,
) {
    constructor(context: SendbirdContext, response: JsonObject) : this(
        updatedPolls = parseUpdatedPolls(context, response),
        deletedPollIds = parseDeletedPollIds(response),
        token = parseToken(response),
        hasMore = parseHasMore(response),
    )

    /**
     * Newest updatedAt among the updated polls, or 0 when there are none. For example, polls
     * updated at 100 and 250 give 250. It is read only by toString.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0

    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=$updatedPolls, " +
            "deletedPollIds=$deletedPollIds, " +
            "token='$token', " +
            "hasMore=$hasMore, " +
            "latestUpdatedTs=$latestUpdatedTs" +
            "}"
    }

    companion object {
        private fun parseUpdatedPolls(context: SendbirdContext, response: JsonObject): List<Poll> {
            // Elements that are not JSON objects are skipped before each Poll is built, and an
            // absent "updated" array yields an empty list.
            return response.getValueOrNull<JsonArray>("updated")
                ?.mapNotNull { node -> node.getValueOrNull<JsonObject>() }
                .orEmpty()
                .map { node -> Poll.newInstance(context, node) }
        }

        private fun parseDeletedPollIds(response: JsonObject): List<Long> {
            // Entries for which getValueOrNull yields null are dropped rather than failing the
            // whole result.
            return response.getValueOrNull<JsonArray>("deleted")
                ?.mapNotNull { node -> node.getValueOrNull<Long>() }
                .orEmpty()
        }

        private fun parseToken(response: JsonObject): String {
            // Unlike the lists, the token has no default, so a response without "next" is
            // rejected.
            return response.getValueOrNull<String>("next")
                ?: throw SendbirdMalformedDataException(messageBuilder("String", "next", response))
        }

        private fun parseHasMore(response: JsonObject): Boolean {
            return response.getValueOrNull<Boolean>("has_more")
                ?: throw SendbirdMalformedDataException(messageBuilder("Boolean", "has_more", response))
        }
    }
}
