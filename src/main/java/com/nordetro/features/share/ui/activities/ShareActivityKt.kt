/*
 * Builds the ordered share targets for a contact payload. App-backed options appear only for
 * installed, enabled packages, and each option carries the payload converted to its target's
 * SharableData subtype. The order is Facebook post, Facebook story if there is an image,
 * Messenger, Instagram story if installed and there is an image, then Copy Link and Other, which
 * are always added. The converters copy the shared link, properties and completion deeplink
 * unchanged.
 */
@file:JvmName("ShareActivityKt")

package com.nordetro.features.share.ui.activities

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.calrirex.configurations.PrayTheme
import com.nordetro.R
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.share.data.ShareOption
import com.nordetro.features.share.data.ShareWith

@ColorInt
private val PRAY_THIS_PROFILE_COLOR: Int = Color.parseColor("#3C3C3D")
@ColorInt
private val FACEBOOK_BRAND_COLOR: Int = Color.parseColor("#1877F2")
/**
 * Read from the theme on each access, so it uses the theme colors current when buildShareOptions
 * runs.
 */
@get:ColorInt
private val ActionBackgroundColor: Int
    get() = PrayTheme.colors.praySecondary

/**
 * The check only needs getApplicationInfo to succeed and the app to be enabled.
 */
private const val IS_INSTALLED_PACKAGE_FLAGS = PackageManager.GET_META_DATA

internal fun buildShareOptions(context: Context, sharableData: SharableData.Contact): List<ShareOption> {

    // Insertion order is the order shown in the option row.
    val options = mutableListOf<ShareOption>()

    val actionIconTintColor = PRAY_THIS_PROFILE_COLOR
    // A single drawable instance is shared as the background for Messenger, Copy Link and Other.
    val actionBackground = ColorDrawable(ActionBackgroundColor)

    // Facebook
    if (isInstalled(context, ShareWith.FACEBOOK.packageName)) {
        // The same icon instance serves both Facebook options.
        val facebookIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_share_facebook)!!

        val facebookBackground = ColorDrawable(FACEBOOK_BRAND_COLOR)

        options += ShareOption(
            title = context.getString(R.string.news_feed),
            iconDrawable = facebookIcon,
            backgroundDrawable = facebookBackground,
            sharableData = sharableData.toFacebookPost()
        )

        // A story needs an image, so a payload without one gets only the post option.
        if (sharableData.hasImage) {
            options += ShareOption(
                title = context.getString(R.string.stories),
                iconDrawable = facebookIcon,
                backgroundDrawable = facebookBackground,
                sharableData = sharableData.toFacebookStory()
            )
        }
    }

    // Messenger
    if (isInstalled(context, ShareWith.FACEBOOK_MESSENGER.packageName)) {
        options += ShareOption(
            title = context.getString(R.string.messenger),
            iconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_share_messenger)!!,
            backgroundDrawable = actionBackground,
            sharableData = sharableData.toFacebookMessenger()
        )
    }

    // Instagram
    if (isInstalled(context, ShareWith.INSTAGRAM.packageName) && sharableData.hasImage) {
        // Added only when both the package check and hasImage pass.
        options += ShareOption(
            title = context.getString(R.string.instagram),
            iconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_share_instagram)!!,
            backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_share_instagram)!!,
            sharableData = sharableData.toInstagramStory()
        )
    }

    // Copy Link
    run {
        val copyLinkIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_share_copy_link)!!
        // mutate() keeps this tint from spreading to other drawables that share state with the
        // same resource.
        DrawableCompat.setTint(
            DrawableCompat.wrap(copyLinkIcon).mutate(),
            actionIconTintColor
        )

        // Copy Link and Other are added unconditionally, so the list is never empty; with none of
        // the checked apps installed it holds exactly these two.
        options += ShareOption(
            title = context.getString(R.string.copy_link),
            iconDrawable = copyLinkIcon,
            backgroundDrawable = actionBackground,
            sharableData = sharableData.toCopyLink()
        )
    }

    // Other
    run {
        val moreIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_options)!!
        DrawableCompat.setTint(
            DrawableCompat.wrap(moreIcon).mutate(),
            actionIconTintColor
        )

        options += ShareOption(
            title = context.getString(R.string.other),
            iconDrawable = moreIcon,
            backgroundDrawable = actionBackground,
            sharableData = sharableData.toNative()
        )
    }

    return options
}

@Suppress("SameParameterValue")
private fun isInstalled(
    context: Context,
    packageName: String
): Boolean = try {
    // A disabled app gives false through enabled, and a missing package gives false through the
    // caught exception.
    context.packageManager
        .getApplicationInfo(packageName, IS_INSTALLED_PACKAGE_FLAGS)
        .enabled
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Drops the text message and carries no image; only the link, properties and completion deeplink
 * pass through.
 */
private fun SharableData.Contact.toCopyLink() = SharableData.CopyLink(
    textMessage = null,
    fallbackUrl = fallbackUrl,
    branchPropertiesRaw = branchPropertiesRaw,
    metricsPropertiesRaw = metricsPropertiesRaw,
    completionDeeplink = completionDeeplink
)

/**
 * Passes every field through, as do the Facebook and Instagram converters below; they differ only
 * in the subtype they create.
 */
private fun SharableData.Contact.toNative() = SharableData.Native(
    textMessage = textMessage,
    fallbackUrl = fallbackUrl,
    branchPropertiesRaw = branchPropertiesRaw,
    metricsPropertiesRaw = metricsPropertiesRaw,
    completionDeeplink = completionDeeplink,
    imageUri = imageUri
)

private fun SharableData.Contact.toFacebookPost() = SharableData.Facebook.Post(
    textMessage = textMessage,
    fallbackUrl = fallbackUrl,
    branchPropertiesRaw = branchPropertiesRaw,
    metricsPropertiesRaw = metricsPropertiesRaw,
    completionDeeplink = completionDeeplink,
    imageUri = imageUri
)

private fun SharableData.Contact.toFacebookStory() = SharableData.Facebook.Story(
    textMessage = textMessage,
    fallbackUrl = fallbackUrl,
    branchPropertiesRaw = branchPropertiesRaw,
    metricsPropertiesRaw = metricsPropertiesRaw,
    completionDeeplink = completionDeeplink,
    imageUri = imageUri
)

private fun SharableData.Contact.toFacebookMessenger() = SharableData.Facebook.Messenger(
    textMessage = textMessage,
    fallbackUrl = fallbackUrl,
    branchPropertiesRaw = branchPropertiesRaw,
    metricsPropertiesRaw = metricsPropertiesRaw,
    completionDeeplink = completionDeeplink,
    imageUri = imageUri
)

@Suppress("unused")
private fun SharableData.Contact.toInstagramPost() = SharableData.Instagram.Post(
    textMessage = textMessage,
    fallbackUrl = fallbackUrl,
    branchPropertiesRaw = branchPropertiesRaw,
    metricsPropertiesRaw = metricsPropertiesRaw,
    completionDeeplink = completionDeeplink,
    imageUri = imageUri
)

private fun SharableData.Contact.toInstagramStory() = SharableData.Instagram.Story(
    textMessage = textMessage,
    fallbackUrl = fallbackUrl,
    branchPropertiesRaw = branchPropertiesRaw,
    metricsPropertiesRaw = metricsPropertiesRaw,
    completionDeeplink = completionDeeplink,
    imageUri = imageUri
)

private val SharableData.Contact.hasImage: Boolean
    /**
     * Either image field is enough; for example, imageUri null with imageUrl null gives false,
     * which leaves out the Facebook story and Instagram options.
     */
    inline get() = imageUri != null || !imageUrl.isNullOrEmpty()
