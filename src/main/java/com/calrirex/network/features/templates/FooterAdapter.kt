package com.calrirex.network.features.templates

import com.calrirex.network.common.data.json.skipNameAndValue
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import timber.log.Timber

class FooterAdapter {

    private val moshi = Moshi.Builder()
        .add(objectNameParsableFactory)
        .add(templateItemFactory)
        .build()

    /**
     * Writes toString output, not a JSON object, so fromJson cannot read it back.
     */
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
            while (it.hasNext()) {
                // readFooterFromObject consumes all remaining names, so this loop runs at most
                // once.
                obj = it.readFooterFromObject()
            }
            it.endObject()
            obj
        }
        else -> throw JsonDataException("Unable to parse ${reader.peek()} at path ${reader.path}")
    }

    private fun JsonReader.readFooterFromObject(): Footer? {
        // styles stays at its defaults when the key is absent or its value is null.
        var styles = Footer.Styles()
        val templates = mutableListOf<TemplateItem>()
        while (hasNext()) {
            when (selectName(DATA_NAMES)) {
                // The object name is not checked here.
                0 -> skipValue()
                // The id is logged and then dropped.
                1 -> Timber.v("id: ${readJsonValue()?.toString()}")
                2 -> styles = moshi.adapter(Footer.Styles::class.java).fromJson(this) ?: Footer.Styles()
                // Entries are parsed polymorphically, and only the ones toTemplatesList keeps are
                // added.
                3 -> moshi.adapter<List<ObjectNameParsable?>>(
                    Types.newParameterizedType(List::class.java, ObjectNameParsable::class.java)
                ).fromJson(this)?.toTemplatesList()?.let { templates.addAll(it) }
                else -> skipNameAndValue()
            }
        }
        // A footer with no usable templates becomes null even if styles were given.
        return if (templates.isNotEmpty()) {
            Footer(
                styles = styles,
                templates = templates
            )
        } else null
    }
}
