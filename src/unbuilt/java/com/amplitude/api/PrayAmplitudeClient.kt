package com.amplitude.api

import android.content.Context
import com.amplitude.analytics.connector.AnalyticsEvent
import com.amplitude.analytics.connector.Identity
import com.amplitude.analytics.connector.util.JSONUtil
import java.util.concurrent.TimeUnit
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Amplitude client that keeps its own session state, restores it from the database on
 * initialization and logs every event to Timber.
 */
internal class PrayAmplitudeClient @JvmOverloads constructor(instance: String =
        DEFAULT_INSTANCE_NAME): AmplitudeClient(instance) {

  companion object {

    const val DEFAULT_INSTANCE_NAME = "pray"

    /**
     * Get the singleton instance of the AmplitudeClient
     */
    @Volatile
    private var instance: PrayAmplitudeClient? = null

    @JvmStatic
    fun getInstance(): PrayAmplitudeClient {
      // Double-checked locking: the unsynchronized read is the fast path, and @Volatile on
      // instance makes a fully built client visible to other threads before the lock is skipped.
      instance ?: synchronized(this) {
        instance ?: PrayAmplitudeClient().also {
          instance = it
        }
      }
      return instance!!
    }

    /**
     * Any failure reading the store, including a null dbHelper or a missing key, falls back to
     * defaultValue, so restoring metadata never aborts initialization.
     */
    private fun getLongValue(dbHelper: DatabaseHelper?, key: String,
        defaultValue: Long): Long {
      var value = defaultValue
      try {
        val storedValue: Long? = dbHelper?.getLongValue(key)
        storedValue?.run { value = this}
      } catch (e: Throwable) {
        Timber.i(e)
      }
      return value
    }
  }

  private var optOut = false
  private var trackingSessionEvents = false
  private var usingForegroundTracking = false
  private var useDynamicConfig = false
  /**
   * When the database is reset, this rewrites identity, opt-out and session state into the fresh
   * store so the client's in-memory values survive the reset.
   */
  private val databaseResetListener: DatabaseResetListener = DatabaseResetListener {
    dbHelper.insertOrReplaceKeyValueToTable(it, "store", "device_id", deviceId)
    dbHelper.insertOrReplaceKeyValueToTable(it, "store", "user_id", userId)
    dbHelper.insertOrReplaceKeyValueToTable(it, "long_store", "opt_out", (if (optOut) 1 else 0).toLong())
    dbHelper.insertOrReplaceKeyValueToTable(it, "long_store", "previous_session_id", sessionId)
    dbHelper.insertOrReplaceKeyValueToTable(it, "long_store", "last_event_time", lastEventTime)
  }

  /**
 * Initialize the Amplitude SDK with the user's id.
 *
 *
 * Stores the context, api key and user id, then restores the opt out state, device info and
 * event metadata from the database.
 *
 * @param context     the current activity or any other context.
 * @param apiKey      Amplitude app's api_key.
 * @param userId      The user id to identify the user.
 * @param callFactory custom call factory to make http call.
*/
  @Synchronized
  override fun initializeInternal(context: Context?, apiKey: String?, userId: String?,
      platform: String?, enableDiagnosticLogging: Boolean, callFactory: Call.Factory?)
      : PrayAmplitudeClient{
    // Initialization runs at most once; later calls, whatever their arguments, return the already
    // configured client.
    if(initialized) {
      return this
    }
    if (context == null) {
      Timber.i("Argument context cannot be null in initialize()")
      return this
    }
    if (apiKey == null || apiKey.isBlank()) {
      Timber.i("Argument apiKey cannot be null or blank in initialize()")
      return this
    }
    try {
      Timber.d("Amplitude initialization STARTED...")
      this.context = context.applicationContext
      this.apiKey = apiKey
      dbHelper = DatabaseHelper.getDatabaseHelper(this.context, instanceName)
      this.platform =
          if (platform == null || platform.isEmpty()) "Android" else platform
      this.callFactory = callFactory ?: OkHttpCallFactory
      if (useDynamicConfig) {
        ConfigManager.getInstance()
            .refresh({ url = ConfigManager.getInstance().ingestionEndpoint }
                , serverZone)
      }
      // An explicit userId is persisted and wins; a null one restores the stored id, which may
      // itself be null.
      var userId = userId
      if (userId != null) {
        dbHelper.insertOrReplaceKeyValue("user_id", userId)
      } else {
        userId = dbHelper.getValue("user_id")
      }
      this.userId = userId

      // The connector reads userId and deviceId, so it is set up after userId is resolved.
      setUpAnalyticsConnector()

      // setOptOut needs context and apiKey, which are assigned above, so this must follow them.
      setUpOptOut()

      setUpDeviceInfo()

      // Restores lastEventTime and previousSessionId, which startNewSessionIfNeeded compares
      // against to decide whether to resume a session.
      setUpEventMetadata()

      dbHelper.setDatabaseResetListener(databaseResetListener)

      setUpIdentifyInterceptor()

      // Only reached if every step succeeded; on failure apiKey is cleared so contextAndApiKeySet
      // rejects later calls and initialize can be retried.
      initialized = true
      Timber.d("Amplitude INITIALIZED: userId = %s; sessionId = %d", this.userId, sessionId)
    } catch (e: Throwable) {
      Timber.i(e, "Amplitude initialization FAILED")
      this.apiKey = null
    }
    return this
  }

  /**
   * Kept locally because setUpIdentifyInterceptor passes it to the replacement interceptor it
   * builds.
   */
  private var identifyBatchIntervalMillis = TimeUnit.SECONDS.toMillis(30)

  /**
   * set identify batch interval (ms)
   *
   * @param identifyBatchIntervalMillis the identify batch interval in milliseconds.
   * @return the AmplitudeClient
   */
  override fun setIdentifyBatchIntervalMillis(identifyBatchIntervalMillis: Long)
      : PrayAmplitudeClient {
    this.identifyBatchIntervalMillis = identifyBatchIntervalMillis
    return super.setIdentifyBatchIntervalMillis(identifyBatchIntervalMillis) as PrayAmplitudeClient
  }

  /**
   * Local copies of the session limits are read by isWithinMinTimeBetweenSessions; the setters
   * update both these and the parent's.
   */
  private var minTimeBetweenSessionsMillis = TimeUnit.MINUTES.toMillis(5)

  /**
   * set min time between sessions (ms)
   *
   * @param minTimeBetweenSessionsMillis the min time between sessions in milliseconds.
   * @return the AmplitudeClient
   */
  override fun setMinTimeBetweenSessionsMillis(minTimeBetweenSessionsMillis: Long)
      : PrayAmplitudeClient {
    this.minTimeBetweenSessionsMillis = minTimeBetweenSessionsMillis
    return super.setMinTimeBetweenSessionsMillis(minTimeBetweenSessionsMillis) as PrayAmplitudeClient
  }

  private var sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(30)

  /**
   * set session timeout (ms)
   *
   * @param sessionTimeoutMillis the session timeout in milliseconds.
   * @return the AmplitudeClient
   */
  override fun setSessionTimeoutMillis(sessionTimeoutMillis: Long)
      : PrayAmplitudeClient {
    this.sessionTimeoutMillis = sessionTimeoutMillis
    return super.setSessionTimeoutMillis(sessionTimeoutMillis) as PrayAmplitudeClient
  }

  /**
   * use foreground tracking
   */
  override fun useForegroundTracking() {
    usingForegroundTracking = true
    super.useForegroundTracking()
  }

  /**
   * set use dynamic config
   *
   * @param useDynamicConfig use dynamic config
   * @return the AmplitudeClient
   */
  override fun setUseDynamicConfig(useDynamicConfig: Boolean): PrayAmplitudeClient {
    this.useDynamicConfig = useDynamicConfig
    return super.setUseDynamicConfig(useDynamicConfig) as PrayAmplitudeClient
  }

  override fun trackSessionEvents(trackingSessionEvents: Boolean): PrayAmplitudeClient {
    this.trackingSessionEvents = trackingSessionEvents
    return super.trackSessionEvents(trackingSessionEvents) as PrayAmplitudeClient
  }

  /**
   * Opt a user out of tracking.
   *
   * @param optOut boolean to opt out.
   * @return the AmplitudeClient
   */
  override fun setOptOut(optOut: Boolean): PrayAmplitudeClient {
    if (!contextAndApiKeySet("setOptOut()")) {
      return this
    }
    this.optOut = optOut
    try {
      dbHelper.insertOrReplaceKeyLongValue("opt_out", (if (this.optOut) 1 else 0).toLong())
    } catch (e: Throwable) {
      Timber.i(e)
    }
    return this
  }

  @Synchronized
  override fun startNewSessionIfNeeded(timestamp: Long): Boolean {
    // Active session: an event within the limit of lastEventTime extends it, otherwise a new
    // session starts. Returns true only when a new session was started.
    if (inSession()) {
      if (isWithinMinTimeBetweenSessions(timestamp)) {
        refreshSessionTime(timestamp)
        return false
      }
      startNewSession(timestamp)
    } else {
      if (isWithinMinTimeBetweenSessions(timestamp)) {
        // User's previous session did not time out, continue it rather than starting a new one.
        if (previousSessionId != -1L) {
          setSessionId(previousSessionId)
          refreshSessionTime(timestamp)
          return false
        }
        // There's no saved previous session. Start a new one.
        startNewSession(timestamp)
      } else {
        startNewSession(timestamp)
      }
    }
    return true
  }

  override fun logEvent(
    eventType: String?, eventProperties: JSONObject?,
    apiProperties: JSONObject?, userProperties: JSONObject?,
    groups: JSONObject?,
    groupProperties: JSONObject?, timestamp: Long,
    outOfSession: Boolean
  ): Long {
    var trueTimestamp = timestamp
    // Timestamps older than the session start are replaced with the current time, so no event is
    // dated before its session id.
    if (trueTimestamp < sessionId) {
      trueTimestamp = currentTimeMillis
    }

    val eventId = super.logEvent(
      eventType, eventProperties, apiProperties, userProperties, groups,
      groupProperties, trueTimestamp, outOfSession
    )

    Timber.v(
      "Logged event to Amplitude: id = %d; event = %s; eventProperties = %s; userProperties = %s; timestamp = %d; outOfSession = %b; sessionId = %d",
      eventId,
      eventType,
      eventProperties,
      userProperties,
      trueTimestamp,
      outOfSession,
      sessionId
    )

    return eventId
  }

  /**
   * Also persists the id as the previous session, so a restart can resume it.
   */
  fun setSessionId(timestamp: Long) {
    sessionId = timestamp
    setPreviousSessionId(timestamp)
  }

  private fun startNewSession(timestamp: Long) {
    // session_end is logged before sessionId changes so it is attributed to the ending session.
    if (trackingSessionEvents && inSession()) {
      sendSessionEvent("session_end")
    }
    setSessionId(timestamp)
    refreshSessionTime(timestamp)
    if (trackingSessionEvents) {
      sendSessionEvent("session_start")
    }
  }

  private fun sendSessionEvent(sessionEvent: String) {
    if (!contextAndApiKeySet("sendSessionEvent('$sessionEvent')")) {
      return
    }

    try {
      val apiProperties = JSONObject()
      apiProperties.put("special", sessionEvent)
      // Uses lastEventTime, which refreshSessionTime sets, as the event time; for session_end that
      // is the last activity of the old session.
      logEvent(sessionEvent, null, apiProperties, null, null, null, lastEventTime, false)
    } catch (e: JSONException) {
      Timber.i(e)
    }
  }

  private fun inSession(): Boolean {
    // A negative sessionId (e.g. -1) means no session is active.
    return sessionId >= 0
  }

  private fun isWithinMinTimeBetweenSessions(timestamp: Long): Boolean {
    // With foreground tracking the shorter gap applies (default 5 min), otherwise the timeout
    // (default 30 min). Example: lastEventTime 1,000,000 and timestamp 2,500,000 gives a gap of
    // 1,500,000 ms, below 1,800,000, so the session continues.
    val sessionLimit =
        if (usingForegroundTracking) minTimeBetweenSessionsMillis else sessionTimeoutMillis
    return timestamp - lastEventTime < sessionLimit
  }

  private fun setUpAnalyticsConnector() {
    connector.eventBridge.setEventReceiver { event: AnalyticsEvent ->
      logEventAsync(event.eventType, JSONUtil.toJSONObject(event.eventProperties), null,
          JSONUtil.toJSONObject(event.userProperties), null, null, currentTimeMillis,
          false)
    }
    connector.identityStore.setIdentity(Identity(userId, deviceId))
  }

  private fun setUpOptOut() {
    // Opt-out is stored as a long; only 1 means opted out, any other or missing value means opted
    // in.
    setOptOut(getLongValue(dbHelper, "opt_out", 0) == 1L)
  }

  private fun setUpDeviceInfo() {
    deviceInfo = initializeDeviceInfo()
    deviceInfo.prefetch()
  }

  private fun setUpEventMetadata() {
    sequenceNumber = getLongValue(dbHelper, "sequence_number", 0L)
    lastEventId = getLongValue(dbHelper, "last_event_id", -1)
    lastIdentifyId = getLongValue(dbHelper, "last_identify_id", -1)
    lastEventTime = getLongValue(dbHelper, "last_event_time", -1)
    previousSessionId = getLongValue(dbHelper,
        "previous_session_id", -1L)
    Timber.d(
        "Restored metadata: previousSessionId = %d; sequenceNumber = %d; lastEventId = %d; lastIdentifyId = %d; lastEventTime = %d",
        previousSessionId, sequenceNumber, lastEventId, lastIdentifyId, lastEventTime)
    // Restoring the old id marks the client as in session so the next event is checked against
    // lastEventTime instead of always opening a new session.
    if (previousSessionId >= 0) {
      // Make use of lastEventTime within startNewSessionIfNeeded().
      sessionId = previousSessionId
    }
  }

  // The parent's interceptor field is private, so it is replaced by reflection.
  private fun setUpIdentifyInterceptor() = AmplitudeClient::class.java.getDeclaredField(
      "identifyInterceptor").also {
    it.isAccessible = true
  }.run {
    // Built after dbHelper and the batch interval are set, since both are captured here.
    val identifyInterceptor = IdentifyInterceptor(dbHelper, this@PrayAmplitudeClient.logThread,
        identifyBatchIntervalMillis, this@PrayAmplitudeClient)
    set(this@PrayAmplitudeClient, identifyInterceptor)
  }
}
