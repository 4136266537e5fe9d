/*
 * Keeps the app's current remote configuration and passes it on to the rest of the app.
 * setAppConfig compares each section of a new AppConfig with the previous one and pushes only
 * changed sections into BehaviorSubject streams, the onboarding repository or the subscription
 * manager. It also rebuilds an ordered queue of pop-up deep links from the config, which callers
 * drain one at a time with popNextPopUp. getInstance shares one instance built on the application
 * context, and the pop-up list and stored config have no locking of their own.
 */
package com.nordetro.features.authentication

import android.content.Context
import android.net.Uri
import com.calrirex.network.features.authentication.AppConfig
import com.calrirex.network.features.authentication.MainTab
import com.calrirex.network.features.templates.SpacingType
import com.nordetro.deeplinks.DeepLinksModule
import com.nordetro.deeplinks.PendingDeepLink
import com.nordetro.features.onboarding.repositories.OnboardingRepository
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import com.nordetro.features.subscriptions.SubscriptionManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class ConfigurationsRepository private constructor(private val context: Context) {

    /**
     * Null until the first setAppConfig call, so on that call every comparison against it is true
     * and all sections are pushed.
     */
    private var currentAppConfig: AppConfig? = null

    var templateSpacing: Map<String, SpacingType>? = null
        private set
    /**
     * A BehaviorSubject replays its latest value, so late subscribers get the current config at
     * once; nothing is emitted before the first setAppConfig.
     */
    private val appConfigSubject = BehaviorSubject.create<AppConfig>()
    val appConfig: Observable<AppConfig> = appConfigSubject
    private val mainTabStylesSubject = BehaviorSubject.create<MainTab.Styles>()
    val mainTabStyles: Observable<MainTab.Styles> = mainTabStylesSubject
    private val mainTabsSubject = BehaviorSubject.create<List<MainTab>>()
    val mainTabs: Observable<List<MainTab>> = mainTabsSubject
    private val paywallSubject = BehaviorSubject.create<String>()
    val paywall: Observable<String> = paywallSubject
    private val contentSpecificPaywallSubject = BehaviorSubject.create<String>()
    val contentSpecificPaywall: Observable<String> = contentSpecificPaywallSubject

    private val onboardingRepository: OnboardingRepository by lazy {
        OnboardingRepositoryDefault.getInstance(context)
    }

    private val subscriptionManager: SubscriptionManager by lazy {
        SubscriptionManager.getInstance(context)
    }

    private val popUps = mutableListOf<PendingDeepLink>()

    /**
     * Returns null on an empty queue and removes the head, so each queued pop-up is handed out
     * once.
     */
    fun popNextPopUp(): PendingDeepLink? =
        popUps.removeFirstOrNull()?.apply {
            Timber.d("popNextPopUp(): deepLink = $this")
        }

    fun addPopUp(deepLink: PendingDeepLink) {
        Timber.d("addPopUp(): deepLink = $deepLink")
        // If the parsed deepLink is daily content, move it to the front of
        // the list. Otherwise, add deepLink to the end of the list.
        if (DeepLinksModule.isLinkDaily(Uri.parse(deepLink.deepLink))) {
            // Removing first keeps an already queued daily link from appearing twice, so queue [A,
            // D] plus daily D becomes [D, A].
            popUps.remove(deepLink)
            popUps.add(0, deepLink)
        } else {
            popUps.add(deepLink)
        }
    }

    fun removePopUp(deepLink: PendingDeepLink) {
        Timber.d("removePopUp(): deepLink = $deepLink")

        // Removes only the first equal entry, and does nothing if the link is absent.
        popUps.remove(deepLink)
    }

    fun setAppConfig(appConfig: AppConfig) {
        // Update popups only if they've changed.
        if (appConfig.popUps != currentAppConfig?.popUps) {
            // Re-adding through addPopUp moves each daily link to the front, so config [A, D1, B,
            // D2] with D1 and D2 daily becomes [D2, D1, A, B]; entries with an empty url are
            // skipped, and pop-ups already popped but still in the config are queued again.
            Timber.d("Popups changed...")
            // Clear all popup states. Since this is new configuration data,
            // the order could have changed.
            popUps.clear()

            // Add new pop ups.

            appConfig.popUps
                .filter { it.url.length > 0 }
                .map { PendingDeepLink(it.url) }
                .forEach(::addPopUp)
        }

        if(appConfig.templateSpacing != currentAppConfig?.templateSpacing) {
            Timber.d("TemplateSpacing changed...")
            // A plain property rather than a stream, so readers see the new map only when they
            // next read it.
            templateSpacing = appConfig.templateSpacing
        }

        if (appConfig.paywalls != currentAppConfig?.paywalls) {
            Timber.d("Paywalls changed...")

            // Entries of any other type are ignored, and when several entries share a type the
            // subject keeps the last one.
            appConfig.paywalls.forEach { html ->
                when (html.type) {
                    "html"                -> paywallSubject.onNext(html.html)
                    "replacements-html"   -> contentSpecificPaywallSubject.onNext(html.html)
                }
            }
        }

        // Notify subscribers only if specific config containers changed...

        if (appConfig.mainTabStyles != currentAppConfig?.mainTabStyles) {
            Timber.d("Main tab styles changed...")

            mainTabStylesSubject.onNext(
                appConfig.mainTabStyles
            )
        }

        if (appConfig.mainTabs != currentAppConfig?.mainTabs) {
            Timber.d("Main tabs changed...")

            mainTabsSubject.onNext(
                appConfig.mainTabs
            )
        }

        if (appConfig.onboardingConfig != currentAppConfig?.onboardingConfig) {
            Timber.d("Onboarding config changed...")

            onboardingRepository.updateOnboardingSteps(
                appConfig.onboardingConfig
            )
        }

        if (appConfig.skus != currentAppConfig?.skus) {
            Timber.d("SKUs changed...")

            // An empty SKU list skips the product query, but the list is still stored in
            // currentAppConfig below.
            if(appConfig.skus.isNotEmpty()) {
                subscriptionManager.queryProductDetails(appConfig.skus)
            }
        }

        // Unlike the sections above, the whole config is emitted on every call, even when nothing
        // changed.
        Timber.d("App config changed...")
        Timber.v("New app config => $appConfig")
        // Notify subscribers and update current config state.
        appConfigSubject.onNext(appConfig)
        // Stored only after every check above, so each one compares against the previous config.
        currentAppConfig = appConfig
    }

    companion object {
        /**
         * Volatile together with the second null check inside synchronized means racing threads
         * build only one instance.
         */
        @Volatile
        private var instance: ConfigurationsRepository? = null

        @JvmStatic
        fun getInstance(context: Context): ConfigurationsRepository =
            instance ?: synchronized(this) {
                // The application context is kept rather than the context the caller passed, such
                // as an activity.
                instance ?: ConfigurationsRepository(context.applicationContext)
                    .also { instance = it }
            }
    }

}
