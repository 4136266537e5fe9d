/*
 * Converts between a JSON object and a DailyFullScreen, using one delegate adapter per property
 * type, each fetched once from the Moshi instance when the adapter is built. fromJson reads keys
 * in any order into locals, matching them against 24 wire names and skipping all others. It then
 * builds the object through the plain constructor or through Kotlin's synthetic defaults
 * constructor. That constructor is found by reflection and cached in a volatile field. A 32-bit
 * mask records which of the nine defaulted properties arrived, and only that mask picks the path;
 * toJson writes the 24 names back in one fixed order.
 */
package com.calrirex.network.features.dailies

import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.TemplateItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Sections (in order):
 *   1. State fields
 *   2. Core functions (fromJson / toJson)
 *
 * State:
 *   - options: JsonReader.Options
 *   - @Volatile constructorRef, lazily initialized from reflection.
 *   - per-field adapters resolved from [Moshi].
 *
 * Core:
 *   - fromJson: mask accumulation for fields that have constructor defaults;
 *     fast path passes locals directly into the [DailyFullScreen] constructor;
 *     slow path reflects constructor with [mask, DEFAULT_CONSTRUCTOR_MARKER].
 *   - toJson: writes fields in declaration order under their JSON names.
 */
class DailyFullScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyFullScreen>() {
    // ─── 1. State ────────────────────────────────────────────────────────────

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "viewType",
            "background",
            "audio_url",
            "video_url",
            "author_request_url",
            "audio_button_id",
            "share_deeplink",
            "title",
            "body",
            "reference",
            "buttons",
            "accessory_templates",
            "audio_player_complete_actions",
            "close_button_completion_actions",
            "minimize_button_completion_actions",
            "auto_play",
            "show_audio_player",
            "show_close_button",
            "show_minimize_button",
            "show_mute_button",
            "next_daily_params",
            "screen_name",
            "metrics_properties",
        )

    /**
     * Non-null adapter used only for id. Every other string property shares nullableStringAdapter,
     * so id is the only string that fromJson checks for null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * viewType is the only integer property; Int::class.java here is the Java primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "viewType")

    private val nullableBackgroundAdapter: JsonAdapter<Background?> =
        moshi.adapter<Background?>(Background::class.java, emptySet(), "background")

    /**
     * Shared by six properties: audioUrl, videoUrl, authorRequestUrl, audioButtonId, shareDeeplink
     * and screenName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "audioUrl")

    /**
     * Shared by title, body and reference.
     */
    private val nullableTextAdapter: JsonAdapter<DailyFullScreen.Text?> =
        moshi.adapter<DailyFullScreen.Text?>(DailyFullScreen.Text::class.java, emptySet(), "title")

    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
        moshi.adapter<List<Button>?>(
            Types.newParameterizedType(List::class.java, Button::class.java),
            emptySet(),
            "buttons",
        )

    private val nullableListOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>?> =
        moshi.adapter<List<TemplateItem>?>(
            Types.newParameterizedType(List::class.java, TemplateItem::class.java),
            emptySet(),
            "accessoryTemplates",
        )

    /**
     * Shared by the three action lists: audio player complete, close button and minimize button.
     */
    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
        moshi.adapter<List<Action>?>(
            Types.newParameterizedType(List::class.java, Action::class.java),
            emptySet(),
            "audioPlayerCompleteActions",
        )

    /**
     * Shared by the five flags autoPlay, showAudioPlayer, showCloseButton, showMinimizeButton and
     * showMuteButton; fromJson rejects a null for each of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "autoPlay")

    private val nullableNextDailyParamsAdapter: JsonAdapter<DailyFullScreen.NextDailyParams?> =
        moshi.adapter<DailyFullScreen.NextDailyParams?>(
            DailyFullScreen.NextDailyParams::class.java,
            emptySet(),
            "nextDailyParams",
        )

    /**
     * The map's value type is Any. fromJson stores it in a Map<String, Any?> local and casts it
     * again before calling the plain constructor.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter<Map<String, Any?>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "metricsProperties",
        )

    /**
     * Holds the reflective defaults constructor after its first lookup. Two threads may both look
     * it up before either stores it; each stores an equivalent Constructor, so the second write
     * only replaces the first.
     */
    @Volatile
    private var constructorRef: Constructor<DailyFullScreen>? = null

    // ─── 2. Core functions ───────────────────────────────────────────────────

    override fun toString(): String = "GeneratedJsonAdapter(DailyFullScreen)"

    override fun fromJson(reader: JsonReader): DailyFullScreen {
        // ── Locals (primitive fields start at their zero values) ───────────
        var id: String? = null
        // Int and Boolean locals start at 0 and false rather than null because the synthetic
        // constructor takes primitives and reflection cannot unbox a null. When a key is absent,
        // the mask tells the constructor to ignore these placeholders and use the defaults.
        var viewType: Int? = 0
        var audioButtonId: String? = null
        var showMuteButton: Boolean? = false
        var showMinimizeButton: Boolean? = false
        var showCloseButton: Boolean? = false
        var showAudioPlayer: Boolean? = false
        var autoPlay: Boolean? = false
        var authorRequestUrl: String? = null
        // Starts with all 32 bits set, meaning "use the default". Each defaulted property clears
        // the bit at its constructor parameter index once its key is read: id 0, viewType 1,
        // authorRequestUrl 5, the five flags 16 to 20, and nextDailyParams 21.
        var mask: Int = -1

        var background: Background? = null
        var audioUrl: String? = null
        var videoUrl: String? = null
        var shareDeeplink: String? = null
        var title: DailyFullScreen.Text? = null
        var body: DailyFullScreen.Text? = null
        var reference: DailyFullScreen.Text? = null
        var buttons: List<Button>? = null
        var accessoryTemplates: List<TemplateItem>? = null
        var audioPlayerCompleteActions: List<Action>? = null
        var closeButtonCompletionActions: List<Action>? = null
        var minimizeButtonCompletionActions: List<Action>? = null
        var nextDailyParams: DailyFullScreen.NextDailyParams? = null
        var screenName: String? = null
        var metricsProperties: Map<String, Any?>? = null

        // ── Walk the wire ──────────────────────────────────────────────────
        reader.beginObject()
        // A repeated key is read again and overwrites the earlier value; its mask bit is already
        // clear, so the mask does not change.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not among
            // them.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are consumed so
                    // that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is an error here; the exception names both the property and the
                    // wire key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // 0xfffffffe clears bit 0, the parameter index of id.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    viewType =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("viewType", "viewType", reader)
                    // 0xfffffffd clears bit 1, the parameter index of viewType.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // Properties without a mask bit have no default handling, so an absent key
                    // reaches the constructor as null.
                    background = nullableBackgroundAdapter.fromJson(reader)
                }

                3 -> {
                    audioUrl = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    authorRequestUrl = nullableStringAdapter.fromJson(reader)
                    // 0xffffffdf clears bit 5. The bit is cleared even when the JSON value is
                    // null, so an explicit null replaces the constructor default with null.
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    audioButtonId = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    shareDeeplink = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    title = nullableTextAdapter.fromJson(reader)
                }

                9 -> {
                    body = nullableTextAdapter.fromJson(reader)
                }

                10 -> {
                    reference = nullableTextAdapter.fromJson(reader)
                }

                11 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                }

                12 -> {
                    accessoryTemplates = nullableListOfTemplateItemAdapter.fromJson(reader)
                }

                13 -> {
                    audioPlayerCompleteActions = nullableListOfActionAdapter.fromJson(reader)
                }

                14 -> {
                    closeButtonCompletionActions = nullableListOfActionAdapter.fromJson(reader)
                }

                15 -> {
                    minimizeButtonCompletionActions = nullableListOfActionAdapter.fromJson(reader)
                }

                16 -> {
                    autoPlay =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("autoPlay", "auto_play", reader)
                    // 0xfffeffff clears bit 16 (0x10000). The next four flags clear bits 17 to 20
                    // in the same way, one bit higher each time.
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    showAudioPlayer =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showAudioPlayer", "show_audio_player", reader)
                    mask = mask and 0xfffdffff.toInt()
                }

                18 -> {
                    showCloseButton =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showCloseButton", "show_close_button", reader)
                    mask = mask and 0xfffbffff.toInt()
                }

                19 -> {
                    showMinimizeButton =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showMinimizeButton", "show_minimize_button", reader)
                    mask = mask and 0xfff7ffff.toInt()
                }

                20 -> {
                    showMuteButton =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showMuteButton", "show_mute_button", reader)
                    mask = mask and 0xffefffff.toInt()
                }

                21 -> {
                    nextDailyParams = nullableNextDailyParamsAdapter.fromJson(reader)
                    // 0xffdfffff clears bit 21. As with authorRequestUrl, an explicit JSON null
                    // still counts as present and overrides the default.
                    mask = mask and 0xffdfffff.toInt()
                }

                22 -> {
                    screenName = nullableStringAdapter.fromJson(reader)
                }

                23 -> {
                    // A JSON null here leaves metricsProperties null; no mask bit is touched.
                    metricsProperties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // ── Build the result ───────────────────────────────────────────────
        // If every field with a default arrived, use the Kotlin constructor
        // directly; otherwise look up the synthetic
        // (…, Int, DefaultConstructorMarker) constructor to apply absent
        // defaults.
        if (mask == 0xffc0ffdc.toInt()) {
            // Reached only when the mask equals 0xffc0ffdc: bits 0, 1, 5 and 16 to 21 are clear,
            // so all nine defaulted keys arrived. For example, a body carrying only id and
            // viewType leaves the mask at 0xfffffffc and goes to the reflective path instead. The
            // !! operators cannot fail here, because each of those locals was assigned a non-null
            // value when its bit was cleared.
            return DailyFullScreen(
                id!!,
                viewType!!,
                background,
                audioUrl,
                videoUrl,
                authorRequestUrl,
                audioButtonId,
                shareDeeplink,
                title,
                body,
                reference,
                buttons,
                accessoryTemplates,
                audioPlayerCompleteActions,
                closeButtonCompletionActions,
                minimizeButtonCompletionActions,
                autoPlay!!,
                showAudioPlayer!!,
                showCloseButton!!,
                showMinimizeButton!!,
                showMuteButton!!,
                nextDailyParams,
                screenName,
                metricsProperties as Map<String, Any>?,
            )
        }
        // The lookup lists the 24 property types in constructor order, then the Int mask and the
        // marker class. Int and Boolean must be given as primitive types, because the signature
        // only matches with primitives.
        val localConstructor: Constructor<DailyFullScreen> =
            this.constructorRef ?: DailyFullScreen::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Background::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                DailyFullScreen.Text::class.java,
                DailyFullScreen.Text::class.java,
                DailyFullScreen.Text::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                DailyFullScreen.NextDailyParams::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passes the mask, with the bits still set for absent defaulted keys, and a null marker
        // argument. Reflection unboxes the Int and Boolean locals, which is why they hold 0 and
        // false rather than null when absent.
        return localConstructor.newInstance(
            id,
            viewType,
            background,
            audioUrl,
            videoUrl,
            authorRequestUrl,
            audioButtonId,
            shareDeeplink,
            title,
            body,
            reference,
            buttons,
            accessoryTemplates,
            audioPlayerCompleteActions,
            closeButtonCompletionActions,
            minimizeButtonCompletionActions,
            autoPlay,
            showAudioPlayer,
            showCloseButton,
            showMinimizeButton,
            showMuteButton,
            nextDailyParams,
            screenName,
            metricsProperties,
            mask,
            null,
        )
    }

    /**
     * Writes every property under the same wire name that fromJson reads, so a written object can
     * be read back into the same properties.
     */
    override fun toJson(
        writer: JsonWriter,
        `value`: DailyFullScreen?,
    ) {
        // This adapter does not handle a null root value; callers that need one wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("viewType")
        intAdapter.toJson(writer, value.viewType)
        writer.name("background")
        nullableBackgroundAdapter.toJson(writer, value.background)
        writer.name("audio_url")
        nullableStringAdapter.toJson(writer, value.audioUrl)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("author_request_url")
        // The property is authorUrl, but it is written under author_request_url, the key that
        // fromJson reads into authorRequestUrl.
        nullableStringAdapter.toJson(writer, value.authorUrl)
        writer.name("audio_button_id")
        nullableStringAdapter.toJson(writer, value.audioButtonId)
        writer.name("share_deeplink")
        // The property shareDeepLink is written under share_deeplink, the key that fromJson reads
        // into shareDeeplink.
        nullableStringAdapter.toJson(writer, value.shareDeepLink)
        writer.name("title")
        nullableTextAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableTextAdapter.toJson(writer, value.body)
        writer.name("reference")
        nullableTextAdapter.toJson(writer, value.reference)
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value.buttons)
        writer.name("accessory_templates")
        nullableListOfTemplateItemAdapter.toJson(writer, value.accessoryTemplates)
        writer.name("audio_player_complete_actions")
        nullableListOfActionAdapter.toJson(writer, value.audioPlayerCompleteActions)
        writer.name("close_button_completion_actions")
        nullableListOfActionAdapter.toJson(writer, value.closeButtonCompletionActions)
        writer.name("minimize_button_completion_actions")
        nullableListOfActionAdapter.toJson(writer, value.minimizeButtonCompletionActions)
        writer.name("auto_play")
        booleanAdapter.toJson(writer, value.autoPlay)
        writer.name("show_audio_player")
        booleanAdapter.toJson(writer, value.showAudioPlayer)
        writer.name("show_close_button")
        booleanAdapter.toJson(writer, value.showCloseButton)
        writer.name("show_minimize_button")
        booleanAdapter.toJson(writer, value.showMinimizeButton)
        writer.name("show_mute_button")
        booleanAdapter.toJson(writer, value.showMuteButton)
        writer.name("next_daily_params")
        nullableNextDailyParamsAdapter.toJson(writer, value.nextDailyParams)
        writer.name("screen_name")
        nullableStringAdapter.toJson(writer, value.screenName)
        writer.name("metrics_properties")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.metricsProperties)
        writer.endObject()
    }
}
