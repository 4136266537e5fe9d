/*
 * Wraps a Moshi instance with the template and footer adapters plus reflection-based Kotlin
 * support. Parse and serialization failures become logged warnings and null results.
 */
package com.nordetro.deeplinks

import com.calrirex.network.features.templates.FooterAdapter
import com.calrirex.network.features.templates.TemplatesResponseAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import timber.log.Timber
import java.lang.reflect.Type

class JsonTransformWrapper {

    /**
     * Moshi consults adapters in the order added, so the two custom adapters win over the
     * reflection factory for their types.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(TemplatesResponseAdapter())
        .add(FooterAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> fromJson(input: String, type: Type): T? {
        return try {
            // The cast is unchecked, so the caller must pass a type that matches T.
            moshi.adapter<Any>(type).fromJson(input) as T?
        } catch (throwable: Throwable) {
            Timber.w(throwable, "Unable to parse JSON: input = $input")
            null
        }
    }

    /**
     * Being inline and reified, it builds the adapter from T's runtime class, so generic type
     * arguments are erased.
     */
    inline fun <reified T : Any> toJson(input: T): String? {
        return try {
            moshi.adapter(T::class.java).toJson(input)
        } catch (throwable: Throwable) {
            Timber.w(throwable, "Unable to stringify JSON: input = $input")
            null
        }
    }
}
