/*
 * Holds one daily item's full-screen content as read from JSON. It carries body and reference
 * states, action buttons, optional background, video and audio URLs, engagement counts and share
 * data.
 */
package com.calrirex.network.model.response.dailies

import com.google.gson.annotations.SerializedName
import com.calrirex.network.features.templates.Button
import com.calrirex.network.model.response.post.ActionState
import com.calrirex.network.model.response.post.ShareImageData

data class DailyFullScreen(
        val id: String,
        var buttons: List<Button> = listOf(),
        val body: ActionState?,
        val reference: ActionState?,
        @SerializedName("background_image_url") val backgroundImageUrl: String?,
        @SerializedName("video_url") val videoUrl: String?,
        @SerializedName("audio_url") val audioUrl: String?,
        @SerializedName("presentation_style") val presentationStyle: String?,
        @SerializedName("has_reacted") val hasReacted: Boolean = false,
        @SerializedName("reaction_count") val reactionCount: Int = 0,
        @SerializedName("share_count") val sharedCount: Int = 0,
        @SerializedName("comment_count") val commentCount: Int = 0,
        @SerializedName("auto_play") val autoPlayAudio: Boolean = false,
        @SerializedName("share") val shareImageData: ShareImageData? = null,
        @SerializedName("metrics_properties") val metricsProperties: Map<String, Any>? = null,
        @SerializedName("share_deeplink") val shareDeepLink: String?
)
