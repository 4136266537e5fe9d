/*
 * Reads and writes Header objects as JSON for Moshi, handing each property to an adapter that
 * Moshi supplies for its type. fromJson walks the object's keys and matches each one to its
 * position in the option list. It stores each decoded value in a local and clears one mask bit for
 * every key it sees. Once the object closes, the mask chooses between the plain constructor and a
 * cached reflective one that fills in defaults. toJson writes the same nine keys back, so the
 * option order, the mask bits and the constructor signature must stay in step.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {

    /**
     * selectName returns a key's index in this list, which must match its branch in fromJson and
     * its mask bit (1 shl index). JSON keys differ from property names here: for example,
     * "expanded" fills expandedHeader and "chat" fills inboxConfiguration.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "tabs",
        "buttons",
        "table_of_contents",
        "expanded",
        "hero",
        "search",
        "chat",
        "styles",
    )

    private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(
        Title::class.java,
        emptySet(),
        "title",
    )
    private val nullableListOfTabAdapter: JsonAdapter<List<Tab>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Tab::class.java),
        emptySet(),
        "tabs",
    )
    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Button::class.java),
        emptySet(),
        "buttons",
    )
    private val nullableTableOfContentsAdapter: JsonAdapter<TableOfContents?> = moshi.adapter(
        TableOfContents::class.java,
        emptySet(),
        "tableOfContents"
    )
    /**
     * Header nests itself under "expanded", so this adapter is requested from Moshi for the same
     * type that this class handles.
     */
    private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter(
        Header::class.java,
        emptySet(),
        "expandedHeader"
    )
    private val nullableHeroAdapter: JsonAdapter<Hero?> = moshi.adapter(
        Hero::class.java,
        emptySet(),
        "hero"
    )
    private val nullableSearchConfigurationAdapter: JsonAdapter<SearchConfiguration?> = moshi.adapter(
        SearchConfiguration::class.java,
        emptySet(),
        "searchConfiguration"
    )
    private val nullableInboxConfigurationAdapter: JsonAdapter<InboxConfiguration?> = moshi.adapter(
        InboxConfiguration::class.java,
        emptySet(),
        "inboxConfiguration"
    )
    /**
     * Unlike the other adapters, this one is typed non-null to match the non-null styles property,
     * and fromJson rejects a null result from it.
     */
    private val stylesAdapter: JsonAdapter<Header.Styles> = moshi.adapter(
        Header.Styles::class.java,
        emptySet(),
        "styles"
    )

    /**
     * Caches the default-filling constructor after its first lookup, so later decodes that miss a
     * key skip getDeclaredConstructor. Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Header>? = null


    override fun fromJson(reader: JsonReader): Header {
        // All bits start set, and bit n is cleared when the key at option index n is read, so a
        // bit still set marks a property that will take its default.
        var mask0 = -1
        var title: Title? = null
        var tabs: List<Tab>? = null
        var buttons: List<Button>? = null
        var tableOfContents: TableOfContents? = null
        var expandedHeader: Header? = null
        var hero: Hero? = null
        var searchConfiguration: SearchConfiguration? = null
        var inboxConfiguration: InboxConfiguration? = null
        var styles: Header.Styles? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice. The later value replaces the earlier one,
            // and its bit just stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options, so both the name and its value are
                    // skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tabs = nullableListOfTabAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tableOfContents = nullableTableOfContentsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    expandedHeader = nullableHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    hero = nullableHeroAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    searchConfiguration = nullableSearchConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    inboxConfiguration = nullableInboxConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    styles = stylesAdapter.fromJson(reader)
                    // A JSON null under "styles" comes back as null, which the non-null property
                    // cannot hold. Decoding then fails with Moshi's unexpected-null error, which
                    // carries the reader's path.
                    if (styles == null) {
                        throw Util.unexpectedNull(
                            "styles",
                            "styles",
                            reader,
                        )
                    }
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()

        // All nine fields present: call the primary constructor; otherwise the
        // synthetic default constructor fills in the fields whose mask bit is still set.
        return if (mask0 == 0xFFFFFE00.toInt()) {
            // 0xFFFFFE00 has exactly the low nine bits clear, one per key. A body with only title
            // and styles leaves mask0 at 0xFFFFFEFE and takes the else branch. In this branch bit
            // 8 is clear, so styles was read and checked non-null, and the cast cannot fail.
            @Suppress("UNCHECKED_CAST")
            Header(
                title = title,
                tabs = tabs,
                buttons = buttons,
                tableOfContents = tableOfContents,
                expandedHeader = expandedHeader,
                hero = hero,
                searchConfiguration = searchConfiguration,
                inboxConfiguration = inboxConfiguration,
                styles = styles as Header.Styles,
            )
        } else {
            // The parameter list is the nine property types, then the int mask, then the marker
            // type, which is the shape of the synthetic constructor that applies defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Header> = constructorRef ?:
                Header::class.java.getDeclaredConstructor(
                    Title::class.java,
                    List::class.java,
                    List::class.java,
                    TableOfContents::class.java,
                    Header::class.java,
                    Hero::class.java,
                    SearchConfiguration::class.java,
                    InboxConfiguration::class.java,
                    Header.Styles::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask is passed through unchanged so the constructor knows which arguments to
            // replace with defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                title,
                tabs,
                buttons,
                tableOfContents,
                expandedHeader,
                hero,
                searchConfiguration,
                inboxConfiguration,
                styles,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Header?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under the same key that fromJson reads, so renaming a key means
        // changing both places.
        writer.beginObject()
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("tabs")
        nullableListOfTabAdapter.toJson(writer, value_.tabs)
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value_.buttons)
        writer.name("table_of_contents")
        nullableTableOfContentsAdapter.toJson(writer, value_.tableOfContents)
        writer.name("expanded")
        nullableHeaderAdapter.toJson(writer, value_.expandedHeader)
        writer.name("hero")
        nullableHeroAdapter.toJson(writer, value_.hero)
        writer.name("search")
        nullableSearchConfigurationAdapter.toJson(writer, value_.searchConfiguration)
        writer.name("chat")
        nullableInboxConfigurationAdapter.toJson(writer, value_.inboxConfiguration)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 28 is the length of "GeneratedJsonAdapter(Header)": 21 + 6 + 1
        // characters.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Header").append(')')
        }
    }
}
