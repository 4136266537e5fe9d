/*
 * Lets a List property marked with the ObjectToList qualifier accept either a JSON array or a
 * single JSON value, wrapping a single value in a one-element list. The factory matches only
 * annotated types and builds two adapters, one for the element type and one for the list with the
 * qualifier removed. fromJson peeks at the next token to choose between them.
 */
package com.calrirex.network.common.data.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Generic list/object deserializer, because it can happen that the BE returns a list with objects
 * OR
 * one single object
 */
class ObjectToListAdapter(
    private val elementAdapter: JsonAdapter<Any>,
    private val delegateAdapter: JsonAdapter<List<Any>>
) : JsonAdapter<Any>() {

    override fun toJson(writer: JsonWriter, value: Any?) {
        // nothing
    }

    override fun fromJson(reader: JsonReader): Any? {
        // For example, [{"a":1},{"a":2}] goes to the list adapter, while {"a":1} is parsed once
        // and returned as a list of one element.
        return if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            delegateAdapter.fromJson(reader)
        } else {
            listOf(elementAdapter.fromJson(reader))
        }
    }

    companion object {
        @JvmStatic
        val factory = JsonAdapter.Factory { type, annotations, moshi ->
            val delegateAnnotations = Types.nextAnnotations(annotations, ObjectToList::class.java)
            // Returning null tells Moshi to try other factories, so unannotated lists keep their
            // normal adapter.
            if (delegateAnnotations == null) return@Factory null

            // A non-list type with this annotation fails when the adapter is created, not when
            // JSON is parsed.
            if (Types.getRawType(type) != List::class.java) {
                throw IllegalArgumentException("Only lists support @ObjectToList annotation. Found: $type")
            }

            val elementType = Types.collectionElementType(type, List::class.java)
            val elementAdapter = moshi.adapter<Any>(elementType)
            // ObjectToList is already removed from delegateAnnotations, so this lookup does not
            // come back into this factory.
            val delegateAdapter = moshi.adapter<List<Any>>(type, delegateAnnotations)

            ObjectToListAdapter(elementAdapter, delegateAdapter)
        }
    }
}
