package com.nordetro.base

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.braze.Braze
import com.facebook.FacebookSdk
import com.github.tamir7.contacts.Contacts
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.nordetro.base.data.AuthCondition
import com.nordetro.deeplinks.DeepLinksModule
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.pushnotifications.PrayBrazeNotificationFactory
import com.nordetro.features.subscriptions.billing.BillingClientLifecycleObserver
import com.nordetro.repository.Repository
import com.nordetro.utils.UtilsModule
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID
import timber.log.Timber

/**
 * The app's process start: sets up logging, time zones, analytics, Branch and push, and watches
 * the process lifecycle, which starts authentication once analytics is ready.
 */
class BaseApplication : Application() {

    /** Emits the instance id of a [com.nordetro.common.ui.activities.BaseActivity] that must finish. */
    val activityNeedsToFinishSubject: Subject<UUID> = PublishSubject.create()

    /**
     * Built on first use, with the application as UtilsModule's context, and kept for the whole
     * process.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder().utilsModule(UtilsModule(this)).build()
    }

    private lateinit var appLifecycleObserver: AppLifecycleObserver

    /** Handed on to the lifecycle observer, which authenticates only while it is Proceed. */
    var authCondition: AuthCondition = AuthCondition.Proceed()
        set(value) {
            field = value
            // Assigning this before onCreate throws UninitializedPropertyAccessException, since
            // appLifecycleObserver is lateinit and only set there.
            appLifecycleObserver.setAuthCondition(value)
        }

    private val appRepository: Repository by lazy { Repository(this) }

    override fun onCreate() {
        // Taken before super.onCreate, so the start time handed to the lifecycle observer includes
        // all of onCreate's setup.
        val appStartTimeMs = System.currentTimeMillis()
        super.onCreate()
        // Set before any SDK setup, so getInstance and getRepository already work for code that
        // setup runs.
        instance = this

        Timber.plant(Timber.DebugTree())
        AndroidThreeTen.init(this)

        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        AnalyticsManager.init(this)
        DeepLinksModule.init(this, enableLogging = false, enableTestMode = false)
        Braze.customBrazeNotificationFactory = PrayBrazeNotificationFactory()
        Contacts.initialize(this)
        ChatManager.getInstance(this)

        // Added only after all the setup above; on adding, the observer is brought up to the
        // process's current lifecycle state.
        appLifecycleObserver = AppLifecycleObserver(this, appStartTimeMs)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingClientLifecycleObserver.getInstance(this))
    }

    /** Finishes the activity whose instance id is [uuid]; nothing happens for null. */
    fun finishActivity(uuid: String?) {
        // A string that is not a UUID makes UUID.fromString throw IllegalArgumentException.
        uuid?.let { activityNeedsToFinishSubject.onNext(UUID.fromString(it)) }
    }

    companion object {
        /**
         * Set in onCreate; getInstance or getRepository before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getRepository(): Repository = instance.appRepository
    }
}
