/*
 * Wraps two startActivity calls in static helpers: openBrowser adds a missing scheme and turns any
 * launch failure into a log entry and a toast, while openSystemApplicationSettings opens this
 * app's details screen and does not catch errors.
 */
package com.nordetro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.nordetro.R
import timber.log.Timber

/**
 * Utility class to open the browser or the system app settings, handling failures such as
 * invalid urls
 */
class NavUtils {

    companion object {

        @JvmStatic
        fun openBrowser(context: Context,
                        url: String) {
            try {
                // Add http scheme if does not exist
                val uri = if (!url.startsWith("http://") && !url.startsWith("https://"))
                    Uri.parse("http://$url")
                else
                    Uri.parse(url)

                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (e: Throwable) {
                Timber.w(e)
                Toast.makeText(context, context.getString(R.string.invalid_url, url), Toast.LENGTH_SHORT).show()
            }
        }

        fun openSystemApplicationSettings(activity: Activity) {
            activity.startActivity(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's own package name makes the settings screen
                // open on this app.
                data = Uri.fromParts("package", activity.packageName, null)
            })
        }
    }

}
