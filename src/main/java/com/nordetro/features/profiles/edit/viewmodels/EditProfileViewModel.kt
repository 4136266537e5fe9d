/*
 * Loads the current user from the session manager and exposes it as LiveData, together with toast
 * messages, an email-check flag and a one-time save result. Saving takes one of two paths. With an
 * image file, the file is uploaded first and the returned URL is posted to profileImageUrl, whose
 * forever observer then sends the stored entered data with that URL. Without a file, the data is
 * sent at once. The entered data is stored before the upload so the observer can read it later,
 * and onCleared clears both CompositeDisposables and removes the observer.
 */
package com.nordetro.features.profiles.edit.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.shared.Resource as NetworkResource
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.common.viewmodels.BaseAndroidViewModel
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.profiles.edit.data.UserEnteredProfileData
import com.nordetro.features.profiles.edit.repositories.EditProfileRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import java.io.File

import timber.log.Timber

class EditProfileViewModel(
    application: Application,
    private val sessionManager: SessionManager,
    private val editProfileRepository: EditProfileRepository,
) : BaseAndroidViewModel(application, editProfileRepository) {

    /**
     * Whatever modelClass is requested, this builds an EditProfileViewModel, so the unchecked cast
     * only matches when callers ask for that class.
     */
    class Factory(
        private val application: Application,
        private val sessionManager: SessionManager,
        private val editProfileRepository: EditProfileRepository,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditProfileViewModel(
                application = application,
                sessionManager = sessionManager,
                editProfileRepository = editProfileRepository,
            ) as T
        }

    }

    /**
     * Set by the public updateUser before any upload and read later by profileImageUrlObserver; a
     * null value sends null for every text field.
     */
    private var userEnteredProfileData: UserEnteredProfileData? = null

    private val userInternal = MutableLiveData<Resource<User>>()

    val user: LiveData<Resource<User>>
        get() = userInternal

    private val toastMessageInternal = MutableLiveData<String>()

    val toastMessage: LiveData<String>
        get() = toastMessageInternal

    /**
     * Starts false and stays so until validateEmailWithBackend posts a result.
     */
    private val canSendEmailToApiInternal = MutableLiveData<Boolean>(false)

    val canSendEmailToApi
        get() = canSendEmailToApiInternal as LiveData<Boolean>

    /**
     * Each save posts a new SingleEvent: true on a backend Success, false on a backend Error.
     */
    private val changesSavedInternal = MutableLiveData<SingleEvent<Boolean>>()

    val changesSaved
        get() = changesSavedInternal as LiveData<SingleEvent<Boolean>>

    /**
     * Receives upload URLs; because it is observed forever from init, every posted value triggers
     * a user update.
     */
    private val profileImageUrl = MutableLiveData<String>()

    /**
     * Once an uploaded image URL arrives, the stored profile data
     * is sent to the backend together with it.
     */
    private val profileImageUrlObserver = Observer<String> { filename ->
        updateUser(
            firstName = userEnteredProfileData?.firstName,
            lastName = userEnteredProfileData?.lastName,
            email = userEnteredProfileData?.email,
            bio = userEnteredProfileData?.bio,
            profileImageUrl = filename,
        )
    }

    private val getUserDisposable = CompositeDisposable()
    private val updateUserDisposable = CompositeDisposable()

    init {
        // Each emission's NetworkResource state is mapped to the app's Resource. No schedulers are
        // set here, so every LiveData write uses postValue, which accepts calls from any thread.
        sessionManager.getCurrentUser()
            .subscribeBy(
                onNext = { user: NetworkResource<User> ->
                    when (user) {
                        is NetworkResource.Success<User> -> {
                            // The !! throws if a Success carries no data.
                            userInternal.postValue(Resource.Success(user.data!!))
                        }
                        is NetworkResource.Error<User> -> {
                            userInternal.postValue(
                                Resource.Error(
                                    message = user.message,
                                    data = user.data
                                )
                            )
                            // The backend message is shown when present; otherwise the generic
                            // error string is used.
                            if (user.message != null) {
                                toastMessageInternal.postValue(user.message)
                            } else {
                                toastMessageInternal.postValue(getApplication<Application>().getString(R.string.error))
                            }
                        }
                        is NetworkResource.Loading<User> -> {
                            userInternal.postValue(Resource.Loading(data = user.data))
                        }
                    }
                },
                onError = { throwable ->
                    userInternal.postValue(Resource.Error(message = throwable.message))
                    if (throwable.message != null) {
                        toastMessageInternal.postValue(throwable.message)
                    } else {
                        toastMessageInternal.postValue(getApplication<Application>().getString(R.string.error))
                    }
                }
            ).addTo(getUserDisposable)

        // observeForever has no LifecycleOwner to detach it, so the matching removeObserver in
        // onCleared is required.
        profileImageUrl.observeForever(profileImageUrlObserver)
    }

    override fun onCleared() {
        super.onCleared()

        // clear disposes the current subscriptions while leaving each container usable.
        getUserDisposable.clear()
        updateUserDisposable.clear()

        profileImageUrl.removeObserver(profileImageUrlObserver)
    }

    /**
     * A new profile image is uploaded first; the user itself is
     * updated once the uploaded image URL arrives.
     */
    fun updateUser(userEnteredProfileData: UserEnteredProfileData?, profileImage: File?) {
        Timber.d("updateUser: userEnteredProfileData = $userEnteredProfileData, profileImage = $profileImage")

        // Stored before either branch, because the image path only reaches the backend later,
        // through profileImageUrlObserver reading this field.
        this.userEnteredProfileData = userEnteredProfileData

        // If the user provides an image, upload that first.
        // Otherwise, update the user directly.
        if (profileImage != null) {
            uploadProfileImage(profileImage)
        } else {
            updateUser(
                firstName = userEnteredProfileData?.firstName,
                lastName = userEnteredProfileData?.lastName,
                email = userEnteredProfileData?.email,
                bio = userEnteredProfileData?.bio,
                profileImageUrl = null,
            )
        }
    }

    fun validateEmailWithBackend(email: String) {
        /* An unchanged email needs no check by the backend. */
        val existingEmail = user.value?.data?.email
        if (email == existingEmail) {
            canSendEmailToApiInternal.postValue(true)
            return
        }

        // verifyEmail runs inside a coroutine tied to this view model, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            val emailIsValid =
                editProfileRepository.verifyEmail(
                    email = email,
                )

            canSendEmailToApiInternal.postValue(emailIsValid)
        }
    }

    private fun uploadProfileImage(filename: File) {
        viewModelScope.launch {
            // A non-null URL is posted to profileImageUrl, which triggers the observer and the
            // save. A null result only shows a toast, and no profile update is sent.
            editProfileRepository.uploadProfileImage(filename)?.let { profileImageUrl.postValue(it) }
                ?: toastMessageInternal.postValue(
                    getApplication<Application>().getString(R.string.could_not_upload_photo_please_try_again)
                )
        }
    }

    private fun updateUser(
        firstName: String?,
        lastName: String?,
        email: String?,
        bio: String?,
        profileImageUrl: String?
    ) {
        // Only the profile fields are passed; fullName, countryCode, phoneNumber and
        // verificationCode are sent as null. The request runs on the io scheduler and results
        // arrive on the main thread.
        sessionManager.updateCurrentUser(
            firstName = firstName,
            lastName = lastName,
            fullName = null,
            countryCode = null,
            phoneNumber = null,
            verificationCode = null,
            email = email,
            bio = bio,
            profileImageUrl = profileImageUrl
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { resource: NetworkResource<User> ->
                    when (resource) {
                        is NetworkResource.Success -> {
                            // Clearing the container after the first Success or Error ends this
                            // subscription. Loading and any other state fall through the empty
                            // else branch.
                            changesSavedInternal.postValue(SingleEvent(true))
                            updateUserDisposable.clear()
                        }
                        is NetworkResource.Error -> {
                            // A backend Error reports false and a toast but leaves user unchanged.
                            changesSavedInternal.postValue(SingleEvent(false))
                            if (resource.message != null) {
                                toastMessageInternal.postValue(resource.message)
                            } else {
                                toastMessageInternal.postValue(getApplication<Application>().getString(R.string.error))
                            }
                            updateUserDisposable.clear()
                        }
                        else -> {}
                    }
                },
                onError = {
                    userInternal.postValue(Resource.Error(data = null, message = it.message))
                    if (it.message != null) {
                        // By this point the stream failure has also replaced user with an Error
                        // that holds no data, and this subscription stays in updateUserDisposable
                        // until the next clear.
                        toastMessageInternal.postValue(it.message)
                    } else {
                        toastMessageInternal.postValue(getApplication<Application>().getString(R.string.error))
                    }
                }
            ).addTo(updateUserDisposable)
    }

}
