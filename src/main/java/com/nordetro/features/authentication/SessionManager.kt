/*
 * Keeps the app's signed-in session. It holds the session and refresh tokens, reads the current
 * user from the session token's "user" claim, and runs login, re-authentication, topic switching,
 * registration, profile updates and logout against the authentication APIs. Its state lives in
 * RxJava BehaviorSubjects of Resource values that callers observe. Each network flow first
 * publishes Loading values. Results then go through processAuthResponse, which saves the tokens in
 * SessionStorage and republishes the user, app config and onboarding metadata, while failures
 * become Error values through processError or notifyAuthError. The login flows cancel the previous
 * user's reminders and wipe local data before applying the new tokens, and the one process-wide
 * instance is also the token provider for the API clients it builds.
 */
package com.nordetro.features.authentication

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.calrirex.network.toMap
import com.calrirex.network.RefreshTokenProvider
import com.calrirex.network.SessionTokenProvider
import com.calrirex.network.features.authentication.AppConfig
import com.calrirex.network.features.authentication.AuthRequest
import com.calrirex.network.features.authentication.AuthResponse
import com.calrirex.network.features.authentication.Token
import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.shared.ApiError
import com.calrirex.network.features.shared.Resource
import com.calrirex.network.features.shared.Response
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.notificationManagerCompat
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.contacts.workers.SyncContactWorkerV2
import com.nordetro.features.dailies.providers.DailyLocalDataSource
import com.nordetro.features.inbox.repositories.InboxRepository
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.data.RegistrationDetails
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.nordetro.features.pushnotifications.PushNotificationTokenRepository
import com.nordetro.features.reminders.ReminderScheduler
import com.nordetro.features.streaks.providers.StreakLocalDataSource
import com.nordetro.features.templates.providers.TemplatesLocalDataSource
import com.nordetro.repository.RestApiProvider
import com.nordetro.services.CommunityWorker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Acts as both SessionTokenProvider and RefreshTokenProvider, so the REST clients built below read
 * their tokens back from this object. The constructor is private; callers go through getInstance.
 */
class SessionManager private constructor(private val context: Context) : SessionTokenProvider, RefreshTokenProvider {

    companion object {

        /**
         * Volatile so that an instance written by one thread is seen by others that read it
         * outside the lock in getInstance.
         */
        @Volatile
        private var instance: SessionManager? = null

        @JvmStatic
        fun getInstance(context: Context = BaseApplication.getInstance()): SessionManager {
            // Double-checked locking: the first read skips the lock, and the second read inside
            // synchronized makes sure two racing threads create only one instance. Only the
            // application context is kept, and the context argument has no effect once the
            // instance exists.
            return instance ?: synchronized(this) {
                instance ?: SessionManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * A BehaviorSubject, so a late subscriber still gets the last outcome: true from
     * notifyAuthCompleted, false from notifyAuthFailed.
     */
    private val authResultSubject = BehaviorSubject.create<Boolean>()
    private val sessionStorage by lazy { SessionStorage.getInstance(context) }
    /**
     * The API clients are lazy, so they are built on first use rather than during construction.
     * Each one gets this object as its token provider and a PrayAuthenticator wrapping it.
     */
    private val authenticationApi by lazy { RestApiProvider.getAuthenticationApi(context, this, PrayAuthenticator(this)) }
    private val registrationApi by lazy { RestApiProvider.getRegistrationApi(context, this, PrayAuthenticator(this)) }
    private val usersApi by lazy { RestApiProvider.getUsersApi(context, this, PrayAuthenticator(this)) }
    /**
     * Bound to the main looper; stopMediaPlayback posts through it because clearUserData can run
     * on an IO thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val reminderScheduler by lazy { ReminderScheduler.getInstance(context) }
    /**
     * Holds every subscription started by the flows below.
     */
    private val disposable = CompositeDisposable()
    /**
     * Logs exceptions from the GlobalScope coroutines used for reminders and database clean-up, so
     * they are not passed to the default uncaught-exception handler.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.w(throwable)
    }
    private val firebaseAuthManager by lazy { FirebaseAuthManager.getInstance(context) }
    private val inboxRepository: InboxRepository by lazy { InboxRepositoryDefault(context) }

    /**
     * The three state subjects replay their last Resource. Loading and processError values carry
     * the previous data, so observers can keep showing the old user or token while a request runs.
     */
    private val currentUserBehaviorSubject = BehaviorSubject.create<Resource<User>>()
    private val sessionTokenBehaviorSubject = BehaviorSubject.create<Resource<String>>()
    private val refreshTokenBehaviorSubject = BehaviorSubject.create<Resource<String>>()
    /**
     * Set to Loading by each login call and then to the current user's resource when the login
     * ends; isPerformingLogin reads it.
     */
    private val loginResultSubject = BehaviorSubject.create<Resource<User>>()
    /**
     * A PublishSubject, so a topic-switch result goes only to current subscribers and is never
     * replayed.
     */
    private val switchCommunityResultSubject = PublishSubject.create<Boolean>()
    private val subscriptionStatusSubject = BehaviorSubject.create<Boolean>()

    val authResult: Observable<Boolean>
        get() = authResultSubject

    val switchCommunityResult: Observable<Boolean>
        get() = switchCommunityResultSubject

    val subscriptionStatus: Observable<Boolean>
        get() = subscriptionStatusSubject

    /**
     * Uses the cached token only when it is a non-empty Success. Otherwise it reads SessionStorage
     * and publishes that value as Success, even if it is null. For example, during a login the
     * subject holds Loading("abc"); a call here replaces that with Success of whatever token is
     * stored.
     */
    override fun getSessionToken(): String? {
        val value = sessionTokenBehaviorSubject.value
        if (value !is Resource.Success || value.data.isNullOrEmpty()) {
            sessionTokenBehaviorSubject.onNext(Resource.Success(sessionStorage.sessionToken))
        }
        return sessionTokenBehaviorSubject.value?.data
    }

    /**
     * Same fallback as getSessionToken, applied to the refresh token.
     */
    override fun getRefreshToken(): String? {
        val value = refreshTokenBehaviorSubject.value
        if (value !is Resource.Success || value.data.isNullOrEmpty()) {
            refreshTokenBehaviorSubject.onNext(Resource.Success(sessionStorage.refreshToken))
        }
        return refreshTokenBehaviorSubject.value?.data
    }

    /**
     * Only acts while the subject has never had a value. With no stored token it starts an
     * anonymous authenticate(null), and the returned subject later receives Loading and then the
     * result. With a stored token it decodes the user at once. After the first value, even an
     * Error, it simply returns the subject.
     */
    fun getCurrentUser(): BehaviorSubject<Resource<User>> {
        if (!currentUserBehaviorSubject.hasValue()) {
            val sessionToken = sessionStorage.sessionToken
            if (sessionToken?.isEmpty() ?: true) {
                if (currentUserBehaviorSubject.value !is Resource.Loading) {
                    authenticate(null)
                }
            } else {
                try {
                    val user = extractUserFromSessionToken(sessionToken!!)
                    currentUserBehaviorSubject.onNext(Resource.Success(user))
                } catch (e: DecodeException) {
                    // Removes the undecodable token from storage so it is not read again;
                    // subscribers get Error code 1 with no user data.
                    sessionStorage.sessionToken = null
                    Timber.w(e)
                    val message = context.getString(R.string.authentication_error)
                    currentUserBehaviorSubject.onNext(Resource.Error(1, message))
                }
            }
        }
        Timber.v("getCurrentUser => ${currentUserBehaviorSubject.value?.data}")
        return currentUserBehaviorSubject
    }

    /**
     * Never starts a network call. If the subject has a value, its data is returned, which is null
     * for an Error that has no data. Otherwise the stored token is decoded and the result cached
     * as Success. On a decode failure it returns null and, unlike getCurrentUser, leaves the
     * stored token alone.
     */
    val currentUserIfAvailable: User?
        get() = if (currentUserBehaviorSubject.hasValue()) {
            currentUserBehaviorSubject.value?.data
        } else {
            val sessionToken = sessionStorage.sessionToken
            if (sessionToken?.isNotEmpty() ?: false) {
                try {
                    val user = extractUserFromSessionToken(sessionToken!!)
                    currentUserBehaviorSubject.onNext(Resource.Success(user))
                    user
                } catch (e: DecodeException) {
                    Timber.e(e, "Unable to extract user data")
                    null
                }
            } else {
                // The subject is empty on this branch, so this yields null.
                currentUserBehaviorSubject.value?.data
            }
        }

    fun notifyAuthCompleted() {
        authResultSubject.onNext(true)
    }

    fun notifyAuthFailed() {
        authResultSubject.onNext(false)
    }

    /**
     * The same pattern holds for the checks below: with no known user each flag is false.
     */
    fun currentUserIsRegistered(): Boolean {
        val currentUser = currentUserIfAvailable
        return currentUser?.isRegistered ?: false
    }

    fun currentUserIsVerified(): Boolean {
        val currentUser = currentUserIfAvailable
        return currentUser?.isVerified ?: false
    }

    fun currentUserIsSubscribed(): Boolean {
        val currentUser = currentUserIfAvailable
        return currentUser?.isSubscribed ?: false
    }

    fun currentUserIsInCommunity(): Boolean {
        val currentUser = currentUserIfAvailable
        return currentUser?.hasCommunityId ?: false
    }

    /**
     * Unlike the flags above, the paywall defaults to shown when no user is known.
     */
    fun shouldShowPaywall(): Boolean {
        val currentUser = currentUserIfAvailable
        return currentUser?.showPaywall ?: true
    }

    /**
     * Phone-number login. It returns loginResultSubject, which stays Loading until the request
     * ends and then mirrors currentUserBehaviorSubject: Success with the new user, or the Error
     * set by processError or notifyAuthError.
     */
    fun login(
            countryCode: String,
            phoneNumber: String,
            verificationCode: String
    ): Observable<Resource<User>> {
        // Outstanding API requests are cancelled through RestApiProvider before the new login
        // starts.
        RestApiProvider.cancelAllRequests()
        // Captured before any state changes, so the old user's reminders can still be cancelled
        // after a successful login.
        val previousUser = currentUserIfAvailable
        // While this Loading value stands, isPerformingLogin() is true and authenticate() holds
        // back its own error reporting.
        loginResultSubject.onNext(Resource.Loading<User>(previousUser))
        markAllDataAsLoading()
        // The response's data is a list of AuthResponse, and only its first element is used.
        authenticationApi.login(countryCode, phoneNumber, verificationCode)
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { throwable ->
                            processError(throwable)
                            loginResultSubject.onNext(currentUserBehaviorSubject.value!!)
                        },
                        onSuccess = {
                            val authResponse = it[0]
                            if (authResponse.tokens.isNotEmpty()) {
                                // Reminders are cancelled for the previous user's id before
                                // clearUserData() wipes local state. They are restored only after
                                // processAuthResponse() has published the new user, so that
                                // currentUserIfAvailable returns the new id.
                                cancelReminders(previousUser?.id)
                                // Without the true flag this calls sessionStorage.clearUserData()
                                // rather than clearStorage(), unlike the logout path.
                                clearUserData()
                                processAuthResponse(authResponse)
                                val currentUserId = currentUserIfAvailable?.id
                                restoreReminders(currentUserId)
                                // Contact sync is queued only once the new user has been
                                // published.
                                SyncContactWorkerV2.syncContacts(context)
                            } else {
                                Timber.e("No AuthResponse objects returned")
                                notifyAuthError()
                            }
                            loginResultSubject.onNext(currentUserBehaviorSubject.value!!)
                        }
                )
                .addTo(disposable)
        return loginResultSubject
    }

    /**
     * Email-and-code login; follows the same sequence and result rules as the phone login above.
     */
    fun login(
            email: String,
            code: String
    ): Observable<Resource<User>> {
        RestApiProvider.cancelAllRequests()
        val previousUser = currentUserIfAvailable
        loginResultSubject.onNext(Resource.Loading<User>(previousUser))
        markAllDataAsLoading()
        authenticationApi.login(email, code)
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { throwable ->
                            processError(throwable)
                            loginResultSubject.onNext(currentUserBehaviorSubject.value!!)
                        },
                        onSuccess = {
                            val authResponse = it[0]
                            if (authResponse.tokens.isNotEmpty()) {
                                // Same order as the phone login: cancel the old reminders, clear
                                // local data, apply the new tokens, then restore reminders for the
                                // new id.
                                cancelReminders(previousUser?.id)
                                clearUserData()
                                processAuthResponse(authResponse)
                                val currentUserId = currentUserIfAvailable?.id
                                restoreReminders(currentUserId)
                                SyncContactWorkerV2.syncContacts(context)
                            } else {
                                Timber.e("No AuthResponse objects returned")
                                notifyAuthError()
                            }
                            loginResultSubject.onNext(currentUserBehaviorSubject.value!!)
                        },
                )
                .addTo(disposable)
        return loginResultSubject
    }

    /**
     * Login with an ID token from the Firebase sign-in; same sequence and result rules as the
     * other logins.
     */
    fun loginWithFirebase(idToken: String): Observable<Resource<User>> {
        RestApiProvider.cancelAllRequests()
        val previousUser = currentUserIfAvailable
        loginResultSubject.onNext(Resource.Loading<User>(previousUser))
        markAllDataAsLoading()
        authenticationApi.loginWithFirebase(idToken)
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { throwable ->
                            processError(throwable)
                            loginResultSubject.onNext(currentUserBehaviorSubject.value!!)
                        },
                        onSuccess = {
                            val authResponse = it[0]
                            if (authResponse.tokens.isNotEmpty()) {
                                cancelReminders(previousUser?.id)
                                clearUserData()
                                processAuthResponse(authResponse)
                                val currentUserId = currentUserIfAvailable?.id
                                restoreReminders(currentUserId)
                                SyncContactWorkerV2.syncContacts(context)
                            } else {
                                Timber.e("No AuthResponse objects returned")
                                notifyAuthError()
                            }
                            loginResultSubject.onNext(currentUserBehaviorSubject.value!!)
                        },
                )
                .addTo(disposable)
        return loginResultSubject
    }

    /**
     * Does nothing while the current user is Loading, so a running request is not joined by a
     * second one. Otherwise it authenticates with the refresh token and any link data.
     */
    fun reauthenticate(branchLinkData: JSONObject? = null) {
        Timber.d("reauthenticate *****************")
        if (currentUserBehaviorSubject.value !is Resource.Loading) {
            authenticate(getRefreshToken(), branchLinkData)
        }
    }

    /**
     * Runs on the caller's thread and waits with blockingGet, so request errors are thrown to the
     * caller instead of passing through processError.
     */
    fun reauthenticateBlocking(): String? {
        Timber.d("reauthenticateBlocking")
        markAllDataAsLoading()
        val data = authenticationApi.authenticate(getRefreshToken()).blockingGet().data
        if (data.isNotEmpty()) {
            val authResponse = data[0]
            if (authResponse.tokens.isNotEmpty()) {
                processAuthResponse(authResponse)
                notifyAuthCompleted()
            } else {
                Timber.e("No tokens returned")
                notifyAuthError()
            }
        } else {
            Timber.e("No AuthResponse objects returned")
            notifyAuthError()
        }
        // After notifyAuthError the session subject holds an Error, so getSessionToken falls back
        // to storage and returns the previously stored token, if any.
        return getSessionToken()
    }

    /**
     * The result also arrives as true or false on switchCommunityResult.
     */
    fun switchTopic(topicId: String): BehaviorSubject<Resource<User>> {
        // getRefreshToken() falls back to the stored token when the cached value is missing or
        // not a non-empty Success.
        return switchTopic(getRefreshToken(), topicId)
    }

    /**
     * Logout in two steps: revoke the refresh token, then get a fresh anonymous session. The user
     * is captured first so their reminders can be cancelled. A failure in either step goes to
     * processError.
     */
    fun logOutCurrentUser(): BehaviorSubject<Resource<User>> {
        val currentUser = currentUserIfAvailable
        markAllDataAsLoading()
        firebaseAuthManager.signOut()
        authenticationApi.logOut(getRefreshToken())
                .doOnSuccess {
                    // doOnSuccess runs on the IO scheduler before observeOn, so local data is
                    // wiped as soon as the logout call succeeds. clearUserData(true) also clears
                    // the whole SessionStorage.
                    markAllDataAsLoading()
                    cancelReminders(currentUser?.id)
                    clearUserData(true)
                }
                .flatMap {
                    // A null refresh token with the first-launch flag set asks for a new anonymous
                    // session.
                    authenticationApi.authenticate(null,
                            AuthRequest(true)
                    )
                }
                .map { it.data }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            processError(it)
                        },
                        onSuccess = {
                            val authRespone = it[0]
                            if (authRespone.tokens.isNotEmpty()) {
                                processAuthResponse(authRespone)
                                // Starts the onboarding activity from the application context.
                                navigateToNextOnboardingStep()
                            } else {
                                Timber.e("No AuthResponse objects returned")
                                notifyAuthError()
                            }
                        }
                )
                .addTo(disposable)
        return currentUserBehaviorSubject
    }

    /**
     * Registration picks the API overload by name. An empty or null fullName sends firstName and
     * lastName; otherwise fullName is sent. Success applies the tokens and starts contact sync,
     * but does not clear data or touch reminders.
     */
    fun registerNewUser(registrationDetails: RegistrationDetails): BehaviorSubject<Resource<User>> {
        markAllDataAsLoading()
        val request = with(registrationDetails) {
            if (fullName.isNullOrEmpty()) {
                registrationApi.register(
                        firstName = firstName,
                        lastName = lastName,
                        countryCode,
                        phoneNumber,
                        verificationCode,
                        email
                )
            } else {
                registrationApi.register(
                        fullName,
                        countryCode,
                        phoneNumber,
                        verificationCode,
                        email
                )
            }
        }
        request
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            processError(it)
                        },
                        onSuccess = {
                            val authRespone = it[0]
                            if (authRespone.tokens.isNotEmpty()) {
                                processAuthResponse(authRespone)
                                SyncContactWorkerV2.syncContacts(context)
                            } else {
                                Timber.e("No AuthResponse objects returned")
                                notifyAuthError()
                            }
                        }
                )
                .addTo(disposable)
        return currentUserBehaviorSubject
    }

    /**
     * Keeps the current user's bio and sends a null profileImageUrl. With no current user nothing
     * is sent and the subject is returned as is.
     */
    fun updateCurrentUser(registrationDetails: RegistrationDetails): BehaviorSubject<Resource<User>> {
        val currentUser = currentUserIfAvailable
        return with(registrationDetails) {
            currentUser?.let {
                updateCurrentUser(firstName, lastName, fullName, countryCode, phoneNumber,
                        verificationCode, email, currentUser.bio, null)
            } ?: currentUserBehaviorSubject
        }
    }

    /**
     * The user is read from the session token, so after updateUser succeeds the session is
     * re-authenticated to get a token that carries the changed fields. With no current user no
     * request is made.
     */
    fun updateCurrentUser(firstName: String?, lastName: String?,
                          fullName: String?, countryCode: String?, phoneNumber: String?,
                          verificationCode: String?, email: String?,
                          bio: String?, profileImageUrl: String?):
            BehaviorSubject<Resource<User>> {
        val currentUser = currentUserIfAvailable
        return currentUser?.let {
            markAllDataAsLoading()
            usersApi.updateUser(currentUser.id, firstName, lastName, fullName, countryCode, phoneNumber,
                    verificationCode, email, bio, profileImageUrl)
                    .flatMap {
                        // The refresh token is read only when this runs, after the update has
                        // succeeded.
                        authenticationApi.authenticate(getRefreshToken())
                    }
                    .map { it.data }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                processError(it)
                            },
                            onSuccess = {
                                val authRespone = it[0]
                                if (authRespone.tokens.isNotEmpty()) {
                                    processAuthResponse(authRespone)
                                } else {
                                    Timber.e("No AuthResponse objects returned")
                                    notifyAuthError()
                                }
                            }
                    )
                    .addTo(disposable)
            currentUserBehaviorSubject
        } ?: currentUserBehaviorSubject
    }

    // The first launch is flagged in the request; otherwise branch link data is sent only when present.
    private fun buildAuthRequest(refreshToken: String?, branchLinkData: JSONObject?): Single<Response<AuthResponse>> {
        // Example: before the first launch is completed, with no link data, this sends
        // AuthRequest(true, null); after it, with link data present, the JSON is turned to a
        // string and then to a map and sent with false.
        return if (!sessionStorage.firstLaunchCompleted) {
            authenticationApi.authenticate(
                    refreshToken,
                    AuthRequest(true, branchLinkData?.toString()?.toMap())
            )
        } else if (branchLinkData != null) {
            authenticationApi.authenticate(
                    refreshToken,
                    AuthRequest(false, branchLinkData.toString().toMap())
            )
        } else {
            authenticationApi.authenticate(refreshToken)
        }
    }

    /**
     * Shared by getCurrentUser and reauthenticate. On success it compares the subscription flag
     * before and after. If it changed, for example from false to true, it clears the cached
     * streaks and templates and emits the new value on subscriptionStatus before reporting
     * completion.
     */
    private fun authenticate(refreshToken: String?, branchLinkData: JSONObject? = null): BehaviorSubject<Resource<User>> {
        // Must be read before processAuthResponse replaces the user.
        val isSubscribed = currentUserIsSubscribed()
        markAllDataAsLoading()
        buildAuthRequest(refreshToken, branchLinkData)
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.tag("Auth").d(it, "Error occurred: performingLogin = ${isPerformingLogin()}")
                            if (!isPerformingLogin()) {
                                processError(it)
                                notifyAuthFailed()
                            }
                        },
                        onSuccess = {
                            val authRespone = it[0]
                            if (authRespone.tokens.isNotEmpty()) {
                                Timber.tag("Auth").d("Process authentication response")
                                processAuthResponse(authRespone)
                                val newSubscriptionStatus = currentUserIsSubscribed()
                                Timber.tag("Auth").d("isSubscribed = " +
                                        newSubscriptionStatus + "; wasSubscribed = " + isSubscribed)
                                if (isSubscribed != newSubscriptionStatus) {
                                    Timber.d("\"Subscribed\" status changed: %b => %b", isSubscribed, newSubscriptionStatus)
                                    StreakLocalDataSource.clear()
                                    TemplatesLocalDataSource.clear()
                                    subscriptionStatusSubject.onNext(newSubscriptionStatus)
                                }
                                Timber.tag("Auth").d("notifyAuthCompleted")
                                notifyAuthCompleted()
                            } else {
                                Timber.tag("Auth").d("no response data: performingLogin = " + isPerformingLogin())
                                if (!isPerformingLogin()) {
                                    Timber.e("No AuthResponse objects returned")
                                    notifyAuthError()
                                    notifyAuthFailed()
                                }
                            }
                        }
                )
                .addTo(disposable)
        return currentUserBehaviorSubject
    }

    /**
     * A login counts as in progress while its result is Loading. While that holds,
     * authenticate() leaves error reporting to the login flow, so a failure there cannot overwrite
     * the login's own result or fire notifyAuthFailed().
     */
    private fun isPerformingLogin() = loginResultSubject.value is Resource.Loading<*>

    /**
     * Publishes Loading only for the user and the session token; the refresh token subject keeps
     * its value.
     */
    private fun switchTopic(refreshToken: String?, topicId: String): BehaviorSubject<Resource<User>> {
        currentUserBehaviorSubject.onNext(Resource.Loading<User>(currentUserIfAvailable))
        sessionTokenBehaviorSubject.onNext(Resource.Loading<String>(sessionTokenBehaviorSubject.value?.data))
        authenticationApi.switchTopic(refreshToken, topicId)
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            switchCommunityResultSubject.onNext(false)
                            processError(it)
                        },
                        onSuccess = {
                            val authRespone = it[0]
                            if (authRespone.tokens.isNotEmpty()) {
                                // Emitted before processAuthResponse runs, so a subscriber that
                                // reacts at once on the main thread still sees the previous user.
                                switchCommunityResultSubject.onNext(true)
                                processAuthResponse(authRespone)
                            } else {
                                Timber.e("No AuthResponse objects returned")
                                switchCommunityResultSubject.onNext(false)
                                notifyAuthError()
                            }
                        }
                )
                .addTo(disposable)
        return currentUserBehaviorSubject
    }

    /**
     * Keeps each subject's last data inside Loading. If the user subject is empty,
     * currentUserIfAvailable may first decode the stored token into it.
     */
    private fun markAllDataAsLoading() {
        currentUserBehaviorSubject.onNext(Resource.Loading<User>(currentUserIfAvailable))
        sessionTokenBehaviorSubject.onNext(Resource.Loading<String>(sessionTokenBehaviorSubject.value?.data))
        refreshTokenBehaviorSubject.onNext(Resource.Loading<String>(refreshTokenBehaviorSubject.value?.data))
    }

    /**
     * Parses the token with the JWT library and maps its "user" claim to User. A malformed token
     * throws DecodeException, which the callers above catch.
     */
    @Throws(DecodeException::class)
    private fun extractUserFromSessionToken(sessionToken: String): User {
        Timber.v("extractUserFromSessionToken()")
        val jwt = JWT(sessionToken)
        val user = jwt.getClaim("user").asObject(User::class.java)!!
        Timber.d("Extracted user: $user")
        return user
    }

    /**
     * Applies the tokens first, then the app config, then the onboarding metadata; a null config
     * or metadata is skipped.
     */
    private fun processAuthResponse(authResponse: AuthResponse) {
        val tokens = authResponse.tokens
        val appConfig = authResponse.appConfig
        val metadata = authResponse.metadata
        processAuthResponseTokens(tokens)
        processAuthResponseAppConfig(appConfig)
        processAuthResponseMetadata(metadata)
    }

    /**
     * Tokens are handled by type in list order. Each token is saved to SessionStorage before it is
     * published, so the storage fallback in getSessionToken and getRefreshToken returns the same
     * value.
     */
    private fun processAuthResponseTokens(tokens: List<Token>) {
        tokens.forEach { token ->
            when (token.type) {
                "session" -> {
                    val sessionToken = token.token
                    Timber.v("processAuthResponseTokens() sessionToken received")
                    sessionStorage.sessionToken = sessionToken
                    sessionTokenBehaviorSubject.onNext(Resource.Success(sessionToken))
                    val user = extractUserFromSessionToken(sessionToken)
                    // The analytics user and push-token registration follow each new session
                    // token.
                    AnalyticsManager.setUser(user)
                    loadAndRegisterPushNotificationToken()
                    // currentUser becomes Success before the unread counts are asked for, as they
                    // are read for the current user's id.
                    currentUserBehaviorSubject.onNext(Resource.Success(user))
                    updateUnreadMessageCounts()
                    // Queues a worker to load community details for the user's organizationId.
                    CommunityWorker.enqueueCommunityDetails(context, user.organizationId)
                }
                "refresh" -> {
                    val refreshToken = token.token
                    Timber.v("processAuthResponseTokens() refreshToken received")
                    sessionStorage.refreshToken = refreshToken
                    refreshTokenBehaviorSubject.onNext(Resource.Success(refreshToken))
                }
                else -> {
                    // Unknown token types are logged and otherwise ignored.
                    Timber.e("Unknown token (${token.type}) in AuthResponse")
                }
            }
        }
    }

    private fun processAuthResponseAppConfig(appConfig: AppConfig?) {
        appConfig?.let {
            ConfigurationsRepository.getInstance(context).setAppConfig(it)
        }
    }

    private fun processAuthResponseMetadata(metadata: AuthResponse.Metadata?) {
        metadata?.let {
            // Example: proceedToOnboarding false passes true, so the remaining onboarding steps
            // are skipped.
            OnboardingRepositoryDefault.getInstance(context).skipRemainingOnboardingSteps(!it.proceedToOnboarding)
        }
    }

    /**
     * The code is the HTTP status, or 0 when the throwable is not an HttpException. The error body
     * is expected to look like {"data":[{...}]}; its first element is read into ApiError with
     * Moshi, and any parsing failure leaves apiError null. For example, a 401 with such a body
     * publishes Error(401, message, lastUser, apiError). Reading errorBody().string() uses up the
     * body.
     */
    private fun processError(throwable: Throwable) {
        val httpException = throwable as? HttpException
        val code: Int = httpException?.code() ?: 0
        val data = httpException?.response()?.errorBody()?.string()
        val apiError: ApiError? = try {
            data?.let {
                val jsonObject = JSONObject(it)
                val apiErrorData = jsonObject.get("data") as JSONArray
                val apiErrorObject = apiErrorData.opt(0)
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ApiError::class.java).fromJson(apiErrorObject.toString())
            }
        } catch (ignored: Throwable) {
            null
        }
        Timber.w(throwable, "Unable to process auth response: errorCode = %d; message = %s", code, apiError?.message)
        val errorMessage = context.getString(R.string.authentication_error)
        val user = currentUserBehaviorSubject.value?.data
        // All three subjects get the same code and message but keep their last data, unlike
        // notifyAuthError.
        currentUserBehaviorSubject.onNext(Resource.Error(code, errorMessage, user, apiError))
        sessionTokenBehaviorSubject.onNext(Resource.Error(code, errorMessage, sessionTokenBehaviorSubject.value?.data))
        refreshTokenBehaviorSubject.onNext(Resource.Error(code, errorMessage, refreshTokenBehaviorSubject.value?.data))
    }

    /**
     * Uses code 1 and carries no data, so the previous user and tokens are dropped. Afterwards
     * currentUserIfAvailable returns null, because the subject has a value with null data.
     */
    private fun notifyAuthError() {
        val message = context.getString(R.string.authentication_error)
        currentUserBehaviorSubject.onNext(Resource.Error(1, message))
        sessionTokenBehaviorSubject.onNext(Resource.Error(1, message))
        refreshTokenBehaviorSubject.onNext(Resource.Error(1, message))
    }

    private fun loadAndRegisterPushNotificationToken() {
        PushNotificationTokenRepository.getInstance(context).loadAndRegisterPushNotificationToken()
    }

    /**
     * Reads the user from the subject, so it depends on the user already being published. The
     * update runs on GlobalScope and is not awaited.
     */
    private fun updateUnreadMessageCounts() {
        currentUserIfAvailable?.let { user ->
            GlobalScope.launch {
                inboxRepository.updateUnreadMessageCounts(user.id)
            }
        }
    }

    /**
     * Clears notifications, media playback, the local daily, streak and template caches, session
     * storage, chat data and analytics. Recent searches and contacts are deleted in coroutines
     * that are not awaited, so this returns before those deletions finish.
     */
    private fun clearUserData(clearSessionStorage: Boolean = false) {
        cancelNotifications()
        stopMediaPlayback()
        DailyLocalDataSource.clear()
        StreakLocalDataSource.clear()
        TemplatesLocalDataSource.clear()
        if (clearSessionStorage) {
            sessionStorage.clearStorage()
        } else {
            sessionStorage.clearUserData()
        }
        ChatManager.getInstance(context).clearData()
        AnalyticsManager.reset()
        clearRecentSearches()
        clearContacts()
    }

    private fun navigateToNextOnboardingStep() {
        context.startActivity(OnboardingIntentProvider.getNextStepIntent(context, ActionType.LAUNCH, true))
    }

    /**
     * Posted to the main looper because this can be reached from the logout chain on an IO thread.
     */
    private fun stopMediaPlayback() {
        handler.post {
            MediaPlaybackClient.getInstance(context).forceStop()
        }
    }

    /**
     * A null or empty id is a no-op; otherwise the restore runs asynchronously and failures are
     * only logged.
     */
    private fun restoreReminders(currentUserId: String?) {
        if (currentUserId.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(errorHandler) {
            reminderScheduler.restoreReminders(currentUserId)
        }
    }

    /**
     * Same guard and asynchronous handling as restoreReminders, here for the given (usually
     * previous) user's id.
     */
    private fun cancelReminders(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(errorHandler) {
            reminderScheduler.cancelReminders(userId)
        }
    }

    private fun clearRecentSearches() {
        GlobalScope.launch(errorHandler) {
            AppDatabase.getInstance(context).recentSearchResultDao.deleteRecentSearchResults()
        }
    }

    private fun cancelNotifications() {
        context.notificationManagerCompat.cancelAll()
    }

    private fun clearContacts() {
        GlobalScope.launch(errorHandler) {
            AppDatabase.getInstance(context).contactV2Dao.deleteContacts()
        }
    }
}
