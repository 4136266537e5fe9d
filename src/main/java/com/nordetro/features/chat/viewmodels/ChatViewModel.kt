package com.nordetro.features.chat.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseAndroidViewModel
import com.nordetro.features.chat.repositories.ChatRepository
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.uikit.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Creates chat channels.
 */
class ChatViewModel(
    application: Application, private val chatRepository: ChatRepository
) : BaseAndroidViewModel(application, chatRepository) {
    private val createdChatIdInternal = MutableStateFlow<Resource<String>>(Resource.Loading())

    /** StateFlow that contains a [Resource] with a [String] to indicate the result of creating a chat channel. */
    val createdChannelId: StateFlow<Resource<String>> = createdChatIdInternal.asStateFlow()

    /**
     * Creates a chat channel.
     * @param userIds A list of [String]s that represents a list of user IDs.
     * @param channelName A [String] of a channel name.
     * @param mediaUri A [Uri] that represents the location of an image.
     */
    fun createChat(userIds: List<String>, channelName: String? = null, mediaUri: Uri? = null) {
        Timber.d("createChat(): userIds = %s; channelName = %s; channelImage = %s", userIds, channelName, mediaUri)
        viewModelScope.launch {
            // Reset to Loading so a repeated call does not leave the previous result visible.
            createdChatIdInternal.value = Resource.Loading()
            // A null channel ID from the repository means creation failed and becomes an error
            // state.
            chatRepository.createChat(userIds, channelName)?.also { channelId ->
                if (mediaUri != null) {
                    // With an image, success is deferred until the cover update finishes, so
                    // observers get the ID only after the image is set.
                    updateChannelImage(channelId = channelId, mediaUri = mediaUri)
                } else {
                    createdChatIdInternal.value = Resource.Success(data = channelId)
                }
            } ?: run {
                createdChatIdInternal.value = Resource.Error()
            }
        }
    }

    private suspend fun updateChannelImage(channelId: String, mediaUri: Uri) {
        // The callback-based calls return at once, so this function completes before the image
        // update does.
        withContext(Dispatchers.IO) {
            Timber.d("updateChannelImage(): channelId = $channelId; mediaUri = $mediaUri")
            GroupChannel.getChannel(
                channelId,
                object : GroupChannelCallbackHandler {
                    override fun onResult(groupChannel: GroupChannel?, e: SendbirdException?) {
                        // A failed channel lookup is logged and published as an error state that
                        // still carries the created channel's ID.
                        e?.let {
                            Timber.w(it, "Unable to get Sendbird channel: $channelId")
                            createdChatIdInternal.value = Resource.Error(data = channelId)
                        } ?: run {
                            val params = GroupChannelUpdateParams().apply {
                                // uriToFile runs inside the Sendbird callback, which may not be on
                                // the IO dispatcher, so the file copy can happen on whatever
                                // thread delivers the result.
                                coverImage = FileUtils.uriToFile(getApplication(), mediaUri)
                            }
                            groupChannel?.updateChannel(
                                params,
                                object : GroupChannelCallbackHandler {
                                    override fun onResult(
                                        groupChannel: GroupChannel?, e: SendbirdException?
                                    ) {
                                        Timber.d("updateChannelImage(): updated channel = $groupChannel")
                                        // Success is published only when the update returns a
                                        // channel URL; otherwise an error state carrying the
                                        // created channel's ID is published.
                                        groupChannel?.url?.also { url ->
                                            createdChatIdInternal.value = Resource.Success(data = url)
                                        } ?: run {
                                            createdChatIdInternal.value = Resource.Error(data = channelId)
                                        }
                                        e?.let {
                                            Timber.w(it, "Unable to update Sendbird channel image")
                                        }
                                    }
                                })
                        }
                    }
                })
        }
    }

    class Factory(
        private val application: Application, private val chatRepository: ChatRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a ChatViewModel whatever class is requested; the unchecked cast fails
            // for any other type.
            return ChatViewModel(application, chatRepository) as T
        }
    }
}
