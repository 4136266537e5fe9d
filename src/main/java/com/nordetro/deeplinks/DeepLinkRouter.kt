/*
 * Declares every action a deep link can resolve to: opening screens, starting playback, purchases
 * and restores, onboarding, permission prompts, local and calendar reminders, alerts, toasts and
 * result hand-backs. Callers pass parameters already taken out of the link, so most are nullable,
 * and each implementation decides what a missing value means. DeepLinkRouterDefault is the
 * implementation shown. It ends almost every route by finishing its processing activity, either at
 * once or from a later callback.
 */
package com.nordetro.deeplinks

import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.content.ContentMenu
import com.calrirex.network.features.menus.QueryMenu
import com.calrirex.network.features.menus.SlideUpMenu
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.TemplatesContent
import com.nordetro.deeplinks.data.SharableData

interface DeepLinkRouter {
    /**
     * In DeepLinkRouterDefault, startDateTime and alarmDateTime are timestamp strings with an
     * offset. A null durationMinutes becomes 15 minutes, and a null alarm falls back to the start.
     * completionActions run once scheduling calls back.
     */
    fun addCalendarReminder(
        reminderId: String,
        title: String,
        startDateTime: String,
        durationMinutes: Long?,
        frequency: String?,
        notes: String?,
        url: String?,
        alarmDateTime: String?,
        completionActions: List<Action>?,
        throughIntent: Boolean
    )

    /**
     * failureUrlPath and failureUrlHttpRequestMethod form the action that runs if scheduling
     * reports failure. Nothing is scheduled without a signed-in user.
     */
    fun addLocalNotification(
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
        failureUrlHttpRequestMethod: String?
    )

    fun bringAppToForeground()

    /**
     * In the default implementation, a null callingActivityUuid targets the newest ActivityHistory
     * entry.
     */
    fun closeCurrentVisibleActivity(
        callingActivityUuid: String?,
        completionActions: List<Action>?
    )

    /**
     * requestUrlPath and httpRequestMethod replace the action's own url and method. With a null
     * path, only analytics is recorded.
     */
    fun completeAction(
        action: Action,
        requestUrlPath: String?,
        httpRequestMethod: String?,
        callingActivityUuid: String?,
        callingScreenName: String?
    )

    fun copyReadSection()

    fun dismiss()

    fun login(email: String, code: String)

    fun onAnsweredPrayersLink(communityId: String?)

    fun onCommentLink(resourceId: String, organizationId: String?)

    fun onCurrentOrganizationLink()

    fun onCurrentOrganizationMembersLink()

    fun onFeedbackLink()

    fun onPostLink(resourceId: String, organizationId: String?)

    fun onPrivacyPolicyLink()

    fun onTermsOfServiceLink()

    fun openChangeTextSizeDialog()

    fun openCreatePost()

    fun openCreatePostWith(communityName: String?)

    fun openFullScreenWebView(url: String, iconColor: String?)

    fun openOrganizationPageLink(communityId: String?)

    fun openReview()

    fun openTextActionsDialog()

    fun refreshCurrentScreen()

    fun removeCalendarReminder(reminderId: String, completionActions: List<Action>?)

    fun removeLocalNotification(notificationId: String)

    fun sendToArtist(templatesContent: TemplatesContent, artistId: String?, presentationStyle: String?)

    fun sendToChat(channelId: String?, messageId: String?)

    fun sendToCommunityBoard(
        type: String,
        id: String,
        templatesContent: TemplatesContent,
        closeButtonActions: List<Action>?,
        presentationStyle: String?
    )

    fun sendToCommunityFeed()

    fun sendToCommunitySearch()

    fun sendToContactsPermissionNativeAsk(
        successCompletionActions: List<Action>?, failureCompletionActions: List<Action>?
    )

    fun sendToContactsPermissionSoftAsk(
        title: String?, description: String?, showPrivacyPolicy: Boolean,
        successCompletionActions: List<Action>?, failureCompletionActions: List<Action>?
    )

    /**
     * playerMode "mini" starts playback without opening the player screen.
     * overrideCurrentTrackIfPlaying decides whether an already playing track is replaced.
     */
    fun sendToContent(
        contentId: String?, contentType: String?, playerMode: String?, playWhenReady: Boolean,
        resumePlayback: Boolean,
        isMinimisable: Boolean,
        overrideCurrentTrackIfPlaying: Boolean
    )

    fun sendToContentMenu(contentMenu: ContentMenu, requestedScreenOrientation: Int?)

    fun sendToContentSeries(
        templatesContent: TemplatesContent, contentSeriesId: String?, contentId: String?,
        contentType: String?,
        playerMode: String?,
        resumePlayback: String?,
        playerPaused: Boolean?,
        overrideCurrentTrackIfPlaying: Boolean?,
        resumeListenProgress: Boolean?,
        presentationStyle: String?
    )

    fun sendToCreateTestimonial(requestDataRaw: String?)

    fun sendToDaily(dailyId: String?, requestDataRaw: String?, skipDailyIfPlaybackActive: Boolean)

    fun sendToGive(organizationId: String)

    fun sendToGivingSuccess(organizationId: String, amount: String)

    fun sendToHomeActivityWithClearedStack()

    fun sendToInAppReview()

    fun sendToInbox(tabId: String?, channelId: String?, messageId: String?)

    fun sendToMainScreen()

    fun sendToMainTab(tabName: String, tag: String?)

    fun sendToNextOnboardingStep()

    fun sendToOnboardingFlow(requestUrlPath: String?, steps: List<OnboardingStep>?, completionActions: List<Action>?)

    fun sendToOnboardingFlowForCaptureUserInfo()

    /**
     * This overload stores the given steps before it starts the capture-user-info flow. An empty
     * or null list ends the route.
     */
    fun sendToOnboardingFlowForCaptureUserInfo(steps: List<OnboardingStep>?)

    fun sendToOnboardingFlowForCommunity()

    fun sendToOnboardingFlowForUser()

    /**
     * Chooses a web paywall when type is "html" or operations is non-empty. Otherwise it uses a
     * native template paywall keyed by productIds first, then productId.
     */
    fun sendToPaywall(productIds: String?, productId: String?, type: String?, operations: String?)

    fun sendToPlaybackSpeed(requestedScreenOrientation: Int?)

    fun sendToProfile(userId: String?)

    /**
     * callingActivityUuid names the screen that is closed after a successful purchase when
     * onboarding is not continued.
     */
    fun sendToPurchaseSubscription(
        subscriptionSku: String?,
        callingActivityUuid: String,
        goToNextOnboardingStepAfterPurchaseValidation: Boolean
    )

    fun sendToPushNotificationNativeAsk(completionDeepLink: String?)

    fun sendToPushNotificationSoftAsk(successCompletionActions: List<Action>?, failureCompletionActions: List<Action>?)

    fun sendToQueryMenu(queryMenu: QueryMenu?)

    fun sendToRead(
        templatesContent: TemplatesContent,
        chapter: String?,
        section: String?,
        resumeReadProgress: Boolean,
        presentationStyle: String?
    )

    fun sendToRestorePurchase(
        callingActivityUuid: String,
        goToNextOnboardingStepAfterPurchaseValidation: Boolean
    )

    fun sendToSearch(templatesContent: TemplatesContent, presentationStyle: String?)

    fun sendToSettings()

    fun sendToShare(data: SharableData)

    fun sendToSleepTimer(requestedScreenOrientation: Int?)

    fun sendToSlideUpMenu(slideUpMenu: SlideUpMenu?)

    fun sendToStreak(type: String, id: String)

    fun sendToTag(templatesContent: TemplatesContent, tagId: String?, filter: String?, presentationStyle: String?)

    /**
     * These are the only default arguments in the interface, and overrides inherit them. Calls
     * that stop after completionActions therefore get hideMiniPlayer and disableRefresh false and
     * hideCloseButton null.
     */
    fun sendToTemplates(
        templatesContent: TemplatesContent,
        requestUrlPath: String?,
        category: String?,
        presentationStyle: String?,
        initialTemplateId: String?,
        closeButtonActions: List<Action>?,
        completionActions: List<Action>?,
        hideMiniPlayer: Boolean = false,
        disableRefresh: Boolean = false,
        hideCloseButton: Boolean? = null,
    )

    fun sendToUndefinedRoute()

    fun sendToUpdateTestimonial(testimonialId: String)

    fun shareReadSection()

    /**
     * A non-empty confirmationButtonDeeplink makes the alert non-cancelable. The cancel deeplink
     * doubles as the confirm target when no confirm deeplink is given.
     */
    fun showAlert(
        message: String,
        title: String?,
        confirmationButtonText: String?,
        confirmationButtonDeeplink: String?,
        cancelButtonText: String?,
        cancelButtonDeeplink: String?
    )

    fun showToast(title: String)

    fun toggleAudioPlayer()

    fun toggleScreenOrientation()

    fun uploadContacts()
}
