package com.nordetro.features.share

import android.content.ClipData
import android.content.Context
import com.github.tamir7.contacts.PhoneNumber
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.network.features.share.ShareRequest
import com.nordetro.R
import com.nordetro.common.ui.clipboardManager
import com.nordetro.common.ui.toast
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.contacts.data.Contact
import timber.log.Timber
import com.github.tamir7.contacts.Contact as GithubContact

/**
 * Empty counts as absent, so a blank message yields just the url, and with both empty or null the
 * result is whatever url is. Example: "Hi" and "x.co" give "Hi\nx.co".
 */
internal fun buildSharableText(message: String?, url: String?): String? = when {
    message.isNullOrEmpty() -> url
    url.isNullOrEmpty() -> message
    else -> "$message\n$url"
}

internal fun Context.copyToClipboard(text: String) {
    clipboardManager
        .setPrimaryClip(ClipData.newPlainText(getString(R.string.copied_text), text))
    toast(R.string.copied)
}

/**
 * A single optional phone or email becomes a list of zero or one entry.
 */
private fun Contact.toContactDetails() = ShareRequest.ContactDetails(
    name,
    phone?.number,
    listOfNotNull(phone?.number),
    listOfNotNull(email?.address)
)

private fun GithubContact.findSuitableEmail(): String? = emails.firstOrNull()?.address

// Prefers a number of the requested type, otherwise falls back to the first one.
private fun GithubContact.findSuitablePhoneNumber(type: PhoneNumber.Type): String? {
    // The list is read once into a local so the typed search and the first-entry fallback use the
    // same numbers.
    val phoneNumbers = phoneNumbers
    return (phoneNumbers
        .find { it.type == type }
        ?: phoneNumbers.firstOrNull())
        ?.normalizedNumber
}

/**
 * The primary phone prefers a mobile number, while the full list keeps every number that has a
 * normalized form.
 */
private fun GithubContact.toContactDetails() = ShareRequest.ContactDetails(
    displayName,
    findSuitablePhoneNumber(PhoneNumber.Type.MOBILE),
    phoneNumbers.mapNotNull { it.normalizedNumber },
    emails.mapNotNull { it.address }
)

/**
 * Contacts with no email are dropped, so the result can be shorter than the input.
 */
internal fun List<GithubContact>.filterEmails() = mapNotNull { it.findSuitableEmail() }

private fun List<GithubContact>.filterPhoneNumbers(
    type: PhoneNumber.Type = PhoneNumber.Type.MOBILE
) = mapNotNull { it.findSuitablePhoneNumber(type) }

private fun List<GithubContact>.toContactDetails() = map { it.toContactDetails() }

/**
 * An empty or null message falls back to the default invite string.
 */
internal fun SharableData.getTextMessage(context: Context) =
    textMessage?.takeIf { it.isNotEmpty() }
        ?: context.getString(R.string.join_me_on_pray)

private fun SharableData.Facebook.toNative() = SharableData.Native(
    textMessage,
    fallbackUrl,
    branchPropertiesRaw,
    metricsPropertiesRaw,
    completionDeeplink,
    imageUri
)

private fun SharableData.Instagram.toNative() = SharableData.Native(
    textMessage,
    fallbackUrl,
    branchPropertiesRaw,
    metricsPropertiesRaw,
    completionDeeplink,
    imageUri
)

/**
 * Only the matching SharableData subtype supplies object, phone or email; every other subtype
 * sends null for those keys.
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

private fun Analytics.trackShareAction(
    type: String?,
    phone: String?,
    email: String?,
    destination: String?,
    branchLink: String?,
    branchProperties: Map<String, Any>,
    metricsProperties: Map<String, Any>,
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
        // Logs the event object built for trackEvent.
        Timber.d("[Analytics] Track SHARE event => $it")
    }
)

/**
 * The match on the link feature ignores case, so "Daily" counts too.
 */
internal fun SharableData.isDaily() = linkProperties.feature.equals("daily", ignoreCase = true)
