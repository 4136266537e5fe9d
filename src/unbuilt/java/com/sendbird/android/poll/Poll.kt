package com.sendbird.android.poll

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.shadow.com.google.gson.JsonObject

class Poll(
  private val context: SendbirdContext,
  val id: Long,
  val messageId: Long,
  _title: String,
  _data: PollData?,
  _voterCount: Long,
  _options: List<PollOption>,
  _createdBy: String?,
  _allowUserSuggestion: Boolean,
  _allowMultipleVotes: Boolean,
  _createdAt: Long,
  _updatedAt: Long,
  _closeAt: Long,
  _status: PollStatus,
  _votedPollOptionIds: List<Long>,
) {
  /**
   * Each property is publicly readable but writable only inside the module, so poll updates can
   * change the object in place while callers see read-only state.
   */
  var title: String = _title
    internal set

  var data: PollData? = _data
    internal set

  var voterCount: Long = _voterCount
    internal set

  var options: List<PollOption> = _options
    internal set

  var createdBy: String? = _createdBy
    internal set

  var allowUserSuggestion: Boolean = _allowUserSuggestion
    internal set

  var allowMultipleVotes: Boolean = _allowMultipleVotes
    internal set

  var createdAt: Long = _createdAt
    internal set

  var updatedAt: Long = _updatedAt
    internal set

  var closeAt: Long = _closeAt
    internal set

  var status: PollStatus = _status
    internal set

  var votedPollOptionIds: List<Long> = _votedPollOptionIds
    internal set

  companion object {
    /**
     * Shared sentinel of -1 for an id that has not been assigned.
     */
    const val POLL_DEFAULT_ID: Long = -1L
    const val POLL_DEFAULT_TS: Long = -1L

    /**
     * Round-trips a Poll through JSON: toJson delegates to the instance, and fromJson rebuilds it
     * with the context of the current SendbirdChat main instance rather than the context the
     * original Poll held.
     */
    private val serializer = object : ByteSerializer<Poll>() {
      override fun toJson(instance: Poll): JsonObject {
        return instance.toJson()
      }

      override fun fromJson(jsonObject: JsonObject): Poll {
        return newInstance(SendbirdChat.sendbirdChatMain(false).context, jsonObject)
      }
    }
  }
}
