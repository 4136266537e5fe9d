/*
 * Builds one Analytics instance from a tracker provider's trackers, then resolves device identity
 * and publishes initialization progress through a state flow. init creates the Analytics only on
 * its first call, then setUpDeviceDetails reads the stored device and installation IDs. A stored
 * device ID completes setup at once; otherwise completion waits for the advertising ID loaded on a
 * background coroutine. Only the private callback object writes the state flow, and once
 * Initialized it ignores later completions and failures. init must run first, because the lateinit
 * fields are only assigned there.
 */
package com.nordetro.features.analytics

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.installations.FirebaseInstallations
import com.calrirex.analytics.Analytics
import com.calrirex.network.features.authentication.User
import com.nordetro.common.storage.DeviceStorage
import com.nordetro.features.analytics.data.AnalyticsState
import com.nordetro.features.analytics.providers.AnalyticsTrackerProvider
import com.nordetro.features.analytics.providers.AnalyticsTrackerProviderDefault
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@Suppress("RedundantVisibilityModifier")
object AnalyticsManager {

    /**
     * Label passed with the custom Braze ID when the tracker provider registers the alias.
     */
    private const val CUSTOM_BRAZE_ID_LABEL = "device_id-custom_braze_id"

    private lateinit var analytics: Analytics
    private lateinit var deviceStorage: DeviceStorage
    private lateinit var trackerProvider: AnalyticsTrackerProvider
    private val analyticsStateFlowInternal = MutableStateFlow<AnalyticsState>(AnalyticsState.NotInitialized)
    /**
     * Logs, at info level, exceptions that escape coroutines launched with this handler instead of
     * letting them crash.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception -> Timber.i(exception) }

    val analyticsStateFlow = analyticsStateFlowInternal.asStateFlow()

    val analyticsState: AnalyticsState
        get() = analyticsStateFlow.value

    private val isInitialized: Boolean
        get() = analyticsState is AnalyticsState.Initialized

    /**
     * Delegates to the provider, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    val sessionId: Long
        get() = trackerProvider.sessionId

    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        trackerProvider: AnalyticsTrackerProvider = AnalyticsTrackerProviderDefault(application),
        deviceStorage: DeviceStorage = DeviceStorage.getInstance(application)
    ) {
        // On repeated calls the first provider and storage are kept and new arguments are ignored,
        // but setUpDeviceDetails still runs, so a failed setup can be retried.
        if (this::analytics.isInitialized.not()) {
            Timber.d("Start Analytics INITIALIZATION...")
            this.trackerProvider = trackerProvider
            this.deviceStorage = deviceStorage
            analytics = Analytics.Builder().apply {
                addTracker(*trackerProvider.trackers.toTypedArray())
            }.build()
        }

        setUpDeviceDetails(application)
    }

    @JvmStatic
    fun setUpDeviceDetails(context: Context) {
        // Once Initialized, device details are never fetched again.
        if (isInitialized) {
            Timber.d("Analytics initialization has been completed")
            return
        }

        Timber.d("Fetching device details for Analytics set up...")
        // Resets a previous Failed state to NotInitialized while this attempt runs.
        analyticsInitCallback.onInitStarted()


        val deviceId = deviceStorage.deviceId
        val installationId = deviceStorage.installationId

        // With a stored ID such as "abc", setup completes here synchronously, and the advertising
        // ID is still loaded afterwards.
        if (deviceId.isNullOrEmpty().not()) {
            analytics.setDeviceId(deviceId!!)
            analyticsInitCallback.onInitCompleted()
        }

        if (installationId.isNullOrEmpty()) {
            loadInstallationId()
        }

        // When the stored device ID is null or empty, shouldUpdateDeviceId is true, so the
        // coroutine decides between completion and failure.
        loadDeviceDetails(context, shouldUpdateDeviceId = deviceId.isNullOrEmpty())
    }

    @JvmStatic
    fun setUser(user: User) {
        // setUserId is sent only for registered users, but setPrayUserId receives the ID of every
        // user.
        if (user.isRegistered) {
            analytics.setUserId(user.id)
        } else {
            Timber.d("User ${user.id} is not registered. Skip setting user ID...")
        }

        analytics.setPrayUserId(user.id)
    }

    @JvmStatic
    fun reset() {
        analytics.reset()

        trackerProvider.reset()

        // Clears the stored Braze ID, then registers a fresh alias built from the current storage
        // values.
        resetBrazeId()
    }

    @JvmStatic
    fun get() = analytics

    internal fun setUpBrazeId() {
        // For example, deviceId "d1" and brazeId "b2" give "d1-b2"; a null value appears as "null"
        // in the string.
        val brazeCustomId = "${deviceStorage.deviceId}-${deviceStorage.brazeId}"
        Timber.d("New custom Braze ID => $brazeCustomId")
        trackerProvider.addAlias(brazeCustomId, CUSTOM_BRAZE_ID_LABEL)
    }

    private fun resetBrazeId() {
        deviceStorage.clearBrazeId()
        setUpBrazeId()
    }

    private fun loadDeviceDetails(
        context: Context,
        shouldUpdateDeviceId: Boolean
    ) {
        // The launch is not tied to a caller's scope, so init returns before the advertising ID is
        // known.
        GlobalScope.launch(errorHandler) {
            try {
                val advertisingIdInfo = loadAdvertisingIdInfo(context = context)
                trackerProvider.setGoogleAdvertisingIdInfo(advertisingIdInfo)

                val googleAdvId = advertisingIdInfo?.id
                Timber.d("Google advertising ID loaded => $googleAdvId")
                deviceStorage.advertisingId = googleAdvId

                // The stored device ID is replaced with the advertising ID, which is null when the
                // provider was unavailable.
                deviceStorage.deviceId = googleAdvId

                if (shouldUpdateDeviceId) {
                    val deviceId = deviceStorage.deviceId
                    if (deviceId.isNullOrEmpty().not()) {
                        analytics.setDeviceId(deviceId!!)
                        analyticsInitCallback.onInitCompleted()
                    } else {
                        // Reached when the advertising ID came back null or empty.
                        val error = IllegalStateException("Device ID was not found in DeviceStorage")
                        analyticsInitCallback.onInitFailed(error)
                    }
                } else {
                    Timber.d("Device ID is UP-TO-DATE => ${deviceStorage.deviceId}")
                }
            } catch (error: Throwable) {
                // Any error from the provider or storage is reported, but onInitFailed ignores it
                // once setup is Initialized.
                analyticsInitCallback.onInitFailed(error)
            }
        }
    }

    private fun loadInstallationId() {
        val firebaseInstallations = FirebaseInstallations.getInstance()
        // The Task completes later, so the installation ID may still be missing when setup
        // completes.
        firebaseInstallations.id
            .addOnSuccessListener { firebaseId ->
                Timber.d("Firebase installation ID loaded => $firebaseId")
                deviceStorage.installationId = firebaseId
            }
            .addOnFailureListener {
                Timber.i(it, "Firebase Installation ID Provider is unavailable on the device")
                // The UUID fallback makes the installation ID non-empty, so later
                // setUpDeviceDetails calls skip this lookup.
                deviceStorage.installationId = UUID.randomUUID().toString()
            }
    }

    /**
     * Runs the blocking client call on Dispatchers.Default and turns any Throwable into null,
     * which callers treat as a missing ID.
     */
    internal suspend fun loadAdvertisingIdInfo(context: Context) =
        withContext(Dispatchers.Default) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (error: Throwable) {
                Timber.i(error, "Google Advertising ID Provider is unavailable on the device")
                null
            }
        }

    private val analyticsInitCallback = object : AnalyticsInitCallback {

        override fun onInitStarted() {
            analyticsStateFlowInternal.value = AnalyticsState.NotInitialized
        }

        override fun onInitCompleted() {
            // Prevents a second completion, for example from both the synchronous path and the
            // coroutine, from repeating the Braze alias.
            if (isInitialized) return

            Timber.d(
                "Analytics INITIALIZED: advertisingId = %s; installationId = %s; deviceId = %s",
                deviceStorage.advertisingId,
                deviceStorage.installationId,
                deviceStorage.deviceId
            )
            // The alias is registered before the state changes, so collectors see Initialized only
            // after it exists.
            setUpBrazeId()
            analyticsStateFlowInternal.value = AnalyticsState.Initialized
        }

        override fun onInitFailed(error: Throwable) {
            // A failure that arrives after success never overwrites Initialized.
            if (isInitialized) return

            analyticsStateFlowInternal.value = AnalyticsState.Failed(error)
        }
    }

    private interface AnalyticsInitCallback {
        fun onInitStarted()
        fun onInitCompleted()
        fun onInitFailed(error: Throwable)
    }
}
