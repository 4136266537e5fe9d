/*
 * Holds the state of a poll attached to a message, with mutable properties that can be reassigned
 * only inside the module, so vote events can update the object in place. applyPollVoteEvent checks
 * the poll id, passes the event to the options and then merges the event's raw JSON into the poll.
 * The companion offers entry points that create or fetch polls through the poll manager, plus byte
 * serialization through one shared ByteSerializer that is rebuilt with the current main context.
 * Equality and hashing use only id and messageId, so copies with different state compare equal.
 */
package com.sendbird.android.poll

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PollHandler
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.PollCreateParams
import com.sendbird.android.params.PollRetrievalParams
import com.sendbird.android.shadow.com.google.gson.JsonObject

class Poll(
  private val context: SendbirdContext,
  val id: Long,
  val messageId: Long,
  title: String,
  data: PollData?,
  voterCount: Long,
  options: List<PollOption>,
  createdBy: String?,
  allowUserSuggestion: Boolean,
  allowMultipleVotes: Boolean,
  createdAt: Long,
  updatedAt: Long,
  closeAt: Long,
  status: PollStatus,
  votedPollOptionIds: List<Long>,
) {
  /**
   * Code outside the module can read these properties but cannot assign them; inside it they
   * change through applyJson and the other internal paths.
   */
  var title: String = title
    internal set

  var data: PollData? = data
    internal set

  var voterCount: Long = voterCount
    internal set

  var options: List<PollOption> = options
    internal set

  var createdBy: String? = createdBy
    internal set

  var allowUserSuggestion: Boolean = allowUserSuggestion
    internal set

  var allowMultipleVotes: Boolean = allowMultipleVotes
    internal set

  var createdAt: Long = createdAt
    internal set

  var updatedAt: Long = updatedAt
    internal set

  var closeAt: Long = closeAt
    internal set

  var status: PollStatus = status
    internal set

  var votedPollOptionIds: List<Long> = votedPollOptionIds
    internal set

  /**
   * If the event is for a different poll, this returns false and changes nothing. Otherwise every
   * option gets the event and decides for itself whether it applies. After that the raw JSON
   * updates this poll's own fields, and the method returns true.
   */
  fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
    if (id != event.pollId) {
      Logger.w("current poll id is $id but tried to apply VOTE with poll id ${event.pollId}")
      return false
    }

    for (option in options) {
      option.applyPollVoteEvent(event)
    }

    applyJson(event.rawJson)
    return true
  }

  fun serialize(): ByteArray {
    return serializer.serialize(this)
  }

  /**
   * Compares the latest update time of this poll and its options
   * with the given update time and options.
   */
  private fun isNewerThan(
    otherUpdatedAt: Long,
    otherOptions: List<PollOption>
  ): Boolean {
    // Each side is scored by its latest timestamp, taken from the poll or from any of its options,
    // with -1 used when the option list is empty. Example: a poll with updatedAt 100 and options
    // up to 150 scores 150, another with 120 and no options scores 120, so the result is true. A
    // tie returns false.
    return maxOf(updatedAt, options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1L) >
      maxOf(otherUpdatedAt, otherOptions.maxByOrNull { it.updatedAt }?.updatedAt ?: -1L)
  }

  /**
   * Any argument left out takes this poll's value, so list arguments keep pointing at the same
   * list objects, and the context is always reused.
   */
  internal fun copy(
    id: Long = this.id,
    messageId: Long = this.messageId,
    title: String = this.title,
    data: PollData? = this.data,
    voterCount: Long = this.voterCount,
    options: List<PollOption> = this.options,
    createdBy: String? = this.createdBy,
    allowUserSuggestion: Boolean = this.allowUserSuggestion,
    allowMultipleVotes: Boolean = this.allowMultipleVotes,
    createdAt: Long = this.createdAt,
    updatedAt: Long = this.updatedAt,
    closeAt: Long = this.closeAt,
    status: PollStatus = this.status,
    votedPollOptionIds: List<Long> = this.votedPollOptionIds,
  ): Poll {
    return Poll(
      context = context,
      id = id,
      messageId = messageId,
      title = title,
      data = data,
      voterCount = voterCount,
      options = options,
      createdBy = createdBy,
      allowUserSuggestion = allowUserSuggestion,
      allowMultipleVotes = allowMultipleVotes,
      createdAt = createdAt,
      updatedAt = updatedAt,
      closeAt = closeAt,
      status = status,
      votedPollOptionIds = votedPollOptionIds,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass means a subclass instance never equals a Poll.
    if (javaClass != other?.javaClass) return false

    other as Poll

    if (id != other.id) return false
    if (messageId != other.messageId) return false
    return true
  }

  /**
   * Uses the same two fields as equals, so equal polls always hash alike.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + messageId.hashCode()
    return result
  }

  override fun toString(): String {
    return "Poll(id=$id, messageId=$messageId, title='$title', data=$data, voterCount=$voterCount, options=$options, createdBy=$createdBy, allowUserSuggestion=$allowUserSuggestion, allowMultipleVotes=$allowMultipleVotes, createdAt=$createdAt, updatedAt=$updatedAt, closeAt=$closeAt, status=$status, votedPollOptionIds=$votedPollOptionIds)"
  }

  companion object {
    const val POLL_DEFAULT_ID: Long = -1L
    const val POLL_DEFAULT_TS: Long = -1L

    private val serializer = object : ByteSerializer<Poll>() {
      override fun toJson(instance: Poll): JsonObject {
        return instance.toJson()
      }

      override fun fromJson(jsonObject: JsonObject): Poll {
        // Each rebuilt poll is bound to the context of the main instance current at the time of
        // deserialization.
        return newInstance(SendbirdChat.sendbirdChatMain(false).context, jsonObject)
      }
    }

    @JvmStatic
    fun buildFromSerializedData(data: ByteArray): Poll? {
      // If the first deserialize call yields null, the same bytes are tried again with the false
      // flag.
      return serializer.deserialize(data) as Poll?
        ?: serializer.deserialize(data, false)
    }

    @JvmStatic
    fun create(params: PollCreateParams, handler: PollHandler) {
      val pollManager = SendbirdChat.sendbirdChatMain.pollManager
      // The manager receives params.copy() rather than the caller's object, and the result or
      // error is sent to the handler through runOnThreadOption.
      return pollManager.createPoll(params.copy()) { poll: Poll?, e: SendbirdException? ->
        handler.runOnThreadOption { it.onResult(poll, e) }
      }
    }

    @JvmStatic
    fun get(params: PollRetrievalParams, handler: PollHandler) {
      val pollManager = SendbirdChat.sendbirdChatMain.pollManager
      return pollManager.getPoll(params.copy()) { poll: Poll?, e: SendbirdException? ->
        handler.runOnThreadOption { it.onResult(poll, e) }
      }
    }
  }
}
