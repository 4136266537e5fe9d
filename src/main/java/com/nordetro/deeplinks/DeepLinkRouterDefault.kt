/*
 * Implements each route by turning link parameters into an Intent, a playback, billing, permission
 * or reminder call, or a dialog, all driven from the DeepLinkProcessorActivity it is given. Most
 * routes finish that activity. launchActivity starts the target and finishes at once. Asynchronous
 * routes (purchases, permission asks, reminders, form submission, onboarding loading) finish it
 * later from their callbacks, mostly through processActions. Page-style routes build a request
 * path and funnel into sendToTemplates, which picks HomeActivity or TemplatesActivity. The stored
 * dialog and the CompositeDisposable are the only mutable state, used by dismiss() and login().
 */
package com.nordetro.deeplinks

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.trackAction
import com.calrirex.analytics.data.extendWith
import com.calrirex.media.data.ContentType
import com.calrirex.media.data.MediaType
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.content.ContentMenu
import com.calrirex.network.features.menus.QueryMenu
import com.calrirex.network.features.menus.SlideUpMenu
import com.calrirex.network.features.shared.Resource
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplatesContent
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.IntentFactory
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.common.ui.areNotificationsEnabled
import com.nordetro.common.ui.openAppNotificationsSettings
import com.nordetro.common.ui.openAppSettings
import com.nordetro.common.ui.startActivityForResult
import com.nordetro.common.ui.toast
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.environment.EnvironmentProvider
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.browser.BrowserHelper
import com.nordetro.features.chat.ui.activities.ChatActivity
import com.nordetro.features.communities.feed.CommunityFeedActivity
import com.nordetro.features.communities.search.CommunitySearchActivity
import com.nordetro.features.contacts.workers.SyncContactWorker
import com.nordetro.features.contacts.workers.SyncContactWorkerV2
import com.nordetro.features.dailies.ui.activities.DailyActivity
import com.nordetro.features.inappreviews.InAppReviewManager
import com.nordetro.features.inbox.ui.activities.InboxActivity
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.ui.activities.ContentMenuActivity
import com.nordetro.features.media.ui.activities.MediaPlayerActivity
import com.nordetro.features.media.ui.activities.PlaybackSpeedActivity
import com.nordetro.features.media.ui.activities.SleepTimerActivity
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.data.StepsType
import com.nordetro.features.onboarding.repositories.OnboardingRepository
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.nordetro.features.permissions.PermissionHandler
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.ui.activities.SoftAskActivity
import com.nordetro.features.profiles.ui.activities.ProfileActivity
import com.nordetro.features.reminders.CalendarReminderScheduler
import com.nordetro.features.reminders.ReminderScheduler
import com.nordetro.features.reminders.data.CalendarReminder
import com.nordetro.features.reminders.data.Reminder
import com.nordetro.features.share.ShareManager
import com.nordetro.features.share.ui.activities.ShareActivity
import com.nordetro.features.streaks.ui.activities.StreakActivity
import com.nordetro.features.subscriptions.SubscriptionManager
import com.nordetro.features.subscriptions.data.PurchaseFlowState
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.createRequestUrlPath
import com.nordetro.features.templates.repositories.CompletionActionsRepository
import com.nordetro.features.templates.storage.ReadStorage
import com.nordetro.features.templates.ui.activities.QueryMenuActivity
import com.nordetro.features.templates.ui.activities.SlideUpMenuActivity
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.features.testimonials.ui.activities.CreateTestimonialActivity
import com.nordetro.features.testimonials.ui.activities.UpdateTestimonialActivity
import com.nordetro.module.community.communityfullscreenprofile.CommunityFullScreenProfileActivity
import com.nordetro.module.community.communityprofile.CommunityProfileActivity
import com.nordetro.module.community.memberlist.MemberListActivity
import com.nordetro.module.home.allansweredprayers.AnsweredPrayersListActivity
import com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.GivingDelightActivity
import com.nordetro.module.home.post.create.CreatePostActivity
import com.nordetro.module.home.prayerdetail.PrayerDetailActivity
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import com.nordetro.module.webview.WebViewActivity
import com.nordetro.navigation.ActivityHistory
import com.nordetro.repository.RestApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

import timber.log.Timber
import org.threeten.bp.format.DateTimeFormatter

/**
 * The activity must also be a ComponentActivity and a LifecycleOwner, because the default
 * permissionHandler and several routes cast it. The other defaults come from getInstance and get.
 */
class DeepLinkRouterDefault(
        private val activity: DeepLinkProcessorActivity,
        private val sessionManager: SessionManager,
        private val permissionHandler: PermissionHandler = PermissionHandler(activity as ComponentActivity),
        private val onboardingRepository: OnboardingRepository = OnboardingRepositoryDefault.getInstance(activity),
        private val analytics: Analytics = AnalyticsManager.get()
) : DeepLinkRouter {

    companion object {
        /**
         * This is the store listing opened by openReview. The call there passes false as the third
         * BrowserHelper.open argument, unlike the two-argument calls elsewhere.
         */
        private const val PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=com.nordetro.client"
    }

    /**
     * Holds the last dialog shown by showAlert or by the pre-Android-13 notification prompt, so
     * dismiss() can close it. It stays null until one is shown.
     */
    private var dialog: Dialog? = null

    /**
     * Collects the login() subscription.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * A link with no known route just closes the processing activity without showing anything.
     */
    override fun sendToUndefinedRoute() {
        activity.finish()
    }

    /**
     * Post and comment links open the same detail screen. The argument list is [resourceId] or
     * [resourceId, organizationId], as built by createParameters.
     */
    override fun onPostLink(resourceId: String, organizationId: String?) {
        val params: ArrayList<String> = createParameters(resourceId, organizationId)
        val intent: Intent = PrayerDetailActivity.createIntent(activity, params)
        launchActivity(intent)
    }

    override fun onCommentLink(resourceId: String, organizationId: String?) {
        val params: ArrayList<String> = createParameters(resourceId, organizationId)
        val intent: Intent = PrayerDetailActivity.createIntent(activity, params)
        launchActivity(intent)
    }

    /**
     * Opens the give page in a browser on the current environment's web base. For example,
     * organizationId "42" gives <base>/org/42/give. The activity closes right after.
     */
    override fun sendToGive(organizationId: String) {
        val url = EnvironmentProvider(activity).currentEnvironment.webBaseUrl + "/org/$organizationId/give"
        BrowserHelper.open(activity, url)
        activity.finish()
    }

    /**
     * startEmailToPraySupport catches a missing mail handler, so this finish still runs and closes
     * the activity even when no app could take the mailto link.
     */
    override fun onFeedbackLink() {
        startEmailToPraySupport()
        activity.finish()
    }

    override fun onCurrentOrganizationMembersLink() {
        val intent: Intent = MemberListActivity.createIntent(activity)
        launchActivity(intent)
    }

    override fun openCreatePost() {
        val intent = Intent(activity, CreatePostActivity::class.java)
        launchActivity(intent)
    }

    override fun openCreatePostWith(communityName: String?) {
        val intent: Intent = CreatePostActivity.createIntent(activity, communityName, true)
        launchActivity(intent)
    }

    /**
     * Contact data goes through ShareActivity, whose result is forwarded to whoever started this
     * activity. Any other SharableData is shared directly by ShareManager, and the activity closes
     * right after that call.
     */
    override fun sendToShare(data: SharableData) {
        if (data is SharableData.Contact) {
            val intent = ShareActivity.createIntent(activity, data).apply {
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            launchActivity(intent)
        } else {
            ShareManager.getInstance(activity).share(activity as ComponentActivity, data)
            activity.finish()
        }
    }

    override fun onCurrentOrganizationLink() {
        val intent: Intent = CommunityProfileActivity.createIntent(activity)
        launchActivity(intent)
    }

    override fun sendToCommunityFeed() {
        val intent: Intent = CommunityFeedActivity.createIntent(activity)
        launchActivity(intent)
    }

    override fun sendToCommunityBoard(
            type: String,
            id: String,
            templatesContent: TemplatesContent,
            closeButtonActions: List<Action>?,
            presentationStyle: String?) {
        // Needs a signed-in user because the request path embeds the user id. For example, user
        // "u1", type "t" and id "9" give the community-board path under /users/u1 with type and id
        // as query pairs. Without a user, the link is dropped with a warning.
        val user: User? = sessionManager.currentUserIfAvailable
        if (user != null) {
            val path: String = user.id
            val url: String? = createRequestUrlPath("/users/$path/community-board", "type" to type, "id" to id)
            // Board pages always hide the mini player and show the close button, whatever the
            // link's presentation style.
            sendToTemplates(templatesContent, url, null, presentationStyle, null, closeButtonActions, null, hideMiniPlayer = true, hideCloseButton = false)
        } else {
            Timber.w("User id is not available")
            activity.finish()
        }
    }

    override fun sendToCommunitySearch() {
        val intent: Intent = CommunitySearchActivity.createIntent(activity)
        launchActivity(intent)
    }

    override fun sendToProfile(userId: String?) {
        val intent: Intent = ProfileActivity.createIntent(activity, userId)
        launchActivity(intent)
    }

    override fun sendToMainScreen() {
        val intent: Intent = HomeActivity.createIntent(activity).apply {
            // NEW_TASK|CLEAR_TASK replaces the whole task with a fresh HomeActivity.
            // sendToHomeActivityWithClearedStack instead reuses an existing instance.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        launchActivity(intent)
    }

    override fun sendToMainTab(tabName: String, tag: String?) {
        val intent: Intent = HomeActivity.createIntent(activity, tabName, tag)
        launchActivity(intent)
    }

    override fun openOrganizationPageLink(communityId: String?) {
        val intent = CommunityFullScreenProfileActivity.createIntent(activity, communityId, false, true)
        launchActivity(intent)
    }

    override fun sendToDaily(dailyId: String?, requestDataRaw: String?, skipDailyIfPlaybackActive: Boolean) {
        // When skipDailyIfPlaybackActive is set and media is already playing, the daily screen is
        // not opened at all, and the current playback is left alone.
        if (skipDailyIfPlaybackActive && MediaPlaybackClient.getInstance(activity).isPlaying) {
            activity.finish()
            return;
        }
        val intent: Intent = DailyActivity.createIntent(activity, dailyId, requestDataRaw)
        launchActivity(intent)
    }

    override fun sendToStreak(type: String, id: String) {
        val intent: Intent = StreakActivity.createIntent(activity, type, id).apply {
            // FORWARD_RESULT passes the streak screen's result to the activity that started this
            // one. This matters because this activity finishes right after the launch.
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }
        launchActivity(intent)
    }

    override fun sendToGivingSuccess(organizationId: String, amount: String) {
        val intent: Intent = GivingDelightActivity.createIntent(activity, organizationId, amount)
        launchActivity(intent)
    }

    override fun openFullScreenWebView(url: String, iconColor: String?) {
        val intent = WebViewActivity.createIntent(activity, url, null, null, iconColor)
        launchActivity(intent)
    }

    override fun onAnsweredPrayersLink(communityId: String?) {
        val intent: Intent = AnsweredPrayersListActivity.createIntentWithCommunityId(activity, communityId)
        launchActivity(intent)
    }

    override fun sendToContent(
            contentId: String?,
            contentType: String?,
            playerMode: String?,
            playWhenReady: Boolean,
            resumePlayback: Boolean,
            isMinimisable: Boolean,
            overrideCurrentTrackIfPlaying: Boolean) {
        // An empty or null contentId ends the route without touching playback.
        if (contentId.isNullOrEmpty()) {
            activity.finish()
            return
        }
        Timber.d("sendToContent(): contentId = %s; contentType = %s; playerMode = %s; playWhenReady = %b; resumePlayback = %b; isMinimisable = %b; " +
                "overrideCurrentTrackIfPlaying = %b", contentId, contentType, playerMode, playWhenReady, resumePlayback, isMinimisable,
                overrideCurrentTrackIfPlaying)
        val playbackClient = MediaPlaybackClient.getInstance(activity)
        val isPlaying = playbackClient.isPlaying
        // Only the exact string "video" selects video; null or any other type is treated as audio.
        // The value is used only for the full-player intent.
        val mediaType: MediaType = if (contentType == "video") MediaType.VIDEO else MediaType.AUDIO
        // Mini mode plays without a player screen. If nothing is playing, or override is set, the
        // item starts through playFromMediaId; otherwise the current track keeps playing. In both
        // cases the activity then leaves.
        if (playerMode == "mini") {
            if (!isPlaying || overrideCurrentTrackIfPlaying) {
                playbackClient.playFromMediaId(contentId, ContentType.CONTENT, playWhenReady, resumePlayback)
            }
            // As task root, this activity has no app screen beneath it, so the main screen is
            // opened instead of simply finishing.
            if (activity.isTaskRoot) {
                sendToMainScreen()
            } else {
                activity.finish()
            }
        } else {
            // Full-player mode: if isPlaying is true and override is false, the link is ignored
            // and nothing opens. Otherwise MediaPlayerActivity is launched for the item.
            if (isPlaying && !overrideCurrentTrackIfPlaying) {
                activity.finish()
            } else {
                val intent = MediaPlayerActivity.createIntent(activity, contentId, mediaType, playWhenReady, resumePlayback, isMinimisable)
                launchActivity(intent)
            }
        }
    }

    override fun sendToContentMenu(contentMenu: ContentMenu, requestedScreenOrientation: Int?) {
        val intent = ContentMenuActivity.createIntent(activity, contentMenu, requestedScreenOrientation)
        launchActivity(intent)
    }

    override fun sendToContentSeries(
            templatesContent: TemplatesContent,
            contentSeriesId: String?,
            contentId: String?,
            contentType: String?,
            playerMode: String?,
            resumePlayback: String?,
            playerPaused: Boolean?,
            overrideCurrentTrackIfPlaying: Boolean?,
            resumeListenProgress: Boolean?,
            presentationStyle: String?) {
        // A missing series id closes the route; every other parameter is an optional query pair.
        if (contentSeriesId.isNullOrEmpty()) {
            activity.finish()
            return
        }
        Timber.d("sendToContentSeries(): contentSeriesId = %s; contentId = %s; contentType = %s; playerMode = %s; playerPaused = %b; resumePlayback = %b; " +
                "overrideCurrentTrackIfPlaying = %b; resumeListenProgress = %b",
                contentSeriesId, contentId, contentType, playerMode, playerPaused, resumePlayback, overrideCurrentTrackIfPlaying, resumeListenProgress)
        // Each value becomes a named query pair through createRequestUrlPath. For example, series
        // "s1" with contentId "c2" and playerMode "mini" builds a /content-series/s1/page request
        // that carries content_id and player.
        val url = createRequestUrlPath("/content-series/$contentSeriesId/page",
                "content_id" to contentId,
                "media_type" to contentType,
                "player" to playerMode,
                "resume" to resumePlayback,
                "player_paused" to playerPaused,
                "override_current_track_if_playing" to overrideCurrentTrackIfPlaying,
                "current_location" to resumeListenProgress)
        sendToTemplates(templatesContent, url, null, presentationStyle, null, null, null)
    }

    override fun sendToPaywall(productIds: String?, productId: String?, type: String?, operations: String?) {
        // The web paywall is used whenever type is "html" or operations is non-empty. The native
        // template paywall is used only otherwise.
        if (type == "html" || !operations.isNullOrEmpty()) {
            val intent = WebViewActivity.createIntentForPaywall(activity, operations).apply {
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            launchActivity(intent)
        } else {
            val templatesContent = TemplatesContent(screenMetrics = ScreenMetrics("Paywall"))
            // productIds takes priority over productId. productIds "a,b" with productId "c" gives
            // /paywall?product_ids=a,b, and neither one gives plain /paywall.
            val requestUrlPath: String = when {
                !productIds.isNullOrEmpty() -> "/paywall?product_ids=$productIds"
                !productId.isNullOrEmpty() -> "/paywall?product_id=$productId"
                else -> "/paywall"
            }
            // The native paywall is forced to modal-full-screen, with the mini player hidden and
            // refresh disabled.
            sendToTemplates(templatesContent, requestUrlPath, null, "modal-full-screen", null, null, null, hideMiniPlayer = true, disableRefresh = true)
        }
    }

    override fun sendToPurchaseSubscription(subscriptionSku: String?, callingActivityUuid: String, goToNextOnboardingStepAfterPurchaseValidation: Boolean) {
        Timber.d("sendToPurchaseSubscription($subscriptionSku, $callingActivityUuid, $goToNextOnboardingStepAfterPurchaseValidation)")
        // An empty or null SKU closes the route with a warning, and no billing flow starts.
        if (!subscriptionSku.isNullOrEmpty()) {
            val subscriptionManager = SubscriptionManager.getInstance(activity)
            subscriptionManager.launchBillingFlow(activity, subscriptionSku)
            // States arrive wrapped in events. Only content returned by getContentIfNotHandled is
            // acted on, and a null return does nothing. The observer is bound to the activity's
            // lifecycle.
            subscriptionManager.purchaseFlowState.observe(activity as LifecycleOwner) { event ->
                event.getContentIfNotHandled()?.run {
                    when (this) {
                        // On completion the session is reauthenticated. Then either onboarding
                        // continues, or both the screen that asked for the purchase (found by
                        // callingActivityUuid) and this activity are closed.
                        PurchaseFlowState.COMPLETED -> {
                            sessionManager.reauthenticate()
                            if (goToNextOnboardingStepAfterPurchaseValidation) {
                                sendToNextOnboardingStep()
                            } else {
                                BaseApplication.getInstance().finishActivity(callingActivityUuid)
                                activity.finish()
                            }
                        }
                        // Cancel and failure just close this activity. Any other state leaves it
                        // open.
                        PurchaseFlowState.CANCELED, PurchaseFlowState.FAILED -> {
                            activity.finish()
                        }
                        else -> {
                        }
                    }
                }
            }
        } else {
            Timber.w("No SKU sent to purchase route")
            activity.finish()
        }
    }

    /**
     * Handles outcomes the same way as sendToPurchaseSubscription, but starts the restoration flow
     * and needs no SKU.
     */
    override fun sendToRestorePurchase(callingActivityUuid: String, goToNextOnboardingStepAfterPurchaseValidation: Boolean) {
        Timber.d("sendToRestorePurchase($callingActivityUuid, $goToNextOnboardingStepAfterPurchaseValidation)")
        val subscriptionManager = SubscriptionManager.getInstance(activity)
        subscriptionManager.launchRestorationFlow()
        subscriptionManager.purchaseFlowState.observe(activity as LifecycleOwner) { event ->
            event.getContentIfNotHandled()?.run {
                when (this) {
                    PurchaseFlowState.COMPLETED -> {
                        sessionManager.reauthenticate()
                        if (goToNextOnboardingStepAfterPurchaseValidation) {
                            sendToNextOnboardingStep()
                        } else {
                            BaseApplication.getInstance().finishActivity(callingActivityUuid)
                            activity.finish()
                        }
                    }
                    PurchaseFlowState.CANCELED, PurchaseFlowState.FAILED -> {
                        activity.finish()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The terms and privacy pages open in a browser, and the activity closes at once.
     */
    override fun onTermsOfServiceLink() {
        val url = "https://app-vendor.example/terms-of-service"
        BrowserHelper.open(activity, url)
        activity.finish()
    }

    override fun onPrivacyPolicyLink() {
        val url = "https://www.app-vendor.example/privacy-policy"
        BrowserHelper.open(activity, url)
        activity.finish()
    }

    override fun openReview() {
        BrowserHelper.open(activity, PLAY_STORE_LINK, false)
        activity.finish()
    }

    /**
     * These three routes differ only in the ActionType passed to OnboardingIntentProvider, which
     * builds the intent to launch.
     */
    override fun sendToOnboardingFlowForUser() {
        sendToOnboardingFlow(ActionType.USER_REQUIRED)
    }

    override fun sendToOnboardingFlowForCommunity() {
        sendToOnboardingFlow(ActionType.USER_AND_COMMUNITY_REQUIRED)
    }

    override fun sendToOnboardingFlowForCaptureUserInfo() {
        sendToOnboardingFlow(ActionType.CAPTURE_USER_INFO)
    }

    override fun sendToOnboardingFlowForCaptureUserInfo(steps: List<OnboardingStep>?) {
        // Stores the steps under CAPTURE_USER_INFO before launching the capture-user-info flow. An
        // empty or null list closes the route with a warning.
        if (!steps.isNullOrEmpty()) {
            onboardingRepository.updateOnboardingSteps(StepsType.CAPTURE_USER_INFO, steps)
            sendToOnboardingFlowForCaptureUserInfo()
        } else {
            Timber.w("Capture user info onboarding steps are missing")
            activity.finish()
        }
    }

    override fun sendToOnboardingFlow(requestUrlPath: String?, steps: List<OnboardingStep>?, completionActions: List<Action>?) {
        Timber.d("sendToOnboardingFlow(): requestUrlPath = $requestUrlPath; steps = $steps")
        // Inline steps take priority over requestUrlPath. With steps, the repository is updated
        // and the flow starts at once. With only a path, the steps are fetched first. With
        // neither, the route closes.
        if (!steps.isNullOrEmpty()) {
            onboardingRepository.updateOnboardingSteps(steps, completionActions)
            sendToOnboardingFlow()
        } else {
            if (!requestUrlPath.isNullOrEmpty()) {
                // Fetching runs in a GlobalScope coroutine while progress is shown.
                // loadOnboardingSteps yields null when anything throws, and that result is stored
                // as-is before the flow launches.
                GlobalScope.launch {
                    activity.showProgress()
                    val loadedSteps: List<OnboardingStep>? = loadOnboardingSteps(requestUrlPath)
                    onboardingRepository.updateOnboardingSteps(loadedSteps, completionActions)
                    activity.hideProgress()
                    sendToOnboardingFlow()
                }
            } else {
                Timber.w("Onboarding flow is missing")
                activity.finish()
            }
        }
    }

    override fun sendToNextOnboardingStep() {
        Timber.d("sendToNextOnboardingStep")
        // completeCurrentStep decides whether this activity should close. When it returns false,
        // the activity is left open.
        val shouldFinishCurrentActivity = activity.completeCurrentStep()
        if (shouldFinishCurrentActivity) {
            activity.finish()
        }
    }

    override fun login(email: String, code: String) {
        // The login stream runs on the IO scheduler, and results are handled on the main thread. A
        // thrown error closes the activity. Success completes onboarding with completeFirstLaunch
        // and resets to the main screen. Loading is ignored.
        sessionManager.login(email, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = { error ->
                            Timber.w(error)
                            activity.finish()
                        },
                        onNext = { resource ->
                            when (resource) {
                                is Resource.Success -> {
                                    activity.completeOnboarding(completeFirstLaunch = true)
                                    sendToMainScreen()
                                }
                                is Resource.Error<User> -> {
                                    // For error type 400, the deeplink carried in apiError is
                                    // followed, and the activity closes if there is none. Any
                                    // other error type shows its message in an alert.
                                    if (resource.type == 400) {
                                        sendDeepLink(resource.apiError?.deeplink)
                                    } else {
                                        resource.message?.let { message ->
                                            showAlert(message, null, null, null, null, null)
                                        }
                                    }
                                }
                                is Resource.Loading -> Unit
                            }
                        }
                ).addTo(disposable)
    }

    /**
     * Starts another deep link through DeepLinkIntentBuilder and closes this activity. A null or
     * empty link just closes it.
     */
    private fun sendDeepLink(deeplink: String?) {
        if (deeplink.isNullOrEmpty()) {
            activity.finish()
            return
        }
        val intentBuilder = DeepLinkIntentBuilder.createFrom(activity)
        intentBuilder.withLink(deeplink)
        val intent: Intent = intentBuilder.build()
        launchActivity(intent)
    }

    override fun showAlert(
            message: String,
            title: String?,
            confirmationButtonText: String?,
            confirmationButtonDeeplink: String?,
            cancelButtonText: String?,
            cancelButtonDeeplink: String?) {
        Timber.d("showAlert(): title = $title; message = $message")

        // The analytics title falls back to the message. For example, message "Saved" with a null
        // title is tracked with title "Saved".
        val params: Map<String, Any> = mapOf("name" to "Alert", "source" to "deeplink", "title" to (title ?: message))
        analytics.trackAction("Route", params)

        val alertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_Widget_AlertDialog)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        // Back or an outside touch can cancel the dialog only when there is no confirmation
        // deeplink. A required confirmation must therefore be tapped.
        alertDialogBuilder.setCancelable(confirmationButtonDeeplink.isNullOrEmpty())

        // The positive button is always shown, labelled with the system OK string when no text is
        // given.
        val buttonText: String = confirmationButtonText ?: activity.getString(android.R.string.ok)
        // Follows the confirmation deeplink, or the cancel deeplink if there is no confirmation
        // deeplink. With neither, the tap just closes the dialog.
        alertDialogBuilder.setPositiveButton(buttonText, { _, _ ->
            if (!confirmationButtonDeeplink.isNullOrEmpty()) {
                DeepLinkIntentBuilder.createFrom(activity)
                        .withLink(confirmationButtonDeeplink)
                        .start()
            } else if (!cancelButtonDeeplink.isNullOrEmpty()) {
                DeepLinkIntentBuilder.createFrom(activity)
                        .withLink(cancelButtonDeeplink)
                        .start()
            }
        })
        // A negative button exists only when cancelButtonText is non-empty.
        if (!cancelButtonText.isNullOrEmpty()) {
            alertDialogBuilder.setNegativeButton(cancelButtonText, { _, _ ->
                if (!cancelButtonDeeplink.isNullOrEmpty()) {
                    DeepLinkIntentBuilder.createFrom(activity)
                            .withLink(cancelButtonDeeplink)
                            .start()
                }
            })
        }
        // Cancelling by back or an outside touch also follows the cancel deeplink.
        alertDialogBuilder.setOnCancelListener({
            if (!cancelButtonDeeplink.isNullOrEmpty()) {
                DeepLinkIntentBuilder.createFrom(activity)
                        .withLink(cancelButtonDeeplink)
                        .start()
            }
        })
        // Every way of closing the dialog ends here and finishes the activity, after any deeplink
        // above has been started.
        alertDialogBuilder.setOnDismissListener({
            activity.finish()
        })

        // Stored so that dismiss() can close it.
        dialog = alertDialogBuilder.show()
    }

    override fun showToast(title: String) {
        // A toast is not tied to the activity window, so the activity can close right after
        // showing it.
        activity.toast(title)
        activity.finish()
    }

    override fun completeAction(
            action: Action,
            requestUrlPath: String?,
            httpRequestMethod: String?,
            callingActivityUuid: String?,
            callingScreenName: String?) {
        Timber.d("Complete action: action = %s; requestUrlPath = %s; httpRequestMethod = %s; callingActivityId = %s; callingScreenName = %s", action,
                requestUrlPath, httpRequestMethod, callingActivityUuid, callingScreenName)
        // With a request path, the action is sent with its url and method replaced. Submit Form is
        // tracked only after processing succeeds; a thrown error is logged and skips tracking. The
        // finally block always hides progress and closes the activity.
        if (requestUrlPath != null) {
            val processor = ActionProcessor(activity, callingActivityUuid, callingScreenName)
            GlobalScope.launch {
                try {
                    activity.showProgress()
                    processor.process(action.copy(url = requestUrlPath, method = httpRequestMethod))
                    val params = action.params.extendWith("form_name" to callingScreenName)
                    analytics.trackAction("Submit Form", params)
                } catch (error: Throwable) {
                    Timber.w(error)
                } finally {
                    activity.hideProgress()
                    activity.finish()
                }
            }
        } else {
            // Without a path nothing is sent; only the Submit Form event with form_name is tracked
            // before the activity closes.
            val params = action.params.extendWith("form_name" to callingScreenName)
            analytics.trackAction("Submit Form", params)
            activity.finish()
        }
    }

    override fun sendToTemplates(
            templatesContent: TemplatesContent,
            requestUrlPath: String?,
            category: String?,
            presentationStyle: String?,
            initialTemplateId: String?,
            closeButtonActions: List<Action>?,
            completionActions: List<Action>?,
            hideMiniPlayer: Boolean,
            disableRefresh: Boolean,
            hideCloseButton: Boolean?) {
        // The caller is the newest ActivityHistory entry, read when this method is called.
        val callingActivity: ActivityHistory.Entry? = ActivityHistory.lastOrNull()
        Timber.d("sendToTemplates(): requestUrlPath = %s; category = %s; initialTemplateId = %s; presentationStyle = %s; " +
                "content = %s; closeButtonActions = %s; completionActions = %s; hideMiniPlayer = %b; " +
                "disableRefresh = %b; hideCloseButton = %b; callingActivity = %s",
                requestUrlPath, category, initialTemplateId, presentationStyle, templatesContent, closeButtonActions,
                completionActions, hideMiniPlayer, disableRefresh, hideCloseButton, callingActivity)
        // When the caller is HomeActivity and the style is "refresh", HomeActivity itself gets the
        // path instead of a templates screen opening above it.
        val intent: Intent = if (HomeActivity.CLASS_NAME == callingActivity?.componentName?.className && "refresh" == presentationStyle) {
            HomeActivity.createIntent(activity, requestUrlPath)
        } else {
            val templatesIntent: Intent = TemplatesActivity.createIntent(
                    context = activity,
                    templatesContent = templatesContent,
                    requestUrlPath = requestUrlPath,
                    category = category,
                    presentationStyle = presentationStyle,
                    initialTemplateId = initialTemplateId,
                    closeButtonActions = closeButtonActions,
                    completionActions = completionActions,
                    hideMiniPlayer = hideMiniPlayer,
                    disableRefresh = disableRefresh,
                    hideCloseButton = hideCloseButton
            )
            // For "refresh" from any other caller, CLEAR_TOP|SINGLE_TOP reuses a TemplatesActivity
            // already in the task and drops the screens above it, instead of stacking a new one.
            if (presentationStyle == "refresh") {
                templatesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            // FORWARD_RESULT lets the templates screen answer whoever started this processing
            // activity, which finishes right after launching.
            templatesIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            templatesIntent
        }
        launchActivity(intent)
    }

    override fun sendToRead(templatesContent: TemplatesContent, chapter: String?, section: String?, resumeReadProgress: Boolean, presentationStyle: String?) {
        Timber.d("sendToRead(): chapter = $chapter; section = $section")
        // With resumeReadProgress and a stored last-read slug, that slug replaces the link's
        // chapter. Otherwise the chapter is used, so chapter "ch-3" gives /chapters/ch-3.
        val requestUrlPath = buildString {
            append("/chapters/")
            val lastRead: String? = if (resumeReadProgress) ReadStorage.getInstance(activity).lastReadChapterSlug else null
            append(lastRead ?: chapter)
        }
        // Section "5" becomes initialTemplateId "text_block-5". An empty or null section sets
        // none.
        val initialTemplateId: String? = if (!section.isNullOrEmpty()) "text_block-$section" else null
        sendToTemplates(templatesContent, requestUrlPath, null, presentationStyle, initialTemplateId, null, null)
    }

    override fun sendToArtist(templatesContent: TemplatesContent, artistId: String?, presentationStyle: String?) {
        Timber.d("sendToArtist(): artistId = $artistId")
        val requestUrlPath = "/artists/$artistId/page"
        sendToTemplates(templatesContent, requestUrlPath, null, presentationStyle, null, null, null)
    }

    override fun sendToTag(templatesContent: TemplatesContent, tagId: String?, filter: String?, presentationStyle: String?) {
        Timber.d("sendToTag(): tagId = $tagId; filter = $filter")
        // The filter query is added only when non-empty. For example, tag "t1" with filter "new"
        // gives /tag/t1/page?filter=new.
        val requestUrlPath = if (filter.isNullOrEmpty()) "/tag/$tagId/page" else "/tag/$tagId/page?filter=$filter"
        sendToTemplates(templatesContent, requestUrlPath, null, presentationStyle, null, null, null)
    }

    override fun sendToSettings() {
        val intent: Intent = SettingsActivity.createIntent(activity)
        launchActivity(intent)
    }

    override fun sendToSleepTimer(requestedScreenOrientation: Int?) {
        val intent: Intent = SleepTimerActivity.createIntent(activity, requestedScreenOrientation)
        launchActivity(intent)
    }

    override fun sendToPlaybackSpeed(requestedScreenOrientation: Int?) {
        val intent: Intent = PlaybackSpeedActivity.createIntent(activity, requestedScreenOrientation)
        launchActivity(intent)
    }

    override fun sendToSearch(templatesContent: TemplatesContent, presentationStyle: String?) {
        val requestUrlPath = "/search/page"
        sendToTemplates(templatesContent, requestUrlPath, null, presentationStyle, null, null, null)
    }

    override fun sendToCreateTestimonial(requestDataRaw: String?) {
        val intent: Intent = CreateTestimonialActivity.createIntent(activity, requestDataRaw).apply {
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }
        launchActivity(intent)
    }

    override fun sendToUpdateTestimonial(testimonialId: String) {
        val intent: Intent = UpdateTestimonialActivity.createIntent(activity, testimonialId).apply {
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }
        launchActivity(intent)
    }

    override fun sendToInbox(tabId: String?, channelId: String?, messageId: String?) {
        // messageId is passed as a Long. A non-numeric string such as "abc" becomes null instead
        // of throwing.
        val intent: Intent = InboxActivity.createIntent(activity, tabId, channelId, messageId?.toLongOrNull())
        launchActivity(intent)
    }

    override fun sendToChat(channelId: String?, messageId: String?) {
        val intent: Intent = ChatActivity.createIntent(activity, channelId, messageId?.toLongOrNull())
        launchActivity(intent)
    }

    override fun sendToQueryMenu(queryMenu: QueryMenu?) {
        Timber.d("sendToQueryMenu(): queryMenu = $queryMenu")
        // A null menu closes the route. Unlike the slide-up menu below, the query menu forwards
        // its result.
        if (queryMenu == null) {
            activity.finish()
            return
        }

        val intent: Intent = QueryMenuActivity.createIntent(activity, queryMenu)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                }
        launchActivity(intent)
    }

    override fun sendToSlideUpMenu(slideUpMenu: SlideUpMenu?) {
        Timber.d("sendToSlideUpMenu(): slideUpMenu = $slideUpMenu")
        if (slideUpMenu == null) {
            activity.finish()
            return
        }

        val intent: Intent = SlideUpMenuActivity.createIntent(activity, slideUpMenu)
        launchActivity(intent)
    }

    override fun sendToInAppReview() {
        // The activity stays open until the review flow's callback runs.
        InAppReviewManager.getInstance(activity).launchReviewFlow(activity) {
            activity.finish()
        }
    }

    override fun sendToPushNotificationNativeAsk(completionDeepLink: String?) {
        val notificationsEnabled = activity.areNotificationsEnabled()
        Timber.d("sendToPushNotificationNativeAsk(): notificationsEnabled = %b", notificationsEnabled)
        // If notifications are already on, no prompt is shown and the completion deeplink runs.
        // The activity closes when there is no deeplink.
        if (notificationsEnabled) {
            sendDeepLink(completionDeepLink)
        } else {
            // From Android 13, notifications need a runtime permission. The same completion
            // deeplink follows whether it is granted or denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionHandler.requestPermission(Permission.NOTIFICATIONS, {
                    sendDeepLink(completionDeepLink)
                }, {
                    sendDeepLink(completionDeepLink)
                })
            } else {
                // Before Android 13 there is no runtime prompt, so a non-cancelable dialog points
                // the user to settings.
                val dialogBuilder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_Widget_AlertDialog).apply {
                    setTitle(com.nordetro.R.string.push_notifications_disabled)
                    setMessage(com.nordetro.R.string.in_order_to_receive_push_notifications_please_enable_them_from_settings)
                    setCancelable(false)
                    setPositiveButton(com.nordetro.R.string.open_settings) { _, _ ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            activity.openAppNotificationsSettings()
                        } else {
                            activity.openAppSettings()
                        }
                    }
                    // Cancel goes through dismiss(), which closes the stored dialog.
                    setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
                    // Both buttons close the dialog, so the activity finishes after either choice,
                    // including after settings has been opened.
                    setOnDismissListener {
                        activity.finish()
                    }
                }
                dialog = dialogBuilder.show()
            }
        }
    }

    override fun sendToPushNotificationSoftAsk(successCompletionActions: List<Action>?, failureCompletionActions: List<Action>?) {
        val intent = SoftAskActivity.createIntent(activity, Permission.NOTIFICATIONS)
        // The soft ask runs for a result keyed by the permission name, and the activity stays open
        // meanwhile. RESULT_OK runs the success actions and anything else runs the failure ones.
        // processActions then closes the activity.
        launchActivityForResult(intent, Permission.NOTIFICATIONS.name) { addedResult ->
            if (addedResult.resultCode == Activity.RESULT_OK) {
                processActions(successCompletionActions)
            } else {
                processActions(failureCompletionActions)
            }
        }
    }

    override fun sendToContactsPermissionSoftAsk(title: String?, description: String?, showPrivacyPolicy: Boolean, successCompletionActions: List<Action>?, failureCompletionActions: List<Action>?) {
        val intent = SoftAskActivity.createIntent(activity, Permission.CONTACTS, title = title, description = description, showPrivacyPolicy = showPrivacyPolicy)
        launchActivityForResult(intent, Permission.CONTACTS.name) { addedResult ->
            if (addedResult.resultCode == Activity.RESULT_OK) {
                // On consent, both contact sync workers are started, the first one verifying all
                // contacts, before the success actions run.
                SyncContactWorker.syncContacts(activity, verifyAllContacts = true)
                SyncContactWorkerV2.syncContacts(activity)
                processActions(successCompletionActions)
            } else {
                processActions(failureCompletionActions)
            }
        }
    }

    override fun sendToContactsPermissionNativeAsk(successCompletionActions: List<Action>?, failureCompletionActions: List<Action>?) {
        // This is the system-prompt variant. A grant syncs contacts and runs the success actions;
        // a denial runs the failure actions.
        permissionHandler.requestPermission(Permission.CONTACTS, {
            SyncContactWorker.syncContacts(activity, verifyAllContacts = true)
            SyncContactWorkerV2.syncContacts(activity)
            processActions(successCompletionActions)
        }, {
            processActions(failureCompletionActions)
        })
    }

    override fun addLocalNotification(
            notificationId: String,
            title: String?,
            subtitle: String?,
            body: String?,
            deeplink: String?,
            imageUrl: String?,
            dateTime: String?,
            hours: Int?,
            minutes: Int?,
            isOneTime: Boolean,
            failureUrlPath: String?,
            failureUrlHttpRequestMethod: String?) {
        // A reminder is tied to the signed-in user's id. Without a user, nothing is scheduled and
        // the activity closes.
        val user: User? = sessionManager.currentUserIfAvailable
        if (user != null) {
            Timber.d("addLocalNotification(): notificationId = %s; title = %s; subtitle = %s; body = %s; deeplink = %s; dateTime = %s; hours = %d; minutes = %d; " +
                    "isOneTime = %b;",
                    notificationId, title, subtitle, body, deeplink, dateTime, hours, minutes, isOneTime)
            // dateTime goes through toInstant, so it must carry a zone offset. hours, minutes and
            // isOneTime are passed through unchanged.
            val reminder = Reminder(
                    user.id,
                    notificationId,
                    null,
                    title,
                    subtitle,
                    body,
                    deeplink,
                    imageUrl,
                    dateTime?.toInstant(),
                    hours,
                    minutes,
                    isOneTime)
            // The failure action is built up front from failureUrlPath and its method, so it is
            // ready for the scheduling callback.
            val failureAction = Action(failureUrlPath, method = failureUrlHttpRequestMethod)
            Timber.d("addLocalNotification(): reminder = $reminder")
            // Success closes the activity. Failure sends the single failure action through
            // processActions, which closes the activity afterwards.
            ReminderScheduler.getInstance(activity).scheduleReminder(activity as ComponentActivity, reminder) { success ->
                if (success) {
                    activity.finish()
                } else {
                    processActions(listOf(failureAction))
                }
            }
        } else {
            Timber.w("addLocalNotification(): there is no user data")
            activity.finish()
        }
    }

    override fun removeLocalNotification(notificationId: String) {
        val user: User? = sessionManager.currentUserIfAvailable
        if (user != null) {
            Timber.d("removeLocalNotification(): userId = %s; notificationId = %s", user.id, notificationId)
            // The activity closes from the removal callback, not before it.
            ReminderScheduler.getInstance(activity).removeReminder(user.id, notificationId) {
                activity.finish()
            }
        } else {
            Timber.w("removeLocalNotification(): there is no user data")
            activity.finish()
        }
    }

    override fun addCalendarReminder(
            reminderId: String,
            title: String,
            startDateTime: String,
            durationMinutes: Long?,
            frequency: String?,
            notes: String?,
            url: String?,
            alarmDateTime: String?,
            completionActions: List<Action>?,
            throughIntent: Boolean) {
        // Any parse or scheduling error thrown during this call is logged and closes the activity.
        try {
            Timber.d("addCalendarReminder(): reminderId = %s; title = %s; startDateTime = %s; duration = %d min; frequency = %s; notes = %s; url = %s; " +
                    "alarmDateTime = %s; completionActions = %s", reminderId, title, startDateTime, durationMinutes, frequency, notes, url, alarmDateTime, completionActions)
            val startInstant: Instant = startDateTime.toInstant()
            // A missing duration means 15 minutes, so a start at 09:00Z with a null duration ends
            // at 09:15Z. A missing alarmDateTime puts the alarm at the start.
            val endInstant: Instant = startInstant.plus(durationMinutes ?: 15L, ChronoUnit.MINUTES)
            val alarmInstant: Instant = alarmDateTime?.let { it.toInstant() } ?: startInstant
            val reminder = CalendarReminder(
                    id = reminderId,
                    title = title,
                    startTime = startInstant,
                    endTime = endInstant,
                    alarmTime = alarmInstant,
                    frequency = frequency,
                    notes = notes,
                    url = url
            )
            // throughIntent picks scheduleReminderThroughIntent, which takes no activity, over
            // scheduleReminder, which needs the activity as a ComponentActivity. Either way the
            // completion actions run from the callback.
            if (throughIntent) {
                CalendarReminderScheduler.getInstance(activity).scheduleReminderThroughIntent(reminder) {
                    processActions(completionActions)
                }
            } else {
                CalendarReminderScheduler.getInstance(activity).scheduleReminder(activity as ComponentActivity, reminder) {
                    processActions(completionActions)
                }
            }
        } catch (error: Throwable) {
            Timber.w(error)
            activity.finish()
        }
    }

    override fun removeCalendarReminder(reminderId: String, completionActions: List<Action>?) {
        try {
            Timber.d("removeCalendarReminder(): reminderId = %s; completionActions = %s", reminderId, completionActions)
            CalendarReminderScheduler.getInstance(activity).removeReminder(activity as ComponentActivity, reminderId) {
                processActions(completionActions)
            }
        } catch (error: Throwable) {
            Timber.w(error)
            activity.finish()
        }
    }

    override fun sendToHomeActivityWithClearedStack() {
        val intent: Intent = HomeActivity.createIntent(activity).apply {
            // CLEAR_TOP|SINGLE_TOP brings an existing HomeActivity forward and removes the screens
            // above it, while keeping the task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        launchActivity(intent)
    }

    override fun closeCurrentVisibleActivity(callingActivityUuid: String?, completionActions: List<Action>?) {
        // Without a uuid, the newest ActivityHistory entry is closed. The completion actions are
        // pushed to CompletionActionsRepository after both activities are finished, not run here.
        val activityInstanceId: String? = callingActivityUuid ?: ActivityHistory.lastOrNull()?.uuid
        Timber.d("closeCurrentVisibleActivity(): activityInstanceId = $activityInstanceId")
        BaseApplication.getInstance().finishActivity(activityInstanceId)
        activity.finish()
        CompletionActionsRepository.getInstance().pushActions(completionActions)
    }

    override fun bringAppToForeground() {
        val isTaskRoot: Boolean = activity.isTaskRoot
        Timber.d("bringAppToForeground(): isTaskRoot = $isTaskRoot")
        // A non-root activity has app screens under it, so finishing alone brings them back. As
        // task root it has none, so the launch intent is started instead.
        if (!isTaskRoot) {
            activity.finish()
        } else {
            val intent: Intent = IntentFactory.createLaunchIntent(activity)
            launchActivity(intent)
        }
    }

    override fun toggleAudioPlayer() {
        // These routes do no work of their own. They report RESULT_OK and close, so a screen that
        // started this activity for a result receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun openTextActionsDialog() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun copyReadSection() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun shareReadSection() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun openChangeTextSizeDialog() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun toggleScreenOrientation() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun refreshCurrentScreen() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun uploadContacts() {
        // Only the second contact worker runs here, without the verifyAllContacts pass used by the
        // permission routes.
        SyncContactWorkerV2.syncContacts(activity)
        activity.finish()
    }

    override fun dismiss() {
        // Closes the stored dialog if there is one, and its dismiss listener then finishes the
        // activity. With no dialog shown, it does nothing.
        dialog?.dismiss()
    }

    /**
     * Blocks on the IO dispatcher for the fetch and drops null entries from the returned data. Any
     * thrown error is logged and null is returned.
     */
    private suspend fun loadOnboardingSteps(requestUrlPath: String): List<OnboardingStep>? {
        var steps: List<OnboardingStep>? = null
        withContext(Dispatchers.IO) {
            try {
                steps = RestApiProvider.getDynamicApi().getOnboardingStepsFromUrl(requestUrlPath)
                        .blockingGet()
                        .data
                        .filterNotNull()
            } catch (error: Throwable) {
                Timber.w(error)
            }
        }
        return steps
    }

    private fun sendToOnboardingFlow(actionType: ActionType? = null) {
        // This is the shared launcher for all onboarding routes. A null actionType is passed to
        // OnboardingIntentProvider unchanged.
        val intent: Intent = OnboardingIntentProvider.getNextStepIntent(activity, actionType)
        launchActivity(intent)
    }

    private fun startEmailToPraySupport() {
        // If no app handles mailto, startActivity throws and this catch logs it. The finish inside
        // launchActivity is then skipped.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("mailto:support@app-vendor.example")
            }
            launchActivity(intent)
        } catch (exception: Exception) {
            Timber.w(exception)
        }
    }

    private fun createParameters(resourceId: String, organizationId: String?): ArrayList<String> {
        // Keeps resourceId first and appends organizationId only when present. ("r1", null) gives
        // [r1], and ("r1", "o2") gives [r1, o2].
        val params = ArrayList<String>()
        params.add(resourceId)
        organizationId?.let { params.add(it) }
        return params
    }

    private fun processActions(actions: List<Action>?) {
        // This is the single exit for callback-driven routes. A null or empty list closes the
        // activity at once. Otherwise ActionProcessor runs the list in a GlobalScope coroutine
        // with progress shown, and the finally block hides progress and closes the activity
        // whether processing succeeded or threw.
        if (!actions.isNullOrEmpty()) {
            GlobalScope.launch {
                try {
                    activity.showProgress()
                    val processor = ActionProcessor(activity)
                    processor.process(actions)
                } catch (error: Throwable) {
                    Timber.w(error)
                } finally {
                    activity.hideProgress()
                    activity.finish()
                }
            }
        } else {
            activity.finish()
        }
    }

    /**
     * Starts the intent and, by default, finishes this activity. Every call here uses the default,
     * so each launch also closes the processing activity.
     */
    private fun launchActivity(intent: Intent, finishAfterLaunch: Boolean = true) {
        activity.startActivity(intent)
        if (finishAfterLaunch) {
            activity.finish()
        }
    }

    /**
     * Does not finish the activity. The result callback must close it, which here happens through
     * processActions.
     */
    private fun launchActivityForResult(intent: Intent, key: String, onActivityResult: (addedResult: ActivityResult) -> Unit) {
        (activity as ComponentActivity).startActivityForResult(intent, key, onActivityResult)
    }
}

/**
 * Accepts only ISO-8601 text with a zone offset, such as a time ending in +02:00 or Z. Text
 * without an offset throws DateTimeParseException, which reaches the caller.
 */
private fun String.toInstant(): Instant {
    return Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(this))
}
