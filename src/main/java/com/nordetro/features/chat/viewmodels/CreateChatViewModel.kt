/*
 * Creates a group chat through ChatRepository and, when an image is given, sets it as the channel
 * cover before reporting. Progress goes through a single StateFlow of Resource values. createChat
 * resets it to Loading and asks the repository for a channel id. A null id becomes Error. With no
 * image the id is published as Success; with an image, updateChannelImage fetches the Sendbird
 * channel, uploads the file and then publishes Success or Error from the SDK callbacks.
 */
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
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.uikit.utils.FileUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateChatViewModel(application: Application,
                          private val chatRepository: ChatRepository): BaseAndroidViewModel(application, chatRepository) {


    class Factory(private val application: Application,
                  private val chatRepository: ChatRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a CreateChatViewModel from the stored application and repository for whatever
         * class is requested; the cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CreateChatViewModel(
                application
                ,chatRepository) as T
        }
    }

    /**
     * Starts at Loading, so collectors see Loading before any createChat call.
     */
    private val createdChatIdInternal: MutableStateFlow<Resource<String>> = MutableStateFlow(Resource.Loading())
    val createdChannelId: StateFlow<Resource<String>> = createdChatIdInternal.asStateFlow()

    fun createChat(userIds: List<String>, channelName: String? = null, mediaUri: Uri? = null) {
        Timber.d("createChat(): userIds = %s; channelName = %s; channelImage = %s", userIds, channelName, mediaUri)
        viewModelScope.launch {
            // Each call resets the state, so a collector of an earlier result sees Loading again
            // while the new chat is created.
            createdChatIdInternal.value = Resource.Loading()
            // A null id from the repository means creation failed. A non-null id is also used as
            // the channel URL for the lookup below.
            val channelId =chatRepository.createChat(userIds, channelName)
            if (channelId != null) {
                if (mediaUri != null) {
                    // With an image, success is published only later from the SDK callback, after
                    // this coroutine has already finished.
                    updateChannelImage(channelId, mediaUri)
                } else {
                    createdChatIdInternal.value = Resource.Success(channelId)
                }
            } else {
                createdChatIdInternal.value = Resource.Error()
            }
        }
    }

    private fun updateChannelImage(channelId: String, mediaUri: Uri) {
        Timber.d("updateChannelImage(): channelId = $channelId; mediaUri = $mediaUri")
        // The Sendbird callback runs asynchronously outside viewModelScope.
        GroupChannel.getChannel(channelId) { channel, e ->
            if (e != null) {
                // Error!
                Timber.w(e)
                // On a lookup failure or a null channel an Error carrying the created channel's id
                // is emitted.
                createdChatIdInternal.value = Resource.Error(data = channelId)
                return@getChannel
            }

            if (channel == null) {
                createdChatIdInternal.value = Resource.Error(data = channelId)
                return@getChannel
            }

            val params = GroupChannelUpdateParams()
            // The Uri is copied to a file through the application context so it can be sent as the
            // cover image.
            params.coverImage = FileUtils.uriToFile(getApplication(), mediaUri)

            // Success carries the updated channel's url, while Error carries the original id.
            channel.updateChannel(params) { groupChannel, i ->
                Timber.d("updateChannelImage(): updated channel = $groupChannel")
                if (groupChannel != null) {
                    val id = groupChannel.url
                    if (id != null){
                        createdChatIdInternal.value = Resource.Success(id)
                    }
                }
                // This check runs after the success branch, so an exception overrides any Success
                // set just above. If both arguments are null, the state stays at Loading.
                if (i != null) {
                    Timber.w(i)
                    createdChatIdInternal.value = Resource.Error(data = channelId)
                }
            }
            return@getChannel
        }
    }
}
