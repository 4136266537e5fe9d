package com.nordetro.module.home.header

import android.app.Activity
import android.widget.ImageView

interface HeaderActionable {

    /**
     * The activity that will host the settings and activity
     */
    val activity: Activity

    /**
     * The settings button
     */
    val settingsButton: ImageView

    /**
     * The activity button
     *
     * Note that if this button is `null`, it means you don't want
     * to provide a button to show the activity for the user
     */
    val activityButton: ImageView?

    /**
     * Whether the activity button should be shown to a registered user.
     */
    val showActivityButton: Boolean

    /**
     * The handler given the buttons above to set visibility and clicks.
     */
    val headerHandler: HeaderHandler
}
