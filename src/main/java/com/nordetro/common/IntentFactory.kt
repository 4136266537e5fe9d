/*
 * Builds intents that open the app. Without a deeplink, the intent targets a launcher alias named
 * by a class-name string. With one, it targets DeepLinkProcessorActivity and carries the link as
 * its data URI. The shorter overloads delegate to the fuller ones and default asNewTask to true.
 * That default adds NEW_TASK and CLEAR_TASK, which replace any existing task.
 */
package com.nordetro.common

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.nordetro.deeplinks.DeepLinkProcessorActivity

object IntentFactory {

    private const val LAUNCH_ACTIVITY_CLASS_NAME = "com.nordetro.LaunchActivityAlias"

    @JvmStatic
    fun createLaunchIntent(context: Context): Intent = createLaunchIntent(context, true)

    @JvmStatic
    fun createLaunchIntent(context: Context, asNewTask: Boolean): Intent = Intent().apply {
        component = ComponentName(context.packageName, LAUNCH_ACTIVITY_CLASS_NAME)
        if (asNewTask) flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    @JvmStatic
    fun createLaunchIntent(context: Context, deeplink: String?): Intent = createLaunchIntent(context, deeplink, true)

    @JvmStatic
    fun createLaunchIntent(context: Context, deeplink: String?, asNewTask: Boolean): Intent = if (deeplink.isNullOrEmpty()) {
        createLaunchIntent(context, asNewTask)
    } else {
        Intent().apply {
            component = ComponentName(context, DeepLinkProcessorActivity::class.java)
            data = Uri.parse(deeplink)
            if (asNewTask) flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    /**
     * asNewTask is false here, so the wrapped intent carries no task flags. FLAG_IMMUTABLE is
     * combined with FLAG_UPDATE_CURRENT under request code 0.
     */
    @JvmStatic
    fun createLaunchPendingIntent(context: Context, deeplink: String?): PendingIntent = PendingIntent.getActivity(context, 0, createLaunchIntent(context, deeplink, false), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
