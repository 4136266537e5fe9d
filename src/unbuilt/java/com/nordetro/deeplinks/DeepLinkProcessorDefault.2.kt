package com.nordetro.deeplinks

import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.templates.FooterAdapter
import com.calrirex.network.features.templates.TemplatesResponseAdapter
import com.nordetro.deeplinks.data.SharableData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import timber.log.Timber
import java.io.IOException

/**
 * Helper function to convert the passed in [DeepLinkUriAdapter] to a [SharableData] model.
 * Unknown types are logged and fall back to [SharableData.Native].
 */
private fun DeepLinkUriAdapter.toSharableData(): SharableData {
    // The type is lowercased before matching, so "Native-SMS" and "native-sms" pick the same
    // branch; a null type falls to the else branch.
    return when (type?.lowercase()) {
        "native-sms" -> {
            // Every branch force-unwraps branchProperties, so a link of any type without it throws
            // a NullPointerException here.
            SharableData.Message(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
                phone
            )
        }

        "native" -> {
            SharableData.Native.fromDeepLinkParameters(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink
            )
        }

        "instagram" -> {
            SharableData.Instagram.Story.fromDeepLinkParameters(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink
            )
        }

        "facebook" -> {
            SharableData.Facebook.Post.fromDeepLinkParameters(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink
            )
        }

        "contact" -> {
            SharableData.Contact.fromDeepLinkParameters(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
                backendShare = backendShare,
                group = group,
                limit = limit
            )
        }

        "native-email" -> {
            SharableData.Email(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
                email,
                emailSubject
            )
        }

        else -> {
            // An unrecognised type is logged as an error but still produces a native share rather
            // than failing.
            Timber.e("Unknown sharable data type: $type")
            SharableData.Native.fromDeepLinkParameters(
                textMessage,
                fallbackUrl,
                branchProperties!!,
                metricsProperties,
                completionDeeplink,
            )
        }
    }
}

/**
 * Helper property to map the externally provided [List] of [OnboardingStep]s from the passed in
 * [DeepLinkUriAdapter]. Returns null when there are no steps or they can't be parsed.
 */
private val DeepLinkUriAdapter.onboardingSteps: List<OnboardingStep>?
    get() {
        // An absent or empty steps value skips parsing and yields null, the same result as
        // malformed JSON.
        return if (!steps.isNullOrEmpty()) {
            try {
                // A fresh Moshi instance with the onboarding, template and footer adapters is
                // built on each read of this property.
                Moshi.Builder()
                    .add(OnboardingStep.factory)
                    .add(TemplatesResponseAdapter())
                    .add(FooterAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<List<OnboardingStep?>>(
                        Types.newParameterizedType(List::class.java, OnboardingStep::class.java)
                    )
                    .fromJson(steps)
                    ?.filterNotNull()
            } catch (e: IOException) {
                // Only IOException is caught here; any other exception thrown while parsing
                // propagates to the caller.
                null
            }
        } else {
            null
        }
    }
