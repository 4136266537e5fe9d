/*
 * Parses a footer JSON object into a Footer through Moshi's @FromJson hook. A private Moshi
 * instance, built with objectNameParsableFactory, templateItemFactory and
 * KotlinJsonAdapterFactory, decodes the nested styles and templates. fromJson opens the object and
 * readFooterFromObject consumes its fields. The parsed templates then pass through
 * toTemplatesList, which keeps only known template types and stamps selection rows with the id of
 * the group holding them. A Footer is produced only when at least one template survives; otherwise
 * the result is null.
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
import timber.log.Timber

class FooterAdapter {

    private val moshi = Moshi.Builder()
        .add(objectNameParsableFactory)
        .add(templateItemFactory)
        .add(KotlinJsonAdapterFactory())
        .build()

    @ToJson
    fun toJson(footer: Footer): String = footer.toString()

    companion object {
        private val DATA_NAMES = JsonReader.Options.of(
            "object",
            "id",
            "styles",
            "templates"
        )
    }

    @FromJson
    fun fromJson(reader: JsonReader): Footer? = when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> reader.let {
            it.beginObject()
            var obj: Footer? = null
            // readFooterFromObject reads until hasNext is false, so this loop runs at most once.
            // An empty object leaves obj null.
            while (it.hasNext()) {
                obj = it.readFooterFromObject()
            }
            it.endObject()
            obj
        }
        else -> throw JsonDataException("Unable to parse ${reader.peek()} at path ${reader.path}")
    }

    /**
     * Starts from default Styles, so a missing or null styles value still gives a usable Footer
     * when templates exist.
     */
    private fun JsonReader.readFooterFromObject(): Footer? {
        var styles = Footer.Styles()
        val templates = mutableListOf<TemplateItem>()
        while (hasNext()) {
            // selectName consumes no name when it finds no match, so the else branch must skip the
            // pending name as well as its value.
            when (selectName(DATA_NAMES)) {
                0 -> skipValue()
                1 -> Timber.v("id: ${readJsonValue()?.toString()}")
                2 -> styles = moshi.adapter(Footer.Styles::class.java).fromJson(this) ?: Footer.Styles()
                // Templates decode as polymorphic ObjectNameParsable values. A repeated templates
                // key appends to the list rather than replacing it.
                3 -> moshi.adapter<List<ObjectNameParsable?>>(
                    Types.newParameterizedType(List::class.java, ObjectNameParsable::class.java)
                ).fromJson(this)?.toTemplatesList()?.let { templates.addAll(it) }
                else -> skipNameAndValue()
            }
        }
        // An empty list gives null even when styles were parsed. The list is empty when templates
        // is absent or when every entry was null or unsupported.
        return if (templates.isNotEmpty()) {
            Footer(
                styles = styles,
                templates = templates
            )
        } else null
    }
}


/**
 * Walks the input in order and builds a new list. Null entries match no branch and fall into the
 * empty else, so they are dropped along with any unlisted type.
 */
internal fun List<ObjectNameParsable?>.toTemplatesList(): List<TemplateItem> =
    mutableListOf<TemplateItem>().apply {
        this@toTemplatesList.forEach { template ->
            when (template) {
                is ChoiceChipsGroup -> {
                    // Every entry under a group must be a SelectionGroup, and every selectable
                    // template must be a SelectableRow. Any other entry maps to null, and the cast
                    // to TemplateItem then throws.
                    add(
                        template.copy(
                            groups = template.groups?.map { group ->
                                group.copy(
                                    templates = group.templates?.map { templateItem ->
                                        when (templateItem) {
                                            is SelectionGroup -> {
                                                // Both the group's and each row's parentSelectionGroupId are
                                                // set to the outer template.id, not the inner
                                                // group's own id.
                                                templateItem.copy(
                                                    parentSelectionGroupId = template.id,
                                                    selectableTemplates = templateItem.selectableTemplates.map { selectableTemplate ->
                                                        when (selectableTemplate) {
                                                            is SelectableRow -> selectableTemplate.copy(
                                                                parentSelectionGroupId = template.id,
                                                            )

                                                            else -> null
                                                        } as TemplateItem
                                                    },
                                                )
                                            }

                                            else -> null
                                        } as TemplateItem
                                    },
                                )
                            },
                        ) as TemplateItem,
                    )
                }

                is SelectionGroup -> {
                    // A top-level group stamps its own id on each SelectableRow, so rows in a
                    // group with id g end with parentSelectionGroupId g. Non-row entries make the
                    // cast throw, as in the branch above.
                    add(
                        template.copy(
                            selectableTemplates = template.selectableTemplates.map { selectableTemplate ->
                                when (selectableTemplate) {
                                    is SelectableRow -> selectableTemplate.copy(
                                        parentSelectionGroupId = template.id,
                                    )

                                    else -> null
                                } as TemplateItem
                            }
                        ) as TemplateItem
                    )
                }

                is Activity,
                is BulletList,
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
                is Video,
                is Toggle -> {
                    // These types are kept as they are, with no ids rewritten.
                    add(template as TemplateItem)
                }

                else -> {}
            }
        }
    }
