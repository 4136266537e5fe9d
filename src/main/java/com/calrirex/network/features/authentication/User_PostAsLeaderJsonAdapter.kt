/*
 * Converts a User.PostAsLeader to and from a JSON object that holds only an "id" string. fromJson
 * works like the User adapter: an "id" that is present clears bit 0 of a mask. Without "id", it
 * builds the object through Kotlin's default-argument constructor, found by reflection and cached.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class User_PostAsLeaderJsonAdapter(moshi: Moshi) : JsonAdapter<User.PostAsLeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<User.PostAsLeader>? = null

    /**
     * 39 is the result's length: 21 characters of "GeneratedJsonAdapter(" plus 17 of
     * "User.PostAsLeader" plus 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(39).run {
        append("GeneratedJsonAdapter(")
        append("User.PostAsLeader")
        append(')')
        toString()
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): User.PostAsLeader {
        var id: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // Unlike User's id, this id takes bit 0, so it has a default and may be
                    // absent.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is every bit set except bit 0, meaning "id" was read, so id holds a non-null string
        // and the cast succeeds.
        if (mask0 == -2) {
            return User.PostAsLeader(id as String)
        } else {
            // Reached only when "id" was absent; id is then null, but bit 0 makes the constructor
            // use the default instead.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<User.PostAsLeader> =
                    this.constructorRef ?:
                    User.PostAsLeader::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        this@User_PostAsLeaderJsonAdapter.constructorRef = this
                    }
            return localConstructor.newInstance(
                    id,
                    mask0,
                    null)
        }
    }

    /**
     * A null value is refused here, as in the User adapter.
     */
    override fun toJson(writer: JsonWriter, value_: User.PostAsLeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
