/*
 * Shows an explanation screen for the one Permission carried in the launching intent, then either
 * asks for its runtime permissions or opens system settings, and finishes with RESULT_OK or
 * RESULT_CANCELED. Icon, title, description and button text come from optional intent extras,
 * falling back to the private per-permission resource mappings at the end of the file. Whether the
 * permission is permanently denied is read once and then decides the analytics screen name, the
 * button label and what the button does. onStart re-checks the grant state each time the screen
 * becomes visible, so coming back from settings with access granted closes it.
 */
package com.nordetro.features.permissions.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getIcon
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.openAppNotificationsSettings
import com.nordetro.common.ui.openAppRemindersSettings
import com.nordetro.common.ui.openAppSettings
import com.nordetro.databinding.SoftAskActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.Permission.CALENDAR
import com.nordetro.features.permissions.data.Permission.CONTACTS
import com.nordetro.features.permissions.data.Permission.LOCATION
import com.nordetro.features.permissions.data.Permission.NOTIFICATIONS
import com.nordetro.features.permissions.data.Permission.REMINDERS
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.permissions.data.isPermanentlyDenied
import timber.log.Timber
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Open so subclasses can override the two protected result hooks; the protected extra keys in the
 * companion let them read the same extras.
 */
open class SoftAskActivity : BaseActivity() {

    /**
     * Built from the permission type and the cached permanentlyDenied flag, e.g. LOCATION while
     * permanently denied gives "Access Location Settings Ask"; being lazy, it keeps its first
     * value even if the state changes later.
     */
    override val screenName: String by lazy {
        when (permission) {
            is CALENDAR -> when (permanentlyDenied) {
                true -> "Access Calendar Settings Ask"
                false -> "Access Calendar Ask"
            }
            is CONTACTS -> when (permanentlyDenied) {
                true -> "Access Contacts Settings Ask"
                false -> "Access Contacts Ask"
            }
            is LOCATION -> when (permanentlyDenied) {
                true -> "Access Location Settings Ask"
                false -> "Access Location Ask"
            }
            is REMINDERS -> when (permanentlyDenied) {
                true -> "Access Reminders Settings Ask"
                false -> "Access Reminders Ask"
            }
            is NOTIFICATIONS -> when (permanentlyDenied) {
                true -> "Access Notifications Settings Ask"
                false -> "Access Notifications Ask"
            }
        }
    }

    /**
     * The non-null assertion makes every lazy property below throw if the intent lacks this extra,
     * so launch through createIntent.
     */
    private val permission by lazy { intent.getParcelableExtra<Permission>(EXTRA_PERMISSION)!! }

    private val thumbnail by lazy {
        // A thumbnail extra is resolved through PrayTheme.getIcon; a missing extra or an unknown
        // icon falls back to the drawable mapped for the permission.
        PrayTheme.getIcon(intent.getStringExtra(EXTRA_THUMBNAIL))?.resourceId ?: permission.thumbnailDrawableRes
    }

    private val titleText by lazy {
        intent.getStringExtra(EXTRA_TITLE) ?: getString(permission.titleStringRes)
    }

    /**
     * For CALENDAR with no description extra this stays null, because descriptionStringRes has no
     * entry for it.
     */
    private val description by lazy {
        intent.getStringExtra(EXTRA_DESCRIPTION) ?:
            permission.descriptionStringRes?.let { getString(it) }
    }

    private val callToAction by lazy {
        // When permanently denied, the call-to-action extra is ignored, because the button then
        // opens settings rather than the system dialog.
        when (permanentlyDenied) {
            true -> getString(R.string.open_settings)
            false -> intent.getStringExtra(EXTRA_CALL_TO_ACTION) ?: getString(permission.callToActionStringRes)
        }
    }

    private val showPrivacyPolicy by lazy { intent.getBooleanExtra(EXTRA_SHOW_PRIVACY_POLICY, false) }
    /**
     * Evaluated on first read and cached, so the button keeps the behavior chosen at that point
     * for the rest of this activity's life.
     */
    private val permanentlyDenied by lazy { permission.isPermanentlyDenied(this) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. An empty result map falls back to the current grant state.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (if (result.isEmpty()) permission.isGranted(this) else result.all { it.value }) {
                // Reached when every entry in the result map is true, or when the map is empty and
                // the permission now reports as granted; a map holding true and false goes to the
                // denied branch.
                Timber.d("Permission ${permission.name} granted")
                onPermissionGranted()
            } else {
                Timber.d("Permission ${permission.name} denied")
                onPermissionDenied()
            }
        }

    // Inflated on first use; data bindings get this activity as their lifecycle owner.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SoftAskActivityBinding.inflate(layoutInflater).also {
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the layout, which setUpViews then fills in.
        setContentView(binding.root)

        setUpViews()
    }

    override fun onStart() {
        super.onStart()

        // Also runs after the user comes back from the system dialog or the settings screen, so a
        // grant made in settings finishes the screen with RESULT_OK.
        if (permission.isGranted(this)) {
            Timber.d("Permission ${permission.name} already granted")

            trackPermissionGranted()

            onPermissionGranted()
        }
    }

    private fun setUpViews() {
        binding.apply {
            thumbnailView.setImageResource(thumbnail)

            titleView.text = titleText

            descriptionView.text = description

            actionButton.text = callToAction

            // Makes links in the privacy-policy text respond to taps; the view is shown only when
            // the extra was passed as true.
            privacyPolicyView.movementMethod = LinkMovementMethod.getInstance()
            privacyPolicyView.isVisible = showPrivacyPolicy

            actionButton.setAnalyticsAwareOnClickListener {
                // Uses the flag cached when the screen first read it, not a fresh check.
                if (permanentlyDenied) {
                    openAppSettings(permission)
                } else {
                    requestPermission()
                }
            }

            cancelButton.setAnalyticsAwareOnClickListener {
                // Leaves with the same RESULT_CANCELED as a refusal in the system dialog.
                onPermissionDenied()
            }
        }
    }

    protected open fun onPermissionGranted() {
        // Overrides that do not call super must finish the activity themselves, or the screen
        // stays open.
        setResult(Activity.RESULT_OK)
        finish()
    }

    protected open fun onPermissionDenied() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun requestPermission() {
        Timber.d("requestPermission(): name = %s; permissions = %s", permission.name, permission.permissions)

        // REMINDERS never goes through the runtime dialog; its button label is also mapped to the
        // open-settings string below.
        when {
            // Special-case, some permissions must be changed in the app's settings.
            permission is REMINDERS ->
                openAppSettings(permission)
            // Default case, just request the proper permissions.
            else ->
                requestPermissionsLauncher.launch(permission.permissions.toTypedArray())
        }
    }

    private fun openAppSettings(permission: Permission) {
        // NOTIFICATIONS uses the app notification settings screen from API 26 (O), REMINDERS uses
        // the reminders settings screen from API 31 (S), and every other case, including older
        // versions, opens the permission's appSettings target.
        when {
            permission is NOTIFICATIONS ->
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> openAppNotificationsSettings()
                    else -> openAppSettings(permission.appSettings)
                }
            permission is REMINDERS ->
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> openAppRemindersSettings()
                    else -> openAppSettings(permission.appSettings)
                }
            else -> openAppSettings(permission.appSettings)
        }
    }

    private fun trackPermissionGranted() {
        // The lambda parameter hides the property; each permission string sends one "Permission"
        // action, so a Permission holding two strings records two events.
        permission.permissions.forEach { permission ->
            trackAction(
                "Permission",
                mapOf(
                    "name" to permission,
                    "value" to "authorised"
                )
            )
        }
    }

    /**
     * Keys shared by createIntent and the lazy properties; they must match on both sides for the
     * extras to be found.
     */
    companion object {

        @JvmStatic
        protected val EXTRA_PERMISSION =
            "com.calrirex.permission.extra.PERMISSION"

        @JvmStatic
        protected val EXTRA_THUMBNAIL =
            "com.calrirex.permission.extra.THUMBNAIL"

        @JvmStatic
        protected val EXTRA_TITLE =
            "com.calrirex.permission.extra.TITLE"

        @JvmStatic
        protected val EXTRA_DESCRIPTION =
            "com.calrirex.permission.extra.DESCRIPTION"

        @JvmStatic
        protected val EXTRA_CALL_TO_ACTION =
            "com.calrirex.permission.extra.CALL_TO_ACTION"

        @JvmStatic
        protected val EXTRA_SHOW_PRIVACY_POLICY =
            "com.calrirex.permission.extra.SHOW_PRIVACY_POLICY"

        /**
         * JvmOverloads generates Java overloads for the defaulted parameters; null extras are
         * still written, and reading them back gives null, so the defaults apply.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            permission: Permission,
            thumbnail: String? = null,
            title: String? = null,
            description: String? = null,
            callToAction: String? = null,
            showPrivacyPolicy: Boolean = false
        ): Intent {
            return Intent(context, SoftAskActivity::class.java).apply {
                putExtra(EXTRA_PERMISSION, permission)
                putExtra(EXTRA_THUMBNAIL, thumbnail)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_DESCRIPTION, description)
                putExtra(EXTRA_CALL_TO_ACTION, callToAction)
                putExtra(EXTRA_SHOW_PRIVACY_POLICY, showPrivacyPolicy)
            }
        }
    }
}

/**
 * REMINDERS and NOTIFICATIONS share one icon; these when expressions have no else branch, so a new
 * Permission subtype will not compile until each mapping covers it.
 */
@get:DrawableRes
private val Permission.thumbnailDrawableRes: Int
    get() = when(this) {
    is Permission.CONTACTS -> R.drawable.ic_permission_contacts
    is Permission.REMINDERS, is Permission.NOTIFICATIONS -> R.drawable.ic_permission_notifications
    is Permission.LOCATION -> R.drawable.ic_permission_location
    is Permission.CALENDAR -> R.drawable.ic_permission_calendar
}

@get:StringRes
private val Permission.titleStringRes: Int
    get() = when(this) {
    is Permission.CONTACTS -> R.string.access_your_contacts
    is Permission.REMINDERS -> R.string.turn_on_reminders
    is Permission.NOTIFICATIONS -> R.string.turn_on_notifications
    is Permission.LOCATION -> R.string.find_your_community
    is Permission.CALENDAR -> R.string.turn_on_calendar
}

/**
 * CALENDAR maps to null, which leaves the description view without text unless an extra is
 * supplied.
 */
@get:StringRes
private val Permission.descriptionStringRes: Int?
    get() = when(this) {
    is Permission.CONTACTS -> R.string.allow_access_to_your_phone_contacts_so_you_can_chat_and_share_with_family_and_friends_more_easily
    is Permission.REMINDERS -> R.string.to_be_notified_when_your_daily_prayer_and_new_content_is_available_please_enable_reminders
    is Permission.NOTIFICATIONS -> R.string.to_be_notified_when_your_daily_prayer_and_new_content_is_available_please_enable_notifications
    is Permission.LOCATION -> R.string.pray_uses_your_location_to_help_you_find_and_join_your_community
    is Permission.CALENDAR -> null // no description
}

/**
 * Only used when the permission is not permanently denied and no call-to-action extra was passed.
 */
@get:StringRes
private val Permission.callToActionStringRes: Int
    get() = when(this) {
    is Permission.CONTACTS -> R.string.allow_contacts
    is Permission.REMINDERS -> R.string.open_settings
    is Permission.NOTIFICATIONS -> R.string.allow_notifications
    is Permission.LOCATION -> R.string.allow_location
    is Permission.CALENDAR -> R.string.allow_calendar
}
