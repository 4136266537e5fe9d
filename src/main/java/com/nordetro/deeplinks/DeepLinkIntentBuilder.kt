/*
 * Fluent builder for an Intent aimed at DeepLinkProcessorActivity. Each setter mutates one shared
 * Intent and returns the builder, and then build, start or startForResult uses that same Intent.
 * The extra keys written here are the literal values in DeepLinkParameterKeys, which
 * DeepLinkParameterAdapter reads back.
 */
package com.nordetro.deeplinks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.calrirex.network.features.templates.Action
import java.util.UUID
import kotlin.jvm.JvmStatic

class DeepLinkIntentBuilder private constructor(private val context: Context) {

    /**
     * Every setter writes into this single Intent, so calling a setter twice overwrites the
     * earlier value.
     */
    private val intent = Intent(context, DeepLinkProcessorActivity::class.java)

    fun withLink(url: String) = apply {
        intent.data = Uri.parse(url)
    }

    fun withLink(url: Uri) = apply {
        intent.data = url
    }

    /**
     * CLEAR_TOP together with NEW_TASK lets the processor be launched from a non-Activity context.
     */
    fun asNewTask() = apply {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    fun putExtras(extras: Bundle?) = apply {
        if (extras != null) intent.putExtras(extras)
    }

    fun setAction(action: Action) = apply {
        // The key matches DeepLinkParameterKeys.ACTION.
        intent.putExtra("action", action)
    }

    fun setCallerId(callerId: String) = apply {
        // The key matches DeepLinkParameterKeys.CALLER_ID.
        intent.putExtra("deeplink_caller_uuid", callerId)
    }

    fun setCallerId(callerId: UUID) = setCallerId(callerId.toString())

    fun setCallerScreenName(callerScreenName: String) = apply {
        intent.putExtra("deeplink_caller_screen_name", callerScreenName)
    }

    fun setRequestedScreenOrientation(requestedScreenOrientation: Int) = apply {
        intent.putExtra("requested_screen_orientation", requestedScreenOrientation)
    }

    /**
     * Returns the live Intent rather than a copy, so later setter calls still change it.
     */
    fun build() = intent

    fun start() {
        context.startActivity(intent)
    }

    fun getRequestCode(): Int {
        val linkPath = intent.data?.lastPathSegment
        when (linkPath) {
            "push-notifications-native-ask",
            "pushNotificationsAsk",
            "contacts-permission",
            "contacts-permission-native-ask" -> return 14
            "refresh" -> return 13
            "api-query-menu" -> return 12
            "share" -> return 11
            "update-testimonial" -> return 10
            "create-testimonial" -> return 9
            "template-driven-page" -> return 8
            "change-orientation" -> return 7
            "change-text-size" -> return 6
            "share-read-section" -> return 5
            "copy-read-section" -> return 4
            "readable-text-actions" -> return 3
            "toggle-audio-player" -> return 2
            "streak" -> return 1
            else -> {
                return 0
            }
        }
    }

    /**
     * Needs an Activity context because only an Activity can receive the result; with any other
     * context it throws IllegalStateException.
     */
    fun startForResult(requestCode: Int) {
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            throw IllegalStateException("This object must have been created with an Activity to call this method")
        }
    }

    companion object {

        /**
         * The constructor is private, so this is the only way to get a builder.
         */
        @JvmStatic
        fun createFrom(context: Context) = DeepLinkIntentBuilder(context)
    }
}
