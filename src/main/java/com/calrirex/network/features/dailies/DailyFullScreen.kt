/*
 * Describes a full-screen daily item that Moshi decodes from JSON and that Android passes between
 * components as a Parcelable. The top-level class holds media URLs, styled text blocks, buttons,
 * templates, action lists tied to the audio player and the close and minimize buttons, and display
 * flags. Nested Text, Styles and NextDailyParams hold the styled strings and the request for the
 * next daily. The companion object supplies the parcel code for the outer class, so create must
 * read fields in exactly the order write emits them.
 */
package com.calrirex.network.features.dailies

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class DailyFullScreen(
    val id: String = "",
    val viewType: Int = VIEW_TYPE,
    val background: Background?,
    @Json(name = "audio_url") val audioUrl: String?,
    @Json(name = "video_url") val videoUrl: String?,
    @Json(name = "author_request_url") val authorUrl: String? = null,
    @Json(name = "audio_button_id") val audioButtonId: String?,
    @Json(name = "share_deeplink") val shareDeepLink: String?,
    val title: Text?,
    val body: Text?,
    val reference: Text?,
    val buttons: List<Button>?,
    @Json(name = "accessory_templates") val accessoryTemplates: List<TemplateItem>?,
    @Json(name = "audio_player_complete_actions") val audioPlayerCompleteActions: List<Action>?,
    @Json(name = "close_button_completion_actions") val closeButtonCompletionActions: List<Action>?,
    @Json(name = "minimize_button_completion_actions") val minimizeButtonCompletionActions: List<Action>?,
    @Json(name = "auto_play") val autoPlay: Boolean = false,
    @Json(name = "show_audio_player") val showAudioPlayer: Boolean = true,
    @Json(name = "show_close_button") val showCloseButton: Boolean = true,
    @Json(name = "show_minimize_button") val showMinimizeButton: Boolean = false,
    @Json(name = "show_mute_button") val showMuteButton: Boolean = true,
    @Json(name = "next_daily_params") val nextDailyParams: NextDailyParams? = null,
    @Json(name = "screen_name") val screenName: String?,
    @Json(name = "metrics_properties") val metricsProperties: Map<String, @RawValue Any>?
) : Parcelable {

    // When styles is absent from the JSON or not passed, a default Styles applies.
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String? = null,
        val styles: Styles = Styles()
    ): Parcelable {
        /**
         * The defaults are a single color entry "FFFFFF" and left alignment. textAlign is a plain
         * string, so values other than the three constants below are kept exactly as received.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Styles(
            val color: List<String> = listOf("FFFFFF"),
            @Json(name = "color_token") val textColorToken: String? = null,
            @Json(name = "text_align") val textAlign: String = TEXT_ALIGN_LEFT,
            val font: String? = null,
            @Json(name = "font_style_token") val fontStyleToken: String? = null
        ): Parcelable {
            companion object {
                const val TEXT_ALIGN_LEFT = "left"
                const val TEXT_ALIGN_CENTER = "center"
                const val TEXT_ALIGN_RIGHT = "right"
            }
        }
    }

    // request_data is kept as a raw JSON string rather than a decoded map, and a null raw value
    // gives a null requestData.
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class NextDailyParams(
        val id: String?,
        @Json(name = "request_data") val requestDataRaw: String?
    ): Parcelable {
        // Parsed anew from the raw JSON on every access
        val requestData: Map<String, Any>?
            get() = requestDataRaw?.toMap()
    }

    companion object: Parceler<DailyFullScreen> {

        const val OBJECT_NAME = "full_daily"

        @JvmField
        val VIEW_TYPE = OBJECT_NAME.hashCode()

        /**
         * Reads fields in the same order that write emits them. Adding or reordering a field on
         * only one side shifts every later read. id uses !! because write always stores the
         * non-null id.
         */
        override fun create(parcel: Parcel): DailyFullScreen =
            with(parcel) {
                DailyFullScreen(
                    id = readString()!!,
                    viewType = readInt(),
                    background = readParcelable(Background::class.java.classLoader),
                    audioUrl = readString(),
                    videoUrl = readString(),
                    authorUrl = readString(),
                    audioButtonId = readString(),
                    shareDeepLink = readString(),
                    title = readParcelable(Text::class.java.classLoader),
                    body = readParcelable(Text::class.java.classLoader),
                    reference = readParcelable(Text::class.java.classLoader),
                    buttons = parcel.readParcelableItemList(Button::class.java.classLoader),
                    accessoryTemplates = parcel.readParcelableItemList(TemplateItem::class.java.classLoader),
                    audioPlayerCompleteActions = parcel.readParcelableItemList(Action::class.java.classLoader),
                    closeButtonCompletionActions = parcel.readParcelableItemList(Action::class.java.classLoader),
                    minimizeButtonCompletionActions = parcel.readParcelableItemList(Action::class.java.classLoader),
                    autoPlay = readInt() != 0,
                    showAudioPlayer = readInt() != 0,
                    showCloseButton = readInt() != 0,
                    showMinimizeButton = readInt() != 0,
                    showMuteButton = readInt() != 0,
                    nextDailyParams = readParcelable(NextDailyParams::class.java.classLoader),
                    screenName = readString(),
                    metricsProperties = readString()?.toMap()
                )
            }

        /**
         * Lists go through writeParcelableItemList so they pair with the readParcelableItemList
         * calls in create.
         */
        override fun DailyFullScreen.write(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeInt(viewType)
                writeParcelable(background, flags)
                writeString(audioUrl)
                writeString(videoUrl)
                writeString(authorUrl)
                writeString(audioButtonId)
                writeString(shareDeepLink)
                writeParcelable(title, flags)
                writeParcelable(body, flags)
                writeParcelable(reference, flags)
                writeParcelableItemList(buttons, flags)
                writeParcelableItemList(accessoryTemplates, flags)
                writeParcelableItemList(audioPlayerCompleteActions, flags)
                writeParcelableItemList(closeButtonCompletionActions, flags)
                writeParcelableItemList(minimizeButtonCompletionActions, flags)
                // Booleans are written as 1 or 0, and create treats any nonzero int as true.
                writeInt(if(autoPlay) 1 else 0)
                writeInt(if(showAudioPlayer) 1 else 0)
                writeInt(if(showCloseButton) 1 else 0)
                writeInt(if(showMinimizeButton) 1 else 0)
                writeInt(if(showMuteButton) 1 else 0)
                writeParcelable(nextDailyParams, flags)
                writeString(screenName)
                // The map is written as a JSON string, and create turns it back into a map with
                // toMap. A null map writes a null string, which create reads back as null.
                writeString(metricsProperties?.toJsonString())
            }
        }
    }
}
