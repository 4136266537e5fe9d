/*
 * Wires a home header's settings and activity buttons for any screen that implements
 * HeaderActionable. configureHeaderButtons sets the activity button's visibility from the session
 * and the host's flag, then attaches analytics-aware click listeners. Settings opens a page deep
 * link from the host activity. Activity opens a template-driven page whose request path targets
 * the current user's activity feed, passing fixed templates, a screen name and a push presentation
 * style.
 */
package com.nordetro.module.home.header

import android.view.View.GONE
import android.view.View.VISIBLE
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.createPageDeeplink
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionManager

class HeaderHandler(private val headerActionable: HeaderActionable) {

    companion object {

        /**
         * Sent unchanged as the templates parameter of the activity page link.
         */
        private const val ACTIVITY_TEMPLATES: String = "%5B%7B%22object%22%3A%22header%22%2C%22id%22%3A%22header-activity-feed%22%2C%22title%22%3A%7B%22object%22%3A%22title%22%2C%22id%22%3A%22title-header-activity-feed%22%2C%22text%22%3A%22Activity%22%2C%22styles%22%3A%7B%22color%22%3A%222A2E41%22%2C%22text_align%22%3A%22center%22%7D%7D%2C%22styles%22%3A%7B%22background_colors%22%3A%5B%22FFFFFF%22%5D%7D%7D%5D"

        /**
         * Each separator is written as %2F, so user id 42 gives %2Fusers%2F42%2Ffeeds%2Factivity;
         * a null id gives null.
         */
        private fun createActivityRequestUrlPath(userId: String?): String? = userId?.let { "${"%2F"}users${"%2F"}$userId${"%2F"}feeds${"%2F"}activity" }

    }

    /**
     * The registration state is read on every call, so calling this again after login or logout
     * refreshes the button.
     */
    fun configureHeaderButtons() {
        val currentUserIsRegistered = currentUserIsRegistered()
        // Hidden with GONE for unregistered users or when the host turns the flag off; a host with
        // no activity button skips this.
        headerActionable.activityButton?.visibility =
            if (currentUserIsRegistered && headerActionable.showActivityButton) VISIBLE else GONE
        // Listeners are attached even when the button is hidden, so a hidden button keeps its
        // listener.
        setClickListeners()
    }

    private fun currentUserIsRegistered() = SessionManager.getInstance().currentUserIsRegistered()

    private fun setClickListeners() {

        headerActionable.settingsButton.setAnalyticsAwareOnClickListener { onSettingsClicked() }
        // Skipped when the host provides no activity button.
        headerActionable.activityButton?.setAnalyticsAwareOnClickListener { onActivityClicked() }
    }

    private fun onSettingsClicked() = headerActionable.activity.apply {
        DeepLinkIntentBuilder
            .createFrom(this)
            .withLink(createPageDeeplink("settings"))
            .start()
    }

    /**
     * The current user is read at tap time; with no user available, request_url_path is passed as
     * null.
     */
    private fun onActivityClicked() = headerActionable.activity.apply {
        DeepLinkIntentBuilder
            .createFrom(this)
            .withLink(
                createPageDeeplink(
                    "template-driven-page",
                    Pair(
                        "request_url_path",
                        createActivityRequestUrlPath(SessionManager.getInstance().currentUserIfAvailable?.id)
                    ),
                    Pair(
                        "templates",
                        ACTIVITY_TEMPLATES
                    ),
                    Pair(
                        "screen_name",
                        "Activity"
                    ),
                    Pair(
                        "presentation_style",
                        "push"
                    )
                )
            )
            .start()
    }
}
