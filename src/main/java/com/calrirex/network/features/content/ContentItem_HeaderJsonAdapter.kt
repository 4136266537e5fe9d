/*
 * Converts ContentItem.Header to and from a JSON object with the keys title, title_actions and
 * options_button_actions, handing each value to an adapter taken from the Moshi instance passed
 * in. fromJson reads keys in any order and skips unknown ones, clearing one bit of a mask for each
 * known key it reads. If all three were read it calls the plain constructor; otherwise it calls,
 * by reflection, a constructor that also takes the mask, so properties left out of the JSON get
 * their declared defaults. toJson writes all three keys every time, nulls included.
 */
package com.calrirex.network.features.content

import com.calrirex.network.features.templates.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContentItem_HeaderJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentItem.Header>() {
    /**
     * selectName returns the index of the matching name here (0 to 2) or -1 when none matches, and
     * fromJson branches on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
         "title" ,
         "title_actions" ,
         "options_button_actions" 
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),  "title" )

    /**
     * This one list adapter reads and writes both title_actions and options_button_actions.
     */
    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Action::class.java), emptySet(),  "titleActions" )

    /**
     * Filled on the first reflective build and reused after that; volatile so other threads see
     * the stored reference, and two threads that race both just look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ContentItem.Header>? = null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter").append('(').append("ContentItem.Header").append(')')
        }

    override fun fromJson(reader: JsonReader): ContentItem.Header {
        // Starts with every bit set; reading option i clears bit i, so a bit still set means "use
        // the default" for that property.
        var mask0 = -1
        var title: String? = null
        var titleActions: List<Action>? = null
        var optionsButtonActions: List<Action>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields in the JSON
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept as null and still counts as present, so the default is
                    // not applied.
                    title = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    titleActions = nullableListOfActionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    optionsButtonActions = nullableListOfActionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three defaulted fields present: call the constructor directly
        if (mask0 == 0xfffffff8.toInt()) {
            return ContentItem.Header(
                title,
                titleActions,
                optionsButtonActions
            )
        } else {
            // The parameter types must match the defaults constructor exactly: the three
            // properties, the Int mask, then the marker class; a mismatch makes
            // getDeclaredConstructor throw.
            val localConstructor: Constructor<ContentItem.Header> = this.constructorRef ?:
                ContentItem.Header::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                titleActions,
                optionsButtonActions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentItem.Header?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in this fixed order whatever order they came in.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("title_actions")
        nullableListOfActionAdapter.toJson(writer, value_.titleActions)
        writer.name("options_button_actions")
        nullableListOfActionAdapter.toJson(writer, value_.optionsButtonActions)
        writer.endObject()
    }
}
