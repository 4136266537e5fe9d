/*
 * Reads and writes AuthRequest as a JSON object with the keys include_first_launch_steps and
 * branch_data. fromJson collects the Boolean and the optional map, and mask0 records whether
 * branch_data arrived. When it did, the primary constructor is called; otherwise a cached
 * reflective constructor lets AuthRequest apply its own default for branchData. toJson writes both
 * keys in a fixed order.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("include_first_launch_steps",
            "branch_data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "includeFirstLaunchSteps")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "branchData")

    /**
     * 33 is the length of "GeneratedJsonAdapter(AuthRequest)", which is 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AuthRequest").append(')') }

    override fun fromJson(reader: JsonReader): AuthRequest {
        // This starts as null so that a missing include_first_launch_steps can be detected after
        // the loop.
        var booleanAdapter: Boolean? = null
        var initialMapOfStringNullableAnyAdapter: Map<String, Any>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    booleanAdapter = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("includeFirstLaunchSteps",
                            "include_first_launch_steps", reader)
                }
                1 -> {
                    initialMapOfStringNullableAnyAdapter =
                            this.nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    // Bit 1 belongs to branchData, the second constructor parameter; bit 0 is the
                    // required Boolean and is never cleared.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -3 means branch_data was read, even as JSON null, so no default is needed; a missing
        // Boolean still throws here.
        if (mask0 == -3) {
            return AuthRequest(
                    includeFirstLaunchSteps = booleanAdapter ?: throw
                            Util.missingProperty("includeFirstLaunchSteps",
                            "include_first_launch_steps", reader),
                    branchData = initialMapOfStringNullableAnyAdapter)
        }
        // This path is reached only when branch_data was absent, so mask0 is still -1 and its bit
        // 1 tells the default-argument constructor to use branchData's default of null.
        val localConstructor: Constructor<AuthRequest> = this.constructorRef ?:
                AuthRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(booleanAdapter ?: throw
                        Util.missingProperty("includeFirstLaunchSteps",
                        "include_first_launch_steps", reader),
                        initialMapOfStringNullableAnyAdapter, mask0, /* DefaultConstructorMarker */
                        null)
    }

    /**
     * Both keys are always written, and a null AuthRequest is rejected rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: AuthRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("include_first_launch_steps")
        this.booleanAdapter.toJson(writer, value_.includeFirstLaunchSteps)
        writer.name("branch_data")
        this.nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.branchData)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<AuthRequest>? = null
}
