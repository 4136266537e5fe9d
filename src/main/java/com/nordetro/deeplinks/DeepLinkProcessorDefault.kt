/*
 * Routes incoming deep links to calls on a DeepLinkRouter. processDeepLink rejects empty or
 * incomplete URIs and picks a handler by host, either "action" or "page". Each handler then
 * switches on the path with its leading slash removed. Unknown hosts or paths, and anything thrown
 * while handling a link, end in sendToUndefinedRoute. Private extension helpers turn JSON strings
 * carried by the DeepLinkUriAdapter (action lists, templates, menus, share data and onboarding
 * steps) into typed models before the router gets them. PermissionChecker gates pages behind
 * registration or paywall eligibility, and DefaultDataProvider supplies the organization, user,
 * presentation style and community name when the link omits them.
 */
package com.nordetro.deeplinks

import com.calrirex.network.features.content.ContentMenu
import com.calrirex.network.features.menus.QueryMenu
import com.calrirex.network.features.menus.QueryMenuSection
import com.calrirex.network.features.menus.SlideUpMenu
import com.calrirex.network.features.menus.SlideUpMenuOption
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.EntityImage
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.features.templates.TemplatesResponse
import com.calrirex.network.features.templates.Title
import com.calrirex.network.toJsonString
import com.squareup.moshi.Types
import java.util.UUID
import timber.log.Timber
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.templates.FooterAdapter
import com.calrirex.network.features.templates.TemplatesResponseAdapter
import com.calrirex.network.features.templates.templateItemFactory
import com.nordetro.deeplinks.data.SharableData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

/**
 * Holds no mutable state of its own. Every call reads the link only through the two adapters
 * passed in, so the same instance can process any number of links in sequence.
 */
class DeepLinkProcessorDefault(
    private val deepLinkRouter: DeepLinkRouter,
    private val jsonTransformWrapper: JsonTransformWrapper,
    private val permissionChecker: PermissionChecker,
    private val defaultDataProvider: DefaultDataProvider
) : DeepLinkProcessor {

    /**
     * Entry point for one link. Most outcomes are a single router call. The exceptions are a null
     * host or path, which return without any call, and a few branches below that only log. Because
     * the try wraps the whole dispatch, any exception is logged and turned into the undefined
     * route instead of escaping to the caller. That includes a NullPointerException from a !! on a
     * missing parameter, and anything thrown by JSON parsing or by the router itself.
     */
    override fun processDeepLink(
        deepLinkUriAdapter: DeepLinkUriAdapter,
        deepLinkParameterAdapter: DeepLinkParameterAdapter
    ) {
        Timber.d("processDeepLink(): uriAdapter = %s; parameterAdapter = %s", deepLinkUriAdapter, deepLinkParameterAdapter)

        // An empty URI is treated like an unknown one and still produces a route.
        if (deepLinkUriAdapter.isEmpty) {
            deepLinkRouter.sendToUndefinedRoute()
            return
        }

        // Unlike the empty case, a missing host or path stops silently: nothing is logged and no
        // route is sent.
        val host = deepLinkUriAdapter.host ?: return
        val path = deepLinkUriAdapter.path ?: return
        // Only one leading slash is removed here, so "/upload-contacts" becomes "upload-contacts".
        // A path such as "//search" becomes "/search", which the page handler strips once more but
        // the action handler does not.
        val trimmedPath = path.removePrefix("/")

        try {
            // Host matching is exact and case-sensitive, so "Page" falls into the unrecognized
            // branch.
            when (host) {
                "action" -> processActionDeepLink(deepLinkUriAdapter, deepLinkParameterAdapter, host, trimmedPath)
                "page" -> processPageDeepLink(deepLinkUriAdapter, deepLinkParameterAdapter, host, trimmedPath)
                else -> {
                    Timber.w("Unrecognized deep link: host = $host; path = $trimmedPath")
                    deepLinkRouter.sendToUndefinedRoute()
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable covers Errors as well as Exceptions. The host and path are logged
            // so the failing link can be identified.
            Timber.e(e, "Unable to handle deeplink: host = $host; path = $trimmedPath")
            deepLinkRouter.sendToUndefinedRoute()
        }
    }

    /**
     * Delegates directly to the router; no link state is kept in this class to clear.
     */
    override fun dismiss() {
        deepLinkRouter.dismiss()
    }

    /**
     * Handles "action" links, which trigger side effects such as uploads, notifications, reminders
     * and sharing rather than opening a page. Parameters come from the URI adapter, while caller
     * identity comes from the parameter adapter. Several paths force required values with !!: id
     * for reminders and local notifications, and title and startDateTime for calendar reminders. A
     * link lacking them throws, and processDeepLink turns it into the undefined route.
     * "add-calendar-reminder" here passes throughIntent = false, while the same path under the
     * page host passes true.
     */
    private fun processActionDeepLink(
        deepLinkUriAdapter: DeepLinkUriAdapter,
        deepLinkParameterAdapter: DeepLinkParameterAdapter,
        host: String,
        path: String
    ) {
        // Path matching is exact, and the path arrives with one leading slash already removed by
        // processDeepLink.
        when (path) {
            "upload-contacts" -> deepLinkRouter.uploadContacts()
            "proceed-to-next-onboarding-step" -> deepLinkRouter.sendToNextOnboardingStep()
            "change-orientation" -> deepLinkRouter.toggleScreenOrientation()
            "open-app" -> deepLinkRouter.bringAppToForeground()
            "toggle-audio-player" -> deepLinkRouter.toggleAudioPlayer()
            "minimize-daily" -> deepLinkRouter.sendToUndefinedRoute()
            "execute-template-actions" -> deepLinkRouter.sendToUndefinedRoute()
            "share-read-section" -> deepLinkRouter.shareReadSection()
            "submit-form" -> {
                // completeAction runs only when the parameter adapter carries an action. Otherwise
                // the elvis branch logs and sends the link to the undefined route.
                deepLinkParameterAdapter.action?.run {
                    // The request path is normalized to have no leading slash, so
                    // "/v1/forms/submit" becomes "v1/forms/submit". A null path stays null, and
                    // the HTTP method is passed through unchanged.
                    val requestUrlPath = deepLinkUriAdapter.requestUrlPath?.removePrefix("/")

                    deepLinkRouter.completeAction(
                        action = this,
                        requestUrlPath = requestUrlPath,
                        httpRequestMethod = deepLinkUriAdapter.httpRequestMethod,
                        callingActivityUuid = deepLinkParameterAdapter.callerId,
                        callingScreenName = deepLinkParameterAdapter.callerScreenName
                    )
                } ?: kotlin.run {
                    Timber.w("Action is missing")
                    deepLinkRouter.sendToUndefinedRoute()
                }
            }
            "remove-calendar-reminder" -> {
                // Completion actions are parsed from JSON here. If the raw string is null or
                // empty, the router receives null rather than an empty list.
                deepLinkRouter.removeCalendarReminder(
                    reminderId = deepLinkUriAdapter.id!!,
                    completionActions = deepLinkUriAdapter.getCompletionActions()
                )
            }
            "share" -> deepLinkRouter.sendToShare(deepLinkUriAdapter.toSharableData())
            "add-local-notification" -> deepLinkRouter.addLocalNotification(
                notificationId = deepLinkUriAdapter.id!!,
                title = deepLinkUriAdapter.title,
                subtitle = deepLinkUriAdapter.subtitle,
                body = deepLinkUriAdapter.body,
                deeplink = deepLinkUriAdapter.deeplink,
                imageUrl = deepLinkUriAdapter.imageUrl,
                dateTime = deepLinkUriAdapter.dateTime,
                hours = deepLinkUriAdapter.hours,
                minutes = deepLinkUriAdapter.minutes,
                isOneTime = deepLinkUriAdapter.isOneTime,
                failureUrlPath = deepLinkUriAdapter.failureUrlPath,
                failureUrlHttpRequestMethod = deepLinkUriAdapter.failureUrlHttpRequestMethod
            )
            "remove-local-notification" -> deepLinkRouter.removeLocalNotification(deepLinkUriAdapter.id!!)
            "close-all-pages" -> deepLinkRouter.sendToHomeActivityWithClearedStack()
            "refresh" -> deepLinkRouter.refreshCurrentScreen()
            "close-current-template-page" -> deepLinkRouter.closeCurrentVisibleActivity(
                callingActivityUuid = deepLinkParameterAdapter.callerId,
                completionActions = deepLinkUriAdapter.getCompletionActions()
            )
            "copy-read-section" -> deepLinkRouter.copyReadSection()
            "add-calendar-reminder" -> deepLinkRouter.addCalendarReminder(
                title = deepLinkUriAdapter.title!!,
                startDateTime = deepLinkUriAdapter.startDateTime!!,
                durationMinutes = deepLinkUriAdapter.duration,
                frequency = deepLinkUriAdapter.frequency,
                notes = deepLinkUriAdapter.notes,
                url = deepLinkUriAdapter.url,
                alarmDateTime = deepLinkUriAdapter.alarmDateTime,
                completionActions = deepLinkUriAdapter.getCompletionActions(),
                throughIntent = false,
                reminderId = deepLinkUriAdapter.id!!
            )
            else -> {
                // Logged with the already trimmed path, so the message shows "foo" for a link path
                // of "/foo".
                Timber.w("Unrecognized deep link: host = $host; path = $path")
                deepLinkRouter.sendToUndefinedRoute()
            }
        }
    }

    /**
     * Handles "page" links, each opening a screen or dialog through the router. Many screens get a
     * TemplatesContent holding only a fixed screen name for metrics. Their presentation style
     * falls back to the provider default when the link has none, except "template-driven-page",
     * which passes the link's value as given. For the purchase paths, a missing caller id is
     * replaced with a fresh random UUID, and a missing goToNextOnboardingStepWhenComplete counts
     * as false. For "content", playback starts unless playerPaused is true, and resumePlayback is
     * true only for the exact string "auto".
     */
    private fun processPageDeepLink(
        deepLinkUriAdapter: DeepLinkUriAdapter,
        deepLinkParameterAdapter: DeepLinkParameterAdapter,
        host: String,
        path: String
    ) {
        // Strips a second leading slash, so "/search" (from an original "//search") still matches
        // "search". For a normal path this is a no-op.
        val pageName = path.removePrefix("/")

        // Some screens accept two spellings, such as "organizationMembers" and
        // "currentOrganizationMembers", "profile" and "user_profile", or "give" and "gift"; both
        // spellings map to the same call.
        when (pageName) {
            "push-notifications-native-ask" -> deepLinkRouter.sendToPushNotificationNativeAsk(deepLinkUriAdapter.completionDeeplink)
            "pushNotificationsAsk" -> deepLinkRouter.sendToPushNotificationSoftAsk(
                successCompletionActions = deepLinkUriAdapter.getSuccessCompletionActions(),
                failureCompletionActions = deepLinkUriAdapter.getFailureCompletionActions()
            )
            "contacts-permission" -> deepLinkRouter.sendToContactsPermissionSoftAsk(
                title = deepLinkUriAdapter.title,
                description = deepLinkUriAdapter.description,
                showPrivacyPolicy = deepLinkUriAdapter.showPrivacyPolicy,
                successCompletionActions = deepLinkUriAdapter.getSuccessCompletionActions(),
                failureCompletionActions = deepLinkUriAdapter.getFailureCompletionActions()
            )
            "currentOrganization" -> deepLinkRouter.onCurrentOrganizationLink()
            "community" -> {
                // Unregistered users are sent into onboarding instead of the requested page. The
                // same gate is repeated for members, answered prayers, create-post, post and give.
                if (permissionChecker.userIsRegistered) deepLinkRouter.sendToCommunityFeed()
                else deepLinkRouter.sendToOnboardingFlowForUser()
            }
            "organizationMembers",
            "currentOrganizationMembers" -> {
                if (permissionChecker.userIsRegistered) deepLinkRouter.onCurrentOrganizationMembersLink()
                else deepLinkRouter.sendToOnboardingFlowForUser()
            }
            "register-user" -> {
                // The check is inverted here: an already registered user has nothing to register,
                // so the link ends in the undefined route.
                if (permissionChecker.userIsRegistered) deepLinkRouter.sendToUndefinedRoute()
                else deepLinkRouter.sendToOnboardingFlowForUser()
            }
            "artist" -> deepLinkRouter.sendToArtist(
                templatesContent = TemplatesContent(screenMetrics = ScreenMetrics(screenName = "Artist Page")),
                artistId = deepLinkUriAdapter.id,
                presentationStyle = deepLinkUriAdapter.presentationStyle ?: defaultDataProvider.presentationStyle
            )
            "answeredPrayers" -> {
                // communityId may be null and is passed through unchanged.
                if (permissionChecker.userIsRegistered) deepLinkRouter.onAnsweredPrayersLink(deepLinkUriAdapter.communityId)
                else deepLinkRouter.sendToOnboardingFlowForUser()
            }
            "restore-purchases" -> deepLinkRouter.sendToRestorePurchase(
                callingActivityUuid = deepLinkParameterAdapter.callerId ?: UUID.randomUUID().toString(),
                goToNextOnboardingStepAfterPurchaseValidation = deepLinkParameterAdapter.goToNextOnboardingStepWhenComplete ?: false
            )
            "community-board" -> {
                // Both type and id are required, and each missing value is logged separately. The
                // !! dereferences below rely on these checks.
                if (deepLinkUriAdapter.type != null) {
                    if (deepLinkUriAdapter.id != null) {
                        deepLinkRouter.sendToCommunityBoard(
                            type = deepLinkUriAdapter.type!!,
                            id = deepLinkUriAdapter.id!!,
                            templatesContent = TemplatesContent(screenMetrics = ScreenMetrics(screenName = "Community Board")),
                            closeButtonActions = deepLinkUriAdapter.getCloseButtonActions(),
                            presentationStyle = deepLinkUriAdapter.presentationStyle ?: defaultDataProvider.presentationStyle
                        )
                    } else {
                        Timber.w("id is missing for community board link.")
                        deepLinkRouter.sendToUndefinedRoute()
                    }
                } else {
                    Timber.w("type is missing for community board link.")
                    deepLinkRouter.sendToUndefinedRoute()
                }
            }
            "create-testimonial" -> deepLinkRouter.sendToCreateTestimonial(deepLinkUriAdapter.requestData)
            "giving-success" -> {
                // The link's organization id wins over the provider's. For example, null in the
                // link and "org-7" from the provider gives "org-7".
                val orgId = deepLinkUriAdapter.organizationId ?: defaultDataProvider.organizationId
                // Empty strings fail the check just like null, so an amount of "" logs a warning
                // and goes to the undefined route.
                if (!orgId.isNullOrEmpty() && !deepLinkUriAdapter.amount.isNullOrEmpty()) {
                    deepLinkRouter.sendToGivingSuccess(orgId, deepLinkUriAdapter.amount!!)
                } else {
                    Timber.w("Failed attempt to send to Giving Success with orgId: %s and amount: %s", orgId, deepLinkUriAdapter.amount)
                    deepLinkRouter.sendToUndefinedRoute()
                }
            }
            "review" -> deepLinkRouter.openReview()
            "content-series" -> {
                // The series id is recorded in the screen metrics as a JSON string under the key
                // "series_id".
                val screenMetricsProps = mapOf("series_id" to deepLinkUriAdapter.id).toJsonString()
                deepLinkRouter.sendToContentSeries(
                    templatesContent = TemplatesContent(screenMetrics = ScreenMetrics(screenName = "Content Series", metricsPropertiesRaw = screenMetricsProps)),
                    contentSeriesId = deepLinkUriAdapter.id,
                    contentId = deepLinkUriAdapter.contentId,
                    contentType = deepLinkUriAdapter.contentType,
                    playerMode = deepLinkUriAdapter.playerMode,
                    resumePlayback = deepLinkUriAdapter.resumePlayback,
                    playerPaused = deepLinkUriAdapter.playerPaused,
                    overrideCurrentTrackIfPlaying = deepLinkUriAdapter.overrideCurrentTrackIfPlaying,
                    resumeListenProgress = deepLinkUriAdapter.currentLocation,
                    presentationStyle = deepLinkUriAdapter.presentationStyle ?: defaultDataProvider.presentationStyle
                )
            }
            "search" -> deepLinkRouter.sendToSearch(
                templatesContent = TemplatesContent(screenMetrics = ScreenMetrics(screenName = "Search")),
                presentationStyle = deepLinkUriAdapter.presentationStyle ?: defaultDataProvider.presentationStyle
            )
            "streak" -> {
                // Legacy streak links carry no type, so the type is fixed to "daily"; "v2/streak"
                // reads it from the link instead.
                if (deepLinkUriAdapter.id != null) deepLinkRouter.sendToStreak("daily", deepLinkUriAdapter.id!!)
                else {
                    Timber.w("id is missing for legacy streak link.")
                    deepLinkRouter.sendToUndefinedRoute()
                }
            }
            "paywall" -> {
                // When the paywall should not be shown, the link ends in the undefined route
                // instead of opening it.
                if (permissionChecker.shouldShowPaywall) {
                    deepLinkRouter.sendToPaywall(
                        productIds = deepLinkUriAdapter.productIds,
                        productId = deepLinkUriAdapter.productId,
                        type = deepLinkUriAdapter.type,
                        operations = deepLinkUriAdapter.replacements
                    )
                } else {
                    deepLinkRouter.sendToUndefinedRoute()
                }
            }
            "contacts-permission-native-ask" -> deepLinkRouter.sendToContactsPermissionNativeAsk(
                successCompletionActions = deepLinkUriAdapter.getSuccessCompletionActions(),
                failureCompletionActions = deepLinkUriAdapter.getFailureCompletionActions()
            )
            "create-post" -> {
                if (!permissionChecker.userIsRegistered) {
                    deepLinkRouter.sendToOnboardingFlowForUser()
                } else {
                    when {
                        // A null or empty type opens a plain post. "anonymous" in any letter case
                        // opens the post with the provider's community name. Any other type
                        // matches no branch, so nothing is called and nothing is logged.
                        deepLinkUriAdapter.type.isNullOrEmpty() -> deepLinkRouter.openCreatePost()
                        deepLinkUriAdapter.type.equals("anonymous", true) -> deepLinkRouter.openCreatePostWith(defaultDataProvider.communityName)
                    }
                }
            }
            "privacy-policy" -> deepLinkRouter.onPrivacyPolicyLink()
            "system-rating-modal" -> deepLinkRouter.sendToInAppReview()
            "sleep-timer" -> deepLinkRouter.sendToSleepTimer(deepLinkParameterAdapter.requestedScreenOrientation)
            "feedback" -> deepLinkRouter.onFeedbackLink()
            "communitySearch" -> deepLinkRouter.sendToCommunitySearch()
            "onboarding-steps" -> deepLinkRouter.sendToOnboardingFlowForCaptureUserInfo(deepLinkUriAdapter.onboardingSteps)
            "tab" -> {
                // A missing or empty tab name opens the main screen. Otherwise the name and the
                // optional tag select a tab.
                when {
                    deepLinkUriAdapter.name.isNullOrEmpty() -> deepLinkRouter.sendToMainScreen()
                    else -> deepLinkRouter.sendToMainTab(deepLinkUriAdapter.name, deepLinkUriAdapter.tag)
                }
            }
            "tag" -> deepLinkRouter.sendToTag(
                templatesContent = TemplatesContent(screenMetrics = ScreenMetrics(screenName = "Tag Details")),
                tagId = deepLinkUriAdapter.id,
                filter = deepLinkUriAdapter.filter,
                presentationStyle = deepLinkUriAdapter.presentationStyle ?: defaultDataProvider.presentationStyle
            )
            "chat" -> deepLinkRouter.sendToChat(deepLinkUriAdapter.channelId, deepLinkUriAdapter.messageId)
            "flow" -> {
                // The request path loses its leading slash as in submit-form. Steps come from the
                // onboardingSteps property and are null when absent or malformed.
                deepLinkRouter.sendToOnboardingFlow(
                    requestUrlPath = deepLinkUriAdapter.requestUrlPath?.removePrefix("/"),
                    steps = deepLinkUriAdapter.onboardingSteps,
                    completionActions = deepLinkUriAdapter.getCompletionActions()
                )
            }
            "post" -> {
                // Posts require registration. A registered user whose link has no postId throws at
                // the !! and ends in the undefined route.
                if (!permissionChecker.userIsRegistered) {
                    deepLinkRouter.sendToOnboardingFlowForUser()
                } else {
                    // organizationId falls back to the provider's value only when null, via
                    // defaultIfMissing.
                    deepLinkRouter.onPostLink(deepLinkUriAdapter.postId!!, deepLinkUriAdapter.organizationId.defaultIfMissing())
                }
            }
            "read" -> deepLinkRouter.sendToRead(
                templatesContent = TemplatesContent(screenMetrics = ScreenMetrics(screenName = "Chapter Page")),
                chapter = deepLinkUriAdapter.chapter,
                section = deepLinkUriAdapter.section,
                resumeReadProgress = deepLinkUriAdapter.currentLocation ?: false,
                presentationStyle = deepLinkUriAdapter.presentationStyle ?: defaultDataProvider.presentationStyle
            )
            "alert" -> {
                // An alert needs a non-empty message. Title and both buttons are optional and
                // passed through as they are.
                if (deepLinkUriAdapter.message.isNullOrEmpty()) {
                    Timber.w("Message is missing for alert.")
                    deepLinkRouter.sendToUndefinedRoute()
                } else {
                    deepLinkRouter.showAlert(
                        message = deepLinkUriAdapter.message,
                        title = deepLinkUriAdapter.title,
                        confirmationButtonText = deepLinkUriAdapter.confirmationButtonText,
                        confirmationButtonDeeplink = deepLinkUriAdapter.confirmationButtonDeeplink,
                        cancelButtonText = deepLinkUriAdapter.cancelButtonText,
                        cancelButtonDeeplink = deepLinkUriAdapter.cancelButtonDeeplink
                    )
                }
            }
            "daily" -> deepLinkRouter.sendToDaily(
                dailyId = deepLinkUriAdapter.dailyId,
                requestDataRaw = deepLinkUriAdapter.requestData,
                skipDailyIfPlaybackActive = deepLinkUriAdapter.skipDailyIfPlaybackActive ?: false
            )
            "inbox" -> deepLinkRouter.sendToInbox(deepLinkUriAdapter.tabId, deepLinkUriAdapter.channelId, deepLinkUriAdapter.messageId)
            "login" -> {
                // Email is checked before code, so a link lacking both logs only the email
                // warning. Neither failure sends a route: the link is logged and then dropped.
                when {
                    deepLinkUriAdapter.email == null -> Timber.w("Email is missing for magic link.")
                    deepLinkUriAdapter.code == null -> Timber.w("Code is missing for magic link.")
                    else -> deepLinkRouter.login(deepLinkUriAdapter.email!!, deepLinkUriAdapter.code!!)
                }
            }
            "toast" -> deepLinkRouter.showToast(deepLinkUriAdapter.title!!)
            "playback-speed" -> deepLinkRouter.sendToPlaybackSpeed(deepLinkParameterAdapter.requestedScreenOrientation)
            "fullscreenWebView" -> deepLinkRouter.openFullScreenWebView(url = deepLinkUriAdapter.url ?: "", deepLinkUriAdapter.iconColor)
            "update-testimonial" -> deepLinkRouter.sendToUpdateTestimonial(testimonialId = deepLinkUriAdapter.testimonialId!!)
            "v2/streak" -> {
                // Same checks as community-board, with the type read from the link instead of
                // fixed to "daily".
                if (deepLinkUriAdapter.type != null) {
                    if (deepLinkUriAdapter.id != null) deepLinkRouter.sendToStreak(deepLinkUriAdapter.type!!, deepLinkUriAdapter.id!!)
                    else {
                        Timber.w("id is missing for streak link.")
                        deepLinkRouter.sendToUndefinedRoute()
                    }
                } else {
                    Timber.w("type is missing for streak link.")
                    deepLinkRouter.sendToUndefinedRoute()
                }
            }
            "terms-of-service" -> deepLinkRouter.onTermsOfServiceLink()
            "content-menu" -> deepLinkRouter.sendToContentMenu(deepLinkUriAdapter.getContentMenu(), deepLinkParameterAdapter.requestedScreenOrientation)
            "api-query-menu" -> deepLinkRouter.sendToQueryMenu(deepLinkUriAdapter.getQueryMenu())
            "comment" -> deepLinkRouter.onCommentLink(deepLinkUriAdapter.commentId!!, deepLinkUriAdapter.organizationId.defaultIfMissing())
            "content" -> deepLinkRouter.sendToContent(
                contentId = deepLinkUriAdapter.id,
                contentType = deepLinkUriAdapter.contentType,
                playerMode = deepLinkUriAdapter.playerMode,
                playWhenReady = !(deepLinkUriAdapter.playerPaused ?: false),
                resumePlayback = "auto" == deepLinkUriAdapter.resumePlayback,
                isMinimisable = deepLinkUriAdapter.isMinimisable ?: true,
                overrideCurrentTrackIfPlaying = deepLinkUriAdapter.overrideCurrentTrackIfPlaying ?: true
            )
            "organization" -> deepLinkRouter.openOrganizationPageLink(deepLinkUriAdapter.communityId)
            "change-text-size" -> deepLinkRouter.openChangeTextSizeDialog()
            "settings" -> deepLinkRouter.sendToSettings()
            "template-driven-page" -> deepLinkRouter.sendToTemplates(
                templatesContent = deepLinkUriAdapter.getTemplatesContent(),
                requestUrlPath = deepLinkUriAdapter.requestUrlPath,
                initialTemplateId = deepLinkUriAdapter.initialTemplateId,
                presentationStyle = deepLinkUriAdapter.presentationStyle,
                category = null,
                closeButtonActions = deepLinkUriAdapter.getCloseButtonActions(),
                completionActions = deepLinkUriAdapter.getCompletionActions(),
                hideMiniPlayer = deepLinkUriAdapter.hideMiniPlayer,
                hideCloseButton = deepLinkUriAdapter.hideCloseButton
            )
            "open-slideup-menu" -> deepLinkRouter.sendToSlideUpMenu(deepLinkUriAdapter.getSlideUpMenu())
            "purchase" -> deepLinkRouter.sendToPurchaseSubscription(
                subscriptionSku = deepLinkUriAdapter.querySku,
                callingActivityUuid = deepLinkParameterAdapter.callerId ?: UUID.randomUUID().toString(),
                goToNextOnboardingStepAfterPurchaseValidation = deepLinkParameterAdapter.goToNextOnboardingStepWhenComplete ?: false
            )
            "add-calendar-reminder" -> deepLinkRouter.addCalendarReminder(
                title = deepLinkUriAdapter.title!!,
                startDateTime = deepLinkUriAdapter.startDateTime!!,
                durationMinutes = deepLinkUriAdapter.duration,
                frequency = deepLinkUriAdapter.frequency,
                notes = deepLinkUriAdapter.notes,
                url = deepLinkUriAdapter.url,
                alarmDateTime = deepLinkUriAdapter.alarmDateTime,
                completionActions = deepLinkUriAdapter.getCompletionActions(),
                throughIntent = true,
                reminderId = deepLinkUriAdapter.id!!
            )
            "readable-text-actions" -> deepLinkRouter.openTextActionsDialog()
            "profile", "user_profile" -> deepLinkRouter.sendToProfile(deepLinkUriAdapter.userId ?: defaultDataProvider.userId)
            "give", "gift" -> {
                // Giving requires registration before any organization lookup.
                if (!permissionChecker.userIsRegistered) {
                    deepLinkRouter.sendToOnboardingFlowForUser()
                } else {
                    // The link's organization comes first, then the provider's.
                    val orgId = deepLinkUriAdapter.organizationId ?: defaultDataProvider.organizationId
                    when {
                        // Only null redirects to community search; an empty organization id is
                        // still passed to sendToGive.
                        orgId == null -> deepLinkRouter.sendToCommunitySearch()
                        else -> deepLinkRouter.sendToGive(orgId)
                    }
                }
            }
            else -> {
                // Paths that match no branch end here, including case variants of known names.
                Timber.w("Unrecognized deep link: host = $host; path = $path")
                deepLinkRouter.sendToUndefinedRoute()
            }
        }
    }

    /**
     * Fills a null organization id from the provider and keeps an empty string as it is. For
     * example, null becomes the provider value, while "" stays "".
     */
    private fun String?.defaultIfMissing(): String? = this ?: defaultDataProvider.organizationId

    /**
     * Builds the content for a template-driven page from the link's templates JSON, screenName and
     * metricsProperties.
     */
    private fun DeepLinkUriAdapter.getTemplatesContent(): TemplatesContent {
        // Fallback metrics, used only if the parsed templates carry none.
        val defaultContent = ScreenMetrics(screenName = screenName, metricsPropertiesRaw = metricsProperties)
        // No templates JSON means an empty TemplatesContent, which then receives its title and
        // metrics from the link below.
        val content = if (templates.isNullOrEmpty()) {
            TemplatesContent()
        } else {
            // A null parse result or a null templatesContent also yields an empty
            // TemplatesContent. If the parse throws, the exception is not caught here and reaches
            // processDeepLink.
            jsonTransformWrapper.fromJson<TemplatesResponse>(templates, TemplatesResponse::class.java)?.templatesContent ?: TemplatesContent()
        }

        // Values from the templates JSON take precedence. For example, a parsed title "Plans" with
        // screenName "Plan List" keeps "Plans", while a null parsed title becomes "Plan List".
        return content.copy(
            title = content.title ?: screenName,
            screenMetrics = content.screenMetrics ?: defaultContent
        )
    }

    /**
     * Decodes the close button actions as a JSON array of Action. Null or empty input returns null
     * without parsing, and the parse result may itself be null.
     */
    private fun DeepLinkUriAdapter.getCloseButtonActions(): List<Action>? = if (closeButtonActionsRaw.isNullOrEmpty()) {
        null
    } else {
        val type = Types.newParameterizedType(List::class.java, Action::class.java)
        jsonTransformWrapper.fromJson(closeButtonActionsRaw, type)
    }

    /**
     * Same decoding as getCloseButtonActions, applied to completionActionsRaw. It serves
     * reminders, template pages, flows and page closing.
     */
    private fun DeepLinkUriAdapter.getCompletionActions(): List<Action>? = if (completionActionsRaw.isNullOrEmpty()) {
        null
    } else {
        val type = Types.newParameterizedType(List::class.java, Action::class.java)
        jsonTransformWrapper.fromJson(completionActionsRaw, type)
    }

    /**
     * Same decoding, for the success actions passed to the permission soft and native asks.
     */
    private fun DeepLinkUriAdapter.getSuccessCompletionActions(): List<Action>? = if (successCompletionActionsRaw.isNullOrEmpty()) {
        null
    } else {
        val type = Types.newParameterizedType(List::class.java, Action::class.java)
        jsonTransformWrapper.fromJson(successCompletionActionsRaw, type)
    }

    /**
     * Same decoding, for the failure actions of those permission asks.
     */
    private fun DeepLinkUriAdapter.getFailureCompletionActions(): List<Action>? = if (failureCompletionActionsRaw.isNullOrEmpty()) {
        null
    } else {
        val type = Types.newParameterizedType(List::class.java, Action::class.java)
        jsonTransformWrapper.fromJson(failureCompletionActionsRaw, type)
    }

    /**
     * Each part of the menu is decoded independently, so a missing part leaves only that field
     * null. background and entityImage are parsed whenever non-null, while titles and options are
     * skipped when empty as well.
     */
    private fun DeepLinkUriAdapter.getContentMenu() = ContentMenu(
        background = background?.let { jsonTransformWrapper.fromJson(it, Background::class.java) },
        titles = if (titles.isNullOrEmpty()) {
            null
        } else {
            val type = Types.newParameterizedType(List::class.java, Title::class.java)
            jsonTransformWrapper.fromJson(titles, type)
        },
        entityImage = entityImage?.let { jsonTransformWrapper.fromJson(it, EntityImage::class.java) },
        options = if (options.isNullOrEmpty()) {
            null
        } else {
            val type = Types.newParameterizedType(List::class.java, Button::class.java)
            jsonTransformWrapper.fromJson(options, type)
        }
    )

    /**
     * Returns null, not an empty menu, when options are missing or empty.
     */
    private fun DeepLinkUriAdapter.getQueryMenu(): QueryMenu? = if (options.isNullOrEmpty()) {
        null
    } else {
        val type = Types.newParameterizedType(List::class.java, QueryMenuSection::class.java)
        // A null parse result becomes an empty section list, so a menu is still returned, carrying
        // only metricsProperties.
        QueryMenu(jsonTransformWrapper.fromJson<List<QueryMenuSection>>(options, type).orEmpty(), metricsProperties)
    }

    /**
     * headerText and cancelText are used as they are. Options are decoded as a list of
     * SlideUpMenuOption and left null when missing or empty.
     */
    private fun DeepLinkUriAdapter.getSlideUpMenu() = SlideUpMenu(
        title = headerText,
        closeButtonText = cancelText,
        options = if (options.isNullOrEmpty()) {
            null
        } else {
            val type = Types.newParameterizedType(List::class.java, SlideUpMenuOption::class.java)
            jsonTransformWrapper.fromJson(options, type)
        }
    )
}

/**
 * Helper function to convert the passed in [DeepLinkUriAdapter] to a [SharableData] model.
 * Unknown types are logged and fall back to [SharableData.Native].
 */
private fun DeepLinkUriAdapter.toSharableData(): SharableData {
    // The type is lowercased before matching, so "Native-SMS" selects the SMS branch, and a null
    // type goes to the fallback. Every branch forces branchProperties with !!, so a share link
    // without them throws and processDeepLink sends it to the undefined route. Only the SMS branch
    // adds the phone, the email branch the address and subject, and the contact branch
    // backendShare, group and limit.
    return when (type?.lowercase()) {
        "native-sms" -> {
            SharableData.Message(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
                phone
            )
        }

        "native" -> {
            SharableData.Native(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink
            )
        }

        "instagram" -> {
            SharableData.Instagram.Story(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink
            )
        }

        "facebook" -> {
            SharableData.Facebook.Post(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink
            )
        }

        "contact" -> {
            SharableData.Contact(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
                backendShare = backendShare,
                group = group,
                limit = limit
            )
        }

        "native-email" -> {
            SharableData.Email(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
                email,
                emailSubject
            )
        }

        else -> {
            // The unknown type is logged as an error, but sharing still proceeds with native share
            // data.
            Timber.e("Unknown sharable data type: $type")
            SharableData.Native(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
            )
        }
    }
}

/**
 * Helper property to map the externally provided [List] of [OnboardingStep]s from the passed in
 * [DeepLinkUriAdapter]. Returns null when there are no steps or they can't be parsed.
 */
private val DeepLinkUriAdapter.onboardingSteps: List<OnboardingStep>?
    get() {
        // Each access to the property builds a new Moshi instance and parses again; the handlers
        // above read it once per link.
        return if (!steps.isNullOrEmpty()) {
            // Only IOException is caught here. Any other exception from parsing reaches the caller
            // and, within processDeepLink, ends in the undefined route.
            try {
                // Moshi consults adapters in the order they are added, so the custom step,
                // template item, templates response and footer adapters take priority over the
                // reflective KotlinJsonAdapterFactory added last. Null entries in the array are
                // dropped after parsing, so an array of one step and one null yields a one-element
                // list.
                Moshi.Builder()
                    .add(OnboardingStep.factory)
                    .add(templateItemFactory)
                    .add(TemplatesResponseAdapter())
                    .add(FooterAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<List<OnboardingStep?>>(
                        Types.newParameterizedType(List::class.java, OnboardingStep::class.java)
                    )
                    .fromJson(steps)
                    ?.filterNotNull()
            } catch (e: IOException) {
                // Malformed input yields null, the same result as no steps at all.
                null
            }
        } else {
            // Null or empty steps skip parsing entirely.
            null
        }
    }
