/*
 * Builds the rows of a settings screen and acts on the row the user taps. onStart clears a sorted
 * set of SettingItem values and refills it with fixed rows chosen by whether the session's user is
 * registered, verified and in a community, then starts an asynchronous lookup of a
 * subscription-management URL. onResume fetches per-user rows from the users API. Each step that
 * changes the set posts a fresh list copy to SettingsViewModel, which also holds the subscription
 * URL that later rebuilds and clicks read back. onSettingClicked dispatches on the item's index to
 * activities, browser pages or deep links.
 */
package com.nordetro.module.home.settingsmenu.settings

import android.app.Activity
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calrirex.network.features.shared.Resource
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.base.BasePresenter
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.createPageDeeplink
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.browser.BrowserHelper
import com.nordetro.features.donations.ui.activities.ManageDonationsActivity
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.nordetro.features.profiles.edit.ui.EditProfileActivity
import com.nordetro.module.home.settingsmenu.changecommunities.ChangeCommunityActivity
import com.nordetro.module.home.settingsmenu.notifications.NotificationsActivity
import com.nordetro.repository.Repository
import com.nordetro.repository.RestApiProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import timber.log.Timber

class SettingsPresenter @JvmOverloads constructor(
    private val activity: BaseActivity,
    private val viewModel: SettingsViewModel,
    private val sessionManager: SessionManager = SessionManager.getInstance(activity),
    repository: Repository = BaseApplication.getRepository()
) : BasePresenter(activity) {

    /**
     * Built only on first access, which happens in fetchDynamicUserSettings when a current user is
     * available.
     */
    private val usersApi by lazy {
        RestApiProvider.getUsersApi(activity, sessionManager, PrayAuthenticator(sessionManager))
    }

    /**
     * Assigned at the start of each onStart from community membership and read by
     * addSettingsOptions, so it must be set before that call.
     */
    private var showNotifications = false

    private val fetchSubscriptionUrlUseCase = FetchSubscriptionUrlUseCase(repository)

    /**
     * A sorted set returns rows in SettingItem's natural order and ignores an add of an item
     * comparing equal to one already present, which matters because the subscriptions row and the
     * dynamic rows can be added more than once.
     */
    private val settingsRegistry = sortedSetOf<SettingItem>()
    /**
     * Last fetched dynamic rows, kept so addSettingsOptions can restore them after onStart clears
     * the set; null until the first successful fetch.
     */
    private var dynamicSettings: List<SettingItem>? = null

    fun onStart() {
        showNotifications = sessionManager.currentUserIsInCommunity()

        // Clearing before rebuilding drops rows whose condition no longer holds, such as the
        // log-out row once the user is no longer verified.
        settingsRegistry.clear()
        addSettingsOptions()

        fetchSubscriptionUrl()

        // The support id is the user's integer id in uppercase hex, e.g. idInt 255 gives FF; with
        // no current user it falls back to 0.
        viewModel.supportIdentifier.postValue(
            activity.getString(
                R.string.customer_support_id,
                Integer.toHexString(
                    sessionManager.currentUserIfAvailable?.idInt ?: 0
                ).uppercase(Locale.ROOT)
            )
        )
        viewModel.appVersion.postValue(
            activity.getString(R.string.app_version, "2.99.0")
        )
    }

    override fun onResume() {
        fetchDynamicUserSettings()
    }

    /**
     * Subscribes without scheduler operators, so the callbacks run wherever the use case emits. On
     * success with a URL it adds the subscriptions row and stores the URL before posting, so later
     * rebuilds and clicks can read it. On error it only logs, leaving the row absent.
     */
    private fun fetchSubscriptionUrl() {
        addDisposable(
            fetchSubscriptionUrlUseCase
                .getSubscriptionManagementUrl()
                .subscribeBy(
                    onError = {
                        Timber.w(it, "Unable to get subscription url")
                    },
                    onSuccess = {
                        if (it.hasSubscriptionUrl()) {
                            settingsRegistry.add(SettingItem(INDEX_SUBSCRIPTIONS, activity.getString(R.string.manage_subscriptions)))
                            viewModel.subscriptionUrl.postValue(it.url)
                            updateSettingsItems(settingsRegistry.toList())
                        }
                    }
                )
        )
    }

    /**
     * Does nothing when no user is available. The request runs on the io scheduler and the result
     * is handled on the main thread, where the set is changed.
     */
    private fun fetchDynamicUserSettings() {
        sessionManager.currentUserIfAvailable?.let {
            // Each returned setting gets index INDEX_DYNAMIC_SETTINGS plus its position, e.g. the
            // third gets 12. It keeps its link for the fallback branch of onSettingClicked.
            addDisposable(
                usersApi.getUserSettings(it.id)
                    .map { settings -> settings.data }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error -> Timber.w(error, "Unable to get dynamic settings") },
                        onSuccess = { setting ->
                            dynamicSettings =
                                setting.mapIndexed { index, setting ->
                                    SettingItem(
                                        INDEX_DYNAMIC_SETTINGS + index,
                                        setting.title,
                                        setting.link
                                    )
                                }

                            Timber.d("Dynamic settings => $dynamicSettings")
                            settingsRegistry.addAll(dynamicSettings!!)
                            updateSettingsItems(settingsRegistry.toList())
                        }
                    )
            )
        }
    }

    /**
     * The dialog cannot be cancelled, and only the positive button starts logout, on the io
     * scheduler with results on the main thread. A thrown error and an emitted Resource.Error show
     * the same toast; other emissions are not handled here.
     */
    private fun showLogOutDialog() {
        MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setMessage(R.string.are_you_sure_you_want_to_logout)
            .setPositiveButton(R.string.yes) { _, _ ->
                addDisposable(
                    sessionManager.logOutCurrentUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                Toast.makeText(
                                    activity,
                                    R.string.server_error_please_try_again_later,
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            onNext = { resource ->
                                if (resource is Resource.Error) {
                                    Toast.makeText(
                                        activity,
                                        R.string.server_error_please_try_again_later,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        )
                )
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Runs with the activity as receiver so getString resolves against it. Verified users get
     * communities and log-out rows and everyone else a log-in row, so exactly one of log-in or
     * log-out is present. Cached dynamic rows are merged before the single post.
     */
    private fun addSettingsOptions() {
        with(activity) {
            if (sessionManager.currentUserIsRegistered()) {
                settingsRegistry.add(SettingItem(INDEX_EDIT_PROFILE, getString(R.string.edit_profile)))
            }

            if (sessionManager.currentUserIsVerified()) {
                settingsRegistry.add(SettingItem(INDEX_COMMUNITIES, getString(R.string.communities)))
                settingsRegistry.add(SettingItem(INDEX_LOGOUT, getString(R.string.log_out)))
            } else {
                settingsRegistry.add(SettingItem(INDEX_LOGIN, getString(R.string.log_in)))
            }

            if (showNotifications) {
                settingsRegistry.add(SettingItem(INDEX_NOTIFICATIONS, getString(R.string.notifications)))
            }

            // The subscriptions row reappears here only if an earlier fetch stored a non-empty URL
            // in the view model.
            if (!viewModel.subscriptionUrl.value.isNullOrEmpty()) {
                settingsRegistry.add(SettingItem(INDEX_SUBSCRIPTIONS, getString(R.string.manage_subscriptions)))
            }

            // These five rows are added in every user state.
            settingsRegistry.add(SettingItem(INDEX_DONATIONS, getString(R.string.manage_donations)))
            settingsRegistry.add(SettingItem(INDEX_RESTORE_PURCHASE, getString(R.string.restore_purchases)))
            settingsRegistry.add(SettingItem(INDEX_HELP, getString(R.string.help)))
            settingsRegistry.add(SettingItem(INDEX_TERMS_OF_SERVICE, getString(R.string.terms_of_service)))
            settingsRegistry.add(SettingItem(INDEX_PRIVACY_POLICY, getString(R.string.privacy_policy)))

            dynamicSettings?.let(settingsRegistry::addAll)
            updateSettingsItems(settingsRegistry.toList())
        }
    }

    /**
     * Matches on the item's index, not its title. Any index not listed, including dynamic rows,
     * reaches the else branch, which opens the row's link as a deep link or does nothing when the
     * link is null.
     */
    fun onSettingClicked(item: SettingItem) {
        Timber.d("Selected item => $item")
        when (item.index) {
            INDEX_EDIT_PROFILE -> {
                // Started for a result so the returning request code can be passed to
                // handleProfileUpdateRequest.
                activity.startActivityForResult(EditProfileActivity.createIntent(activity), REQUEST_CODE_UPDATE_PROFILE)
            }
            INDEX_COMMUNITIES -> {
                activity.startActivity(ChangeCommunityActivity.createIntent(activity))
            }
            // Reads the URL stored by fetchSubscriptionUrl; if it is null nothing opens.
            INDEX_SUBSCRIPTIONS -> viewModel.subscriptionUrl.value?.let { url ->
                BrowserHelper.open(activity, url, false)
            }
            INDEX_NOTIFICATIONS -> {
                activity.startActivity(NotificationsActivity.createIntent(activity))
            }
            INDEX_RESTORE_PURCHASE -> {
                DeepLinkIntentBuilder.createFrom(activity)
                    .withLink(createPageDeeplink("restore-purchases"))
                    .start()
            }
            INDEX_DONATIONS -> {
                activity.startActivity(ManageDonationsActivity.createIntent(activity))
            }
            INDEX_HELP -> {
                BrowserHelper.open(activity, "https://help.sample.example/")
            }
            INDEX_TERMS_OF_SERVICE -> {
                BrowserHelper.open(activity,"https://sample.example/terms-of-service")
            }
            INDEX_PRIVACY_POLICY -> {
                BrowserHelper.open(activity,"https://www.sample.example/privacy-policy")
            }
            INDEX_LOGOUT -> {
                showLogOutDialog()
            }
            INDEX_LOGIN -> {
                activity.startActivity(
                    OnboardingIntentProvider.getNextStepIntent(activity, ActionType.USER_REQUIRED)
                )
            }
            // Dynamic settings
            else -> {
                item.link?.let { url ->
                    DeepLinkIntentBuilder.createFrom(activity).withLink(url).start()
                }
            }
        }
    }

    /**
     * Only REQUEST_CODE_UPDATE_PROFILE is acted on: the settings activity reports RESULT_OK and
     * closes whatever the edit screen returned, and other codes are ignored.
     */
    fun handleProfileUpdateRequest(requestCode: Int) {
        if (requestCode == REQUEST_CODE_UPDATE_PROFILE) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /**
     * postValue may be called from background threads; if several posts happen before the main
     * thread runs, only the last value is delivered.
     */
    private fun updateSettingsItems(settingsItems: List<SettingItem>) {
        Timber.d("Update Settings => $settingsItems")
        viewModel.settingsItems.postValue(settingsItems)
    }

    /**
     * These indexes identify each fixed row in onSettingClicked, so a row's index and its branch
     * there must match.
     */
    companion object {
        private const val INDEX_EDIT_PROFILE = 0
        private const val INDEX_COMMUNITIES = 1
        private const val INDEX_NOTIFICATIONS = 2
        private const val INDEX_SUBSCRIPTIONS = 3
        private const val INDEX_RESTORE_PURCHASE = 4
        private const val INDEX_DONATIONS = 5
        private const val INDEX_HELP = 6
        private const val INDEX_TERMS_OF_SERVICE = 7
        private const val INDEX_PRIVACY_POLICY = 8
        private const val INDEX_LOGOUT = 101
        private const val INDEX_LOGIN = 102

        /**
         * Base for dynamic rows; the fixed indexes 0 to 8 sit below it.
         */
        private const val INDEX_DYNAMIC_SETTINGS = 10

        /**
         * Request code sent with the edit-profile launch and checked in
         * handleProfileUpdateRequest.
         */
        private const val REQUEST_CODE_UPDATE_PROFILE = 1001
    }

}
