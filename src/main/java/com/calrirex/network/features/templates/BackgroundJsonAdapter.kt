/*
 * Converts a Background to and from JSON with Moshi, passing each property to a delegate adapter
 * that is built once from the Moshi instance. fromJson walks the object's keys, stores each
 * recognized value and clears one bit of a mask to record that its key was present. When all six
 * keys were seen it calls the primary constructor directly. Otherwise it calls Kotlin's defaults
 * constructor, found by reflection and cached, so the constructor supplies values for absent
 * properties. toJson writes all six properties back under the same JSON names.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.Background.Animation
import com.calrirex.network.features.templates.Background.Styles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<Background>() {

    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson: 0 is image_url and 5 is isInVideo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "video_url",
            "video_ad_url", "animation", "styles", "isInVideo")

    /**
     * One adapter serves all three URL properties; the last argument only labels the property for
     * Moshi's messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "imageUrl")

    private val nullableAnimationAdapter: JsonAdapter<Animation?> = moshi.adapter(
            Animation::class.java,
            emptySet(),
            "animation")

    private val stylesAdapter: JsonAdapter<Styles> = moshi.adapter(Styles::class.java, emptySet(),
            "styles")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isInVideo")

    @Volatile
    private var constructorRef: Constructor<Background>? = null

    override fun fromJson(reader: JsonReader): Background? {
        var imageUrl: String? = null
        var videoUrl: String? = null
        var videoAdUrl: String? = null
        var animation: Animation? = null
        var styles: Styles? = null
        // This is a placeholder: a present isInVideo overwrites it, and a missing one is replaced
        // by the constructor default because its mask bit stays set.
        var isInVideo: Boolean? = false
        // -1 has all bits set; each property read clears its own bit, from bit 0 for image_url up
        // to bit 5 for isInVideo.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is not consumed, so its name and then its value are
            // skipped. A repeated key overwrites the earlier value, and clearing its bit again
            // changes nothing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    videoUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    videoAdUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    animation = this.nullableAnimationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    styles = this.stylesAdapter.fromJson(reader)
                    if (styles == null) {
                        // An explicit JSON null for styles fails here, while a missing styles key
                        // is left to the defaults constructor.
                        throw Util.unexpectedNull("styles", "styles", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isInVideo = this.booleanAdapter.fromJson(reader)
                    if (isInVideo == null) {
                        throw Util.unexpectedNull("isInVideo", "isInVideo", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; those take constructor defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            // This runs only when all six bits were cleared, so styles and isInVideo were read and
            // checked non-null, which makes the cast and the !! hold.
            return Background(imageUrl, videoUrl, videoAdUrl, animation, styles as Styles, isInVideo!!)
        } else {
            // For example, a body with only image_url and styles clears bits 0 and 4 and leaves
            // 0xffffffee. Bits 1, 2, 3 and 5 then make the constructor default videoUrl,
            // videoAdUrl, animation and isInVideo.
            var constructorRef: Constructor<Background>? = this.constructorRef
            if (constructorRef == null) {
                // The parameter list matches Kotlin's synthetic defaults constructor: the six
                // properties, then the int mask, then the marker type, whose slot receives the
                // trailing null below.
                constructorRef = Background::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Animation::class.java,
                        Styles::class.java, Boolean::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(imageUrl, videoUrl, videoAdUrl, animation, styles,
                    isInVideo, mask0, null)
        }
    }

    /**
     * Keys are written in a fixed order through the same adapters fromJson uses, so the output can
     * be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Background?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("video_url")
        this.nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("video_ad_url")
        this.nullableStringAdapter.toJson(writer, value_.videoAdUrl)
        writer.name("animation")
        this.nullableAnimationAdapter.toJson(writer, value_.animation)
        writer.name("styles")
        this.stylesAdapter.toJson(writer, value_.styles)
        writer.name("isInVideo")
        this.booleanAdapter.toJson(writer, value_.isInVideo)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("Background").append(')')
        return sb.toString()
    }
}
