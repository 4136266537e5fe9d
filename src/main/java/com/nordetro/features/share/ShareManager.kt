/*
 * Turns SharableData into a share: a coroutine fetches the data's link off the caller's thread,
 * dispatch picks an intent by subtype, and the share is then recorded as a Share analytics event.
 * Contact invites go either to the backend through ShareApi or into a single SMS or email intent
 * built from the chosen contacts' numbers or addresses. Direct app shares first try an intent
 * pinned to the app's package, and fall back to the system chooser through a Native copy of the
 * data. For invites started for a result, pendingOnSuccess is stored on the singleton and runs
 * when the host activity forwards its result to onActivityResult.
 */
package com.nordetro.features.share

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.tamir7.contacts.PhoneNumber
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.network.features.share.ShareApi
import com.calrirex.network.features.share.ShareRequest
import com.nordetro.R
import com.nordetro.common.ui.clipboardManager
import com.nordetro.common.ui.toast
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.share.data.ShareWith
import com.nordetro.features.share.ui.activities.ShareActivity
import com.nordetro.repository.RestApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.github.tamir7.contacts.Contact as GithubContact

/**
 * Joins text and link with a newline, dropping whichever is null or empty: ("Hi", "u") gives
 * "Hi\nu", ("", "u") gives "u", and (null, null) gives null.
 */
internal fun buildSharableText(message: String?, url: String?): String? = when {
    message.isNullOrEmpty() -> url
    url.isNullOrEmpty() -> message
    else -> "$message\n$url"
}

/**
 * Puts the text on the clipboard as a labelled plain-text clip, then confirms with a toast.
 */
internal fun Context.copyToClipboard(text: String) {
    clipboardManager
        .setPrimaryClip(ClipData.newPlainText(getString(R.string.copied_text), text))
    toast(getString(R.string.copied))
}

/**
 * Maps an app contact to request details. Its single phone number is both the primary number and
 * the only entry of the phone list, and a missing phone or email yields null and an empty list.
 */
private fun Contact.toContactDetails() = ShareRequest.ContactDetails(
    name,
    phone?.number,
    listOfNotNull(phone?.number),
    listOfNotNull(email?.address)
)

/**
 * First email address of the device contact, or null when it has none.
 */
private fun GithubContact.findSuitableEmail(): String? = emails.firstOrNull()?.address

// Prefers a number of the requested type, otherwise falls back to the first one.
private fun GithubContact.findSuitablePhoneNumber(type: PhoneNumber.Type): String? {
    val phoneNumbers = phoneNumbers
    // Example: with HOME a and MOBILE b, asking for MOBILE gives b; with only HOME a it gives a;
    // no numbers gives null. The chosen number's normalizedNumber is returned even when it is
    // null.
    return (phoneNumbers
        .find { it.type == type }
        ?: phoneNumbers.firstOrNull())
        ?.normalizedNumber
}

/**
 * The primary number prefers a mobile one, while the lists keep every normalized number and
 * address that is not null.
 */
private fun GithubContact.toContactDetails() = ShareRequest.ContactDetails(
    displayName,
    findSuitablePhoneNumber(PhoneNumber.Type.MOBILE),
    phoneNumbers.mapNotNull { it.normalizedNumber },
    emails.mapNotNull { it.address }
)

/**
 * Contacts without any email are dropped, so the result can be shorter than the input and no
 * longer lines up with the contacts.
 */
internal fun List<GithubContact>.filterEmails() = mapNotNull { it.findSuitableEmail() }

/**
 * One number per contact, preferring the given type; contacts whose pick is null are skipped.
 */
private fun List<GithubContact>.filterPhoneNumbers(
    type: PhoneNumber.Type = PhoneNumber.Type.MOBILE
) = mapNotNull { it.findSuitablePhoneNumber(type) }

private fun List<GithubContact>.toContactDetails() = map { it.toContactDetails() }

/**
 * A null or empty message falls back to the default invite string resource.
 */
internal fun SharableData.getTextMessage(context: Context) =
    textMessage?.takeIf { it.isNotEmpty() }
        ?: context.getString(R.string.join_me_on_pray)

/**
 * Copies the shared fields into a Native instance, so a failed direct share can be retried through
 * the chooser branch of dispatch.
 */
private fun SharableData.Facebook.toNative() = SharableData.Native(
    textMessage,
    fallbackUrl,
    branchPropertiesRaw,
    metricsPropertiesRaw,
    completionDeeplink,
    imageUri
)

/**
 * The same copy for Instagram data, used by its story and direct-share fallbacks.
 */
private fun SharableData.Instagram.toNative() = SharableData.Native(
    textMessage,
    fallbackUrl,
    branchPropertiesRaw,
    metricsPropertiesRaw,
    completionDeeplink,
    imageUri
)

/**
 * Safe casts fill type, phone or email only for the matching subtype and leave the rest null. Only
 * the contact-invite paths pass contacts.
 */
internal fun Analytics.trackShareAction(
    data: SharableData,
    branchLink: String,
    contacts: List<ShareRequest.ContactDetails>? = null
) = trackShareAction(
    (data as? SharableData.Contact)?.type,
    (data as? SharableData.Message)?.phone,
    (data as? SharableData.Email)?.email,
    data.destination,
    branchLink,
    data.branchProperties,
    data.metricsProperties,
    contacts
)

/**
 * Builds one Share action whose property map holds every field, nulls included. number_of_contacts
 * is null rather than zero when no contact list is passed.
 */
private fun Analytics.trackShareAction(
    type: String?,
    phone: String?,
    email: String?,
    destination: String?,
    branchLink: String?,
    branchProperties: Map<String, Any>?,
    metricsProperties: Map<String, Any>?,
    contacts: List<ShareRequest.ContactDetails>?
) = trackEvent(
    Event.Analytics.Action(
        "Share",
        mapOf(
            "object" to type,
            "phone" to phone,
            "email" to email,
            "destination" to destination,
            "branch_link" to branchLink,
            "branch_properties" to branchProperties,
            "metrics_properties" to metricsProperties,
            "number_of_contacts" to contacts?.size,
            "contacts" to contacts
        )
    ).also {
        // Logging inside also means the same event instance is logged and then tracked.
        Timber.d("[Analytics] Track SHARE event => $it")
    }
)

/**
 * True when the link properties' feature equals daily, ignoring case.
 */
internal fun SharableData.isDaily() = linkProperties.feature.equals("daily", ignoreCase = true)

/**
 * Shares [SharableData] to its destination: the system share sheet, SMS, email, the clipboard,
 * the share screen, Facebook or Instagram (falling back to the share sheet when the app cannot
 * take it), or, for contact invites marked backendShare, through the backend's share endpoint.
 * Every share gets the Branch link of its data and is tracked as a Share event.
 */
class ShareManager private constructor(
    private val context: Context,
    private val analytics: Analytics = AnalyticsManager.get(),
    private val sessionManager: SessionManager = SessionManager.getInstance(context),
    private val shareApi: ShareApi = RestApiProvider.getShareApi(context, sessionManager, PrayAuthenticator(sessionManager)),
) {

    companion object {
        /**
         * The request code that onActivityResult matches; hosts must start for a result and
         * forward results with it.
         */
        const val REQUEST_CODE_SHARE = 4711

        private const val MIME_TYPE_TEXT = "text/plain"
        private const val MIME_TYPE_IMAGE = "image/*"
        private const val ACTION_FACEBOOK_STORY = "com.facebook.stories.ADD_TO_STORY"
        private const val ACTION_INSTAGRAM_STORY = "com.instagram.share.ADD_TO_STORY"
        private const val EXTRA_CONTENT_URL = "content_url"

        /**
         * Volatile, so a thread reading outside the lock in getInstance sees a fully set instance.
         */
        @Volatile
        private var instance: ShareManager? = null

        @JvmStatic
        fun getInstance(context: Context): ShareManager =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two racing first calls create only one
                // instance. The application context keeps the singleton from holding an activity.
                instance ?: ShareManager(context.applicationContext).also { instance = it }
            }
    }

    /**
     * Run once the share app started for an invite returns (see [onActivityResult]).
     */
    private var pendingOnSuccess: (() -> Unit)? = null

    // Returns at once, while the coroutine fetches the link, dispatches the share and then tracks
    // it. Tracking happens whether or not the user completes the share.
    fun share(activity: ComponentActivity, sharableData: SharableData) {
        // the process's scope: the deep-link screen that asks for a share finishes at once, before the link is made
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val branchLink = getBranchLink(sharableData)
            Timber.d("share(): data = $sharableData; link = $branchLink")
            dispatch(activity, sharableData, branchLink)
            analytics.trackShareAction(sharableData, branchLink)
        }
    }

    /**
     * Invites one contact: by the backend when the data asks for it, else by SMS to its phone or
     * by email to its address.
     */
    fun share(activity: ComponentActivity, sharableData: SharableData, contact: Contact) {
        // Backend invites send just this one contact and have no success callback.
        if (sharableData is SharableData.Contact && sharableData.backendShare) {
            shareWithBackend(activity, sharableData, listOf(contact.toContactDetails()), null)
            return
        }
        // Phone wins over email, so a contact with both gets an SMS. With neither, the original
        // data is shared unchanged, and for Contact data that opens the share screen.
        val data = contact.phone?.let {
            SharableData.Message(sharableData.textMessage, sharableData.fallbackUrl, sharableData.branchPropertiesRaw,
                sharableData.metricsPropertiesRaw, sharableData.completionDeeplink, it.number)
        } ?: contact.email?.let {
            SharableData.Email(sharableData.textMessage, sharableData.fallbackUrl, sharableData.branchPropertiesRaw,
                sharableData.metricsPropertiesRaw, sharableData.completionDeeplink, it.address, sharableData.title)
        } ?: sharableData
        share(activity, data)
    }

    /**
     * Invites the chosen device contacts (at most the data's limit): by the backend when the data
     * asks for it, else one SMS to their mobile numbers, or one email when none has a number.
     * [onSuccess] runs once the backend accepted the invites or the SMS/email app returned.
     */
    fun share(
        activity: ComponentActivity,
        sharableData: SharableData.Contact,
        contacts: List<GithubContact>,
        onSuccess: () -> Unit
    ) {
        // Keeps only the first limit contacts; a limit of 0 invites nobody, and a negative limit
        // makes take throw.
        val invited = contacts.take(sharableData.limit)
        if (sharableData.backendShare) {
            shareWithBackend(activity, sharableData, invited.toContactDetails(), onSuccess)
            return
        }
        activity.lifecycleScope.launch {
            val branchLink = getBranchLink(sharableData)
            val text = buildSharableText(sharableData.getTextMessage(context), branchLink)
            val phoneNumbers = invited.filterPhoneNumbers()
            // Example: numbers 111 and 222 give smsto:111;222 and one SMS to both. Email is used
            // only when no invited contact has any number.
            val intent = if (phoneNumbers.isNotEmpty()) {
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumbers.joinToString(";")))
                    .putExtra("sms_body", text)
            } else {
                // Addresses are joined with commas; if nobody has an email either, the mailto has
                // no recipients.
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + invited.filterEmails().joinToString(",")))
                    .putExtra(Intent.EXTRA_SUBJECT, sharableData.title)
                    .putExtra(Intent.EXTRA_TEXT, text)
            }
            // Stored before starting the activity so the result callback finds it. A second invite
            // started before the first returns replaces this callback.
            pendingOnSuccess = onSuccess
            activity.startActivityForResult(intent, REQUEST_CODE_SHARE)
            // Tracked right after launching, with the capped list, before the user has sent
            // anything.
            analytics.trackShareAction(sharableData, branchLink, invited.toContactDetails())
        }
    }

    // Host activities must forward their results here; other request codes are ignored.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_SHARE) {
            return
        }
        Timber.d("onActivityResult(): resultCode = $resultCode")
        // SMS and email apps do not report whether anything was sent, so any return counts.
        pendingOnSuccess?.invoke()
        // Cleared after running, so one result triggers onSuccess once and a stray later result
        // does nothing.
        pendingOnSuccess = null
    }

    // Runs getBranchUrl on the IO dispatcher, so the calling coroutine's thread is not held while
    // it works.
    private suspend fun getBranchLink(sharableData: SharableData): String = withContext(Dispatchers.IO) {
        sharableData.getBranchUrl(context)
    }

    private fun shareWithBackend(
        activity: ComponentActivity,
        sharableData: SharableData,
        contacts: List<ShareRequest.ContactDetails>,
        onSuccess: (() -> Unit)?
    ) {
        // Runs in the activity's scope, so leaving the activity cancels the request.
        activity.lifecycleScope.launch {
            try {
                // With no signed-in user the share ends silently: no request, no toast and no
                // onSuccess.
                val userId = sessionManager.currentUserIfAvailable?.id ?: return@launch
                withContext(Dispatchers.IO) {
                    // The call is awaited with blockingGet inside IO. Any error it throws lands in
                    // the catch, which skips tracking and onSuccess.
                    shareApi.share(
                        userId,
                        ShareRequest(contacts, sharableData.branchProperties, sharableData.metricsProperties)
                    ).blockingGet()
                }
                // Backend shares record the fallback URL, or an empty string, as the link, because
                // getBranchLink is not called on this path.
                analytics.trackShareAction(sharableData, sharableData.fallbackUrl.orEmpty(), contacts)
                onSuccess?.invoke()
            } catch (throwable: Throwable) {
                Timber.w(throwable, "Unable to share with contacts")
                // Failures only show a generic retry toast; the caller gets no callback.
                context.toast(context.getString(R.string.load_content_error_please_try_again))
            }
        }
    }

    // Picks the intent by subtype. Each story subtype is matched before its parent branch, which
    // would otherwise catch it. The story and direct-share fallbacks call back here with Native
    // data, which ends in the chooser, so the recursion stops after one step.
    private fun dispatch(activity: ComponentActivity, data: SharableData, branchLink: String) {
        when (data) {
            is SharableData.Native -> activity.startActivity(
                Intent.createChooser(createSendIntent(buildSharableText(data.getTextMessage(context), branchLink), data.imageUri), null)
            )
            is SharableData.Message -> activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + data.phone.orEmpty()))
                    .putExtra("sms_body", buildSharableText(data.getTextMessage(context), branchLink))
            )
            is SharableData.Email -> activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + data.email.orEmpty()))
                    .putExtra(Intent.EXTRA_SUBJECT, data.subject)
                    .putExtra(Intent.EXTRA_TEXT, buildSharableText(data.getTextMessage(context), branchLink))
            )
            is SharableData.CopyLink -> activity.copyToClipboard(buildSharableText(data.textMessage, branchLink).orEmpty())
            is SharableData.Contact -> activity.startActivity(ShareActivity.createIntent(activity, data))
            is SharableData.Facebook.Story -> startStoryOrNative(
                activity, ACTION_FACEBOOK_STORY, ShareWith.FACEBOOK, data.imageUri, branchLink, data.toNative()
            )
            is SharableData.Facebook -> startInAppOrNative(
                activity, if (data is SharableData.Facebook.Messenger) ShareWith.FACEBOOK_MESSENGER else ShareWith.FACEBOOK,
                data.toNative(), branchLink
            )
            is SharableData.Instagram.Story -> startStoryOrNative(
                activity, ACTION_INSTAGRAM_STORY, ShareWith.INSTAGRAM, data.imageUri, branchLink, data.toNative()
            )
            is SharableData.Instagram -> startInAppOrNative(activity, ShareWith.INSTAGRAM, data.toNative(), branchLink)
        }
    }

    private fun createSendIntent(text: String?, imageUri: Uri?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            if (imageUri != null) {
                type = MIME_TYPE_IMAGE
                putExtra(Intent.EXTRA_STREAM, imageUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = MIME_TYPE_TEXT
            }
        }

    private fun startInAppOrNative(activity: ComponentActivity, app: ShareWith, native: SharableData.Native, branchLink: String) {
        val intent = createSendIntent(buildSharableText(native.getTextMessage(context), branchLink), native.imageUri)
            .setPackage(app.packageName)
        // resolveActivity gives null when no activity in the target package takes the intent, for
        // example when the app is not installed. The share then goes through the chooser.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            dispatch(activity, native, branchLink)
        }
    }

    private fun startStoryOrNative(
        activity: ComponentActivity,
        action: String,
        app: ShareWith,
        imageUri: Uri?,
        branchLink: String,
        native: SharableData.Native
    ) {
        // The image is the intent's data, while the link travels in the content_url extra.
        val intent = Intent(action)
            .setDataAndType(imageUri, MIME_TYPE_IMAGE)
            .setPackage(app.packageName)
            .putExtra(EXTRA_CONTENT_URL, branchLink)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A story needs an image. Without one, or when the app cannot resolve the action, the
        // Native copy is shared through the chooser instead.
        if (imageUri != null && intent.resolveActivity(activity.packageManager) != null) {
            // Grants read access to the target package directly, as well as through the intent
            // flag.
            activity.grantUriPermission(app.packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        } else {
            dispatch(activity, native, branchLink)
        }
    }
}
