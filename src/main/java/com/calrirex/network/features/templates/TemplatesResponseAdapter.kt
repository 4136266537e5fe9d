/*
 * Turns a templates JSON response into a TemplatesResponse. The payload may be a bare array of
 * ObjectNameParsable objects, or an object with "data" and "last_item_identifier" keys. In that
 * object, "data" is either such an array or an object whose "template" key holds one object. A
 * private Moshi instance with the polymorphic factories decodes the elements. The
 * toTemplatesContent extensions then sort the decoded objects into page sections and template
 * items, re-pointing selectable rows at their parent group's id.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.common.data.json.skipNameAndValue
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TemplatesResponseAdapter {

    companion object {
        /**
         * selectName returns 0 for "data", 1 for "last_item_identifier" and -1 for any other name.
         */
        private val RESPONSE_NAMES = JsonReader.Options.of("data", "last_item_identifier")
        /**
         * Inside an object-shaped "data", only "template" is read; every other key is skipped.
         */
        private val DATA_NAMES = JsonReader.Options.of("template")
    }

    /**
     * Built once per adapter instance. Moshi consults factories in the order they were added, so
     * the custom factories take precedence and KotlinJsonAdapterFactory is the reflective
     * fallback.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(objectNameParsableFactory)
        .add(templateItemFactory)
        .add(FooterAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @ToJson
    fun toJson(templatesResponse: TemplatesResponse): String {
        return templatesResponse.toString()
    }

    /**
     * Returns null whenever no content was decoded, for example an object with no "data" key. Any
     * top-level token other than an array or object throws JsonDataException.
     */
    @FromJson
    fun fromJson(reader: JsonReader): TemplatesResponse? {
        var templatesContent: TemplatesContent? = null
        var lastItemId: String? = null

        when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                // A bare array carries no last item identifier, so lastItemId stays null.
                templatesContent = readTemplatesContentFromArray(reader)
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.beginObject()
                while (reader.hasNext()) {

                    while (reader.hasNext()) {

                        // On -1 the unmatched name has not been consumed, so the name and its
                        // value are both skipped.
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // If "data" appears more than once, the last occurrence overwrites
                            // earlier ones.
                            0 -> templatesContent = readTemplatesContent(reader)
                            // A numeric id is read in its literal string form; any other value is
                            // read as a JSON value and stringified.
                            1 -> lastItemId = if (reader.peek() == JsonReader.Token.NUMBER) {
                                // For example, 42 becomes "42", whereas readJsonValue would yield
                                // the Double 42.0 and so the string "42.0".
                                reader.nextString()
                            } else {
                                // A JSON null gives null and a string gives itself. Objects and
                                // arrays give the toString of the Map or List that Moshi builds.
                                reader.readJsonValue()?.toString()
                            }
                            else -> reader.skipNameAndValue()
                        }
                    }
                }
                reader.endObject()
            }
            else -> throw JsonDataException("Unable to parse ${reader.peek()} at path ${reader.path}")
        }

        // Without content the whole response is null, and any identifier that was read is
        // discarded.
        return if (templatesContent != null) {
            TemplatesResponse(templatesContent, lastItemId)
        } else {
            null
        }
    }

    /**
     * Chooses the decoding path from the shape of the "data" value.
     */
    private fun readTemplatesContent(reader: JsonReader): TemplatesContent? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                readTemplatesContentFromArray(reader)
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                readTemplatesContentFromObject(reader)
            }
            else -> throw JsonDataException("Unable to parse ${reader.peek()} at path ${reader.path}")
        }
    }

    private fun readTemplatesContentFromArray(reader: JsonReader): TemplatesContent? {
        // Each array element is decoded through the polymorphic factories, and a null list from
        // the adapter makes the result null.
        return moshi.adapter<List<ObjectNameParsable>>(
            Types.newParameterizedType(List::class.java, ObjectNameParsable::class.java)
        ).fromJson(reader)?.toTemplatesContent()
    }

    /**
     * Returns null when "template" is absent. If it repeats, the last one wins.
     */
    private fun readTemplatesContentFromObject(reader: JsonReader): TemplatesContent? {
        var templatesContent: TemplatesContent? = null

        reader.beginObject()
        while (reader.hasNext()) {

            while (reader.hasNext()) {

                when (reader.selectName(DATA_NAMES)) {
                    // A single object goes through the one-item conversion, so no page sections
                    // are filled in.
                    0 -> templatesContent = moshi.adapter(ObjectNameParsable::class.java).fromJson(reader)?.toTemplatesContent()
                    else -> reader.skipNameAndValue()
                }
            }
        }
        reader.endObject()

        return templatesContent
    }
}


/**
 * Converts a single decoded object into content that carries at most one template item. For a
 * ChoiceChipsGroup with id "g1", each SelectionGroup in its groups, and each SelectableRow in that
 * group, gets parentSelectionGroupId "g1"; other templates are kept unchanged. For a standalone
 * SelectionGroup with id "s1" and no parent, its rows get "s1". Any type not listed gives content
 * with null templateItems.
 */
fun ObjectNameParsable.toTemplatesContent(): TemplatesContent = when (this) {
    is ChoiceChipsGroup -> TemplatesContent(
        templateItems = listOf(
            copy(
                groups = this.groups?.map { group ->
                    group.copy(
                        templates = group.templates?.map { templateItem ->
                            // Nested selection groups and their rows point back to the chips group
                            ((templateItem as? SelectionGroup)?.copy(
                                parentSelectionGroupId = this.id,
                                selectableTemplates = templateItem.selectableTemplates.map { selectableRow ->
                                    (selectableRow as? SelectableRow)?.copy(
                                        parentSelectionGroupId = this.id
                                    ) as TemplateItem
                                }
                            ) ?: templateItem) as TemplateItem
                        }
                    )
                }
            )
        )
    )
    is SelectionGroup -> TemplatesContent(
        templateItems = listOf(
            copy(
                selectableTemplates = this.selectableTemplates.map { selectableRow ->
                    (selectableRow as? SelectableRow)?.copy(
                        parentSelectionGroupId = this.parentSelectionGroupId ?: this.id
                    ) as TemplateItem
                }
            )
        )
    )
    is Button,
    is ButtonRow,
    is ButtonTitled,
    is Card,
    is CardNudge,
    is ContentRow,
    is Daily,
    is Item,
    is ListItem,
    is PrayerCard,
    is RowItem,
    is RowList,
    is SelectableRow,
    is Subtitle,
    is Tab,
    is TextBlock,
    is TimePicker,
    is Title,
    is TitleButtonHeader,
    is TitleExpandable,
    is Activity,
    is BulletList,
    is Video -> TemplatesContent(
        templateItems = listOf(this as TemplateItem)
    )
    else -> TemplatesContent(templateItems = null)
}

/**
 * Walks the list in order. A later section object of the same type replaces an earlier one, and
 * template items are gathered with the same parent-id rewriting as the single-object conversion.
 */
fun List<ObjectNameParsable>.toTemplatesContent(): TemplatesContent {
    var pageStyles: PageStyles? = null
    var pageConfiguration: PageConfiguration? = null
    var background: Background? = null
    var header: Header? = null
    var footer: Footer? = null
    var screenMetrics: ScreenMetrics? = null
    // Keeps items in input order. Types not matched are ignored, so this list can end up empty.
    val templateItems: MutableList<TemplateItem> = mutableListOf()

    forEach { objectNameParsable ->
        when (objectNameParsable) {
            is Header -> header = objectNameParsable
            is Footer -> footer = objectNameParsable
            is PageStyles -> pageStyles = objectNameParsable
            is PageConfiguration -> pageConfiguration = objectNameParsable
            is Background -> background = objectNameParsable
            is ScreenMetrics -> screenMetrics = objectNameParsable
            is Hero -> {
                // Hero attaches only to a Header already seen and mutates it in place. With the
                // order [Hero, Header] the hero is lost; with [Header, Hero] it is set.
                header?.hero = objectNameParsable
                // The hero is copied onto the expanded header too, but only when that header has
                // one.
                header?.expandedHeader?.hero = objectNameParsable
            }
            is ChoiceChipsGroup -> templateItems.add(
                objectNameParsable.copy(
                    groups = objectNameParsable.groups?.map { group ->
                        group.copy(
                            templates = group.templates?.map { templateItem ->
                                // Nested selection groups and their rows point back to the chips group
                                ((templateItem as? SelectionGroup)?.copy(
                                    parentSelectionGroupId = objectNameParsable.id,
                                    selectableTemplates = templateItem.selectableTemplates.map { selectableRow ->
                                        (selectableRow as? SelectableRow)?.copy(
                                            parentSelectionGroupId = objectNameParsable.id
                                        ) as TemplateItem
                                    }
                                ) ?: templateItem) as TemplateItem
                            }
                        )
                    }
                )
            )
            is SelectionGroup -> templateItems.add(
                objectNameParsable.copy(
                    selectableTemplates = objectNameParsable.selectableTemplates.map { selectableRow ->
                        (selectableRow as? SelectableRow)?.copy(
                            parentSelectionGroupId = objectNameParsable.parentSelectionGroupId ?: objectNameParsable.id
                        ) as TemplateItem
                    }
                )
            )
            is Button,
            is ButtonRow,
            is ButtonTitled,
            is Card,
            is CardNudge,
            is ContentRow,
            is Daily,
            is Item,
            is ListItem,
            is PrayerCard,
            is RowItem,
            is RowList,
            is SelectableRow,
            is Subtitle,
            is Tab,
            is TextBlock,
            is TimePicker,
            is Title,
            is TitleButtonHeader,
            is TitleExpandable,
            is Activity,
            is BulletList,
            is Video,
            is Toggle -> templateItems.add(objectNameParsable as TemplateItem)
            else -> { }
        }
    }

    // The title is never set from a list, and templateItems is non-null here even when empty.
    return TemplatesContent(
        pageStyles = pageStyles,
        pageConfiguration = pageConfiguration,
        background = background,
        header = header,
        footer = footer,
        screenMetrics = screenMetrics,
        templateItems = templateItems
    )
}
