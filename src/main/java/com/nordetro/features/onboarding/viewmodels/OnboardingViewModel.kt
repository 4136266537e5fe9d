/*
 * Runs the onboarding requests that register or update the user and that save or upload user keys.
 * registerUser and updateUser subscribe to SessionManager streams on the io scheduler and observe
 * them on the main thread. Each Resource result is turned into posts on three LiveData fields: a
 * loading flag, a true or false result event and an error message. Each flow keeps its own
 * CompositeDisposable, which is cleared on its first Success or Error and again in onCleared. User
 * key work goes to the repository inside viewModelScope coroutines, and the nested Factory passes
 * in the dependencies.
 */
package com.nordetro.features.onboarding.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.trackAction
import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.shared.Resource
import com.calrirex.network.features.templates.UserKey
import com.nordetro.R
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.common.viewmodels.BaseAndroidViewModel
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.onboarding.data.RegistrationDetails
import com.nordetro.features.userkeys.repositories.UserKeysRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingViewModel(
    application: Application,
    private val analytics: Analytics,
    private val sessionManager: SessionManager,
    private val userKeysRepository: UserKeysRepository
) : BaseAndroidViewModel(application, userKeysRepository){
    /**
     * Starts false, is set to true at the start of each request and is set back to false in
     * notifyUserError.
     */
    private val showLoadingInternal = MutableLiveData<Boolean>(false)
    val showLoading: LiveData<Boolean>
        get() = showLoadingInternal

    /**
     * Carries true after a Success and false after an Error or a stream failure, wrapped in
     * SingleEvent.
     */
    private val userUpdatedInternal = MutableLiveData<SingleEvent<Boolean>>()
    val userUpdated: LiveData<SingleEvent<Boolean>>
        get() = userUpdatedInternal

    private val errorMessageInternal = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = errorMessageInternal

    /**
     * Kept separate so that clearing one flow's subscription never cancels a request still running
     * in the other.
     */
    private val registerUserDisposable = CompositeDisposable()
    private val updateUserDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        // Disposing here stops callbacks from posting to LiveData once the ViewModel is cleared.
        registerUserDisposable.clear()
        updateUserDisposable.clear()
    }

    fun registerUser(registrationDetails: RegistrationDetails) {
        Timber.d("registerUser(): registrationDetails = $registrationDetails")

        showLoadingInternal.postValue(true)
        // Resource states other than Success and Error fall into the empty else branch and change
        // nothing, so the loading flag stays true until a terminal result arrives. The onError
        // path posts a failure but leaves the subscription in the composite.
        sessionManager.registerNewUser(registrationDetails)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { result: Resource<User> ->
                    when(result) {
                        is Resource.Success -> {
                            Timber.d("Newly registered user => ${result.data}")
                            analytics.trackAction(
                                "fb_mobile_complete_registration",
                                mapOf(
                                    "fb_registration_method" to "phone"
                                )
                            )

                            notifyUserUpdated()
                            // clear() disposes the subscription after its first terminal result,
                            // so later emissions are ignored, while the composite can still take
                            // the next registerUser call.
                            registerUserDisposable.clear()
                        }
                        is Resource.Error -> {
                            Timber.e("Cannot register a new user")
                            notifyUserError()

                            registerUserDisposable.clear()
                        }
                        else -> {}
                    }
                },
                onError = {
                    notifyUserError()
                }
            )
            .addTo(registerUserDisposable)
    }

    fun updateUser(registrationDetails: RegistrationDetails) {
        Timber.d("updateUser(): registrationDetails = $registrationDetails")

        showLoadingInternal.postValue(true)
        // Follows the same path as registerUser but sends no analytics event.
        sessionManager.updateCurrentUser(registrationDetails)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { result: Resource<User> ->
                    when(result) {
                        is Resource.Success -> {
                            Timber.d("Updated user => ${result.data}")
                            notifyUserUpdated()

                            updateUserDisposable.clear()
                        }
                        is Resource.Error -> {
                            Timber.e("Cannot update current user")
                            notifyUserError()

                            updateUserDisposable.clear()
                        }
                        else -> {}
                    }
                },
                onError = {
                    notifyUserError()
                }
            )
            .addTo(updateUserDisposable)
    }

    fun updateUserKeys(screenName: String, userKeys: List<UserKey>) {
        // The coroutine is cancelled along with viewModelScope, and its outcome is never posted to
        // any LiveData here.
        viewModelScope.launch {
            userKeysRepository.updateUserKeys(screenName, userKeys)
        }
    }

    fun uploadUserKeys(screenName: String) {
        viewModelScope.launch {
            userKeysRepository.uploadUserKeys(screenName)
        }
    }

    /**
     * Overload with no screen name, passed to the repository's no-argument uploadUserKeys.
     */
    fun uploadUserKeys() {
        viewModelScope.launch {
            userKeysRepository.uploadUserKeys()
        }
    }

    private fun notifyUserUpdated() {
        // postValue hands the value to the main thread later, so if several posts happen before it
        // runs, only the last one reaches observers.
        userUpdatedInternal.postValue(SingleEvent(true))
    }

    private fun notifyUserError() {
        userUpdatedInternal.postValue(SingleEvent(false))
        // The message is read from a string resource through the Application context, so it
        // follows the device locale.
        errorMessageInternal.postValue(getApplication<Application>().getString(R.string.registration_error))
        showLoadingInternal.postValue(false)
    }

    class Factory(
        private val application: Application,
        private val analytics: Analytics,
        private val sessionManager: SessionManager,
        private val userKeysRepository: UserKeysRepository
    ): ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because an OnboardingViewModel is returned whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OnboardingViewModel(application, analytics, sessionManager, userKeysRepository) as T
        }
    }
}
