/*
 * Holds one poll's state, built from a JSON object by fromJson. fromJson needs an "id" to
 * construct the Poll and then lets applyJson copy each known key into the matching property; keys
 * that are missing or of the wrong type leave the defaults in place, and any exception makes the
 * whole result null. Setters are internal or private, so outside the module the properties are
 * read-only. getTotalVoteCount reads through data, and logEvent sends an event for pollId through
 * the context's network layer by way of a background request queue.
 */
package com.sendbird.android.poll

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * The constructor is private, so instances are created only inside this class, through fromJson.
 */
class Poll private constructor(
    private val context: SendbirdContext,
    @get:Internal val pollId: Long
) {

    @ExperimentalPoll
    var title: String = ""
        internal set

    /**
     * Returns the [PollData] associated with the Poll.
     */
    @ExperimentalPoll
    var data: PollData? = null
        internal set

    @ExperimentalPoll
    var voterCount: Long = 0
        internal set

    @ExperimentalPoll
    fun getTotalVoteCount(): Long = data?.totalVoteCount ?: 0L

    @ExperimentalPoll
    var options: List<PollOption> = emptyList()
        internal set

    @ExperimentalPoll
    var createdBy: String = ""
        internal set

    @ExperimentalPoll
    var allowUserSuggestion: Boolean = false
        internal set

    @ExperimentalPoll
    var allowMultipleVotes: Boolean = false
        internal set

    /**
     * Indicates whether votes are anonymous to other users, allowing individual
     * voting choices to be hidden from participants.
     */
    @ExperimentalPoll
    var anonymous: Boolean = false
        private set

    @ExperimentalPoll
    var createdAt: Long = 0
        internal set

    @ExperimentalPoll
    var updatedAt: Long = 0
        internal set

    @ExperimentalPoll
    var closeAt: Long = 0
        internal set

    /**
     * Stays null until a status string that PollStatus.from recognizes is applied.
     */
    @ExperimentalPoll
    var status: PollStatus? = null
        internal set

    @ExperimentalPoll
    var votedPollOptionIds: List<Long> = emptyList()
        internal set

    companion object {
        /**
         * Any exception thrown while reading the id or applying fields is swallowed and turns into
         * a null Poll instead of reaching the caller.
         */
        @JvmSynthetic
        internal fun fromJson(
            context: SendbirdContext,
            obj: JsonObject
        ): Poll? = runCatching {
            // Returns from fromJson, not just the lambda, so a payload without "id" yields null
            // before any Poll is built.
            if (obj.has("id").not()) return null
            // The id is read with asLong, so a value that is not numeric throws inside runCatching
            // and fromJson returns null instead of a Poll.
            Poll(context, obj["id"].asLong).apply {
                applyJson(obj)
            }
        }.getOrNull()
    }

    /**
     * Logs an event for the poll.
     *
     * @param eventType The [PollEventType] defining the type of poll event.
     * @param metadata The metadata for the event.
     * @param completionHandler The [PollLogEventHandler] results.
     */
    @ExperimentalPoll
    fun logEvent(
        eventType: PollEventType,
        metadata: Map<String, String>,
        completionHandler: PollLogEventHandler,
    ) {
        // The network call runs through the request queue, off the calling thread; the handler is
        // also handed to the scheduler.
        Runnable {
            context.network.pollLogEvent(pollId, eventType, metadata, completionHandler)
        }.runOnBackgroundThreadFG(context, completionHandler) {
            requestQueue.submit(it)
        }
    }

    private fun applyJson(obj: JsonObject) {
        // Each field is overwritten only when its key is present and converts to the expected
        // type; otherwise the current value, or the default, stays.
        obj["title"]?.value<String>()?.let { title = it }
        // If PollData.create returns null, data keeps its previous value.
        obj["data"]?.value<JsonElement>()?.let { PollData.create(it) }?.let { data = it }
        obj["voter_count"]?.value<Long>()?.let { voterCount = it }
        // Entries that are not JSON objects are skipped, as are options PollOption.newInstance
        // returns null for; the order of the rest is kept. The list is replaced only when
        // "options" holds an array.
        obj["options"]?.jsonArray?.mapNotNull { json ->
            json.takeIf { it.isJsonObject }?.asJsonObject
        }?.mapNotNull { jsonObj ->
            PollOption.newInstance(context, jsonObj)
        }?.let {
            // An "options" array holding only entries that are not objects still sets options, to
            // an empty list, replacing any earlier options.
            options = it
        }
        obj["created_by"]?.value<String>()?.let { createdBy = it }
        obj["allow_user_suggestion"]?.value<Boolean>()?.let { allowUserSuggestion = it }
        obj["allow_multiple_votes"]?.value<Boolean>()?.let { allowMultipleVotes = it }
        obj["created_at"]?.value<Long>()?.let { createdAt = it }
        obj["updated_at"]?.value<Long>()?.let { updatedAt = it }
        obj["close_at"]?.value<Long>()?.let { closeAt = it }
        // A status string that PollStatus.from maps to null leaves the previous status untouched.
        obj["status"]?.value<String>()?.let { PollStatus.from(it) }?.let { status = it }
        // Ids that do not read as Long are dropped rather than failing the whole list.
        obj["voted_option_ids"]?.jsonArray?.mapNotNull {
            // An empty array yields an empty list, which clears the earlier voted ids.
            it.value<Long>()
        }?.let { votedPollOptionIds = it }
    }
}
