/*
 * Converts MainTab to and from JSON with Moshi, matching keys by index against a fixed Options
 * table whose order follows the constructor parameters. fromJson collects each field into a local
 * and uses a bitmask to record which defaulted parameters were present. It then calls the
 * constructor directly, or calls the synthetic defaults constructor so that Kotlin supplies the
 * missing defaults. The defaults constructor is looked up once by reflection and cached. toJson
 * writes every property under the same keys that fromJson reads.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MainTabJsonAdapter(moshi: Moshi) : JsonAdapter<MainTab>() {
    /**
     * selectName returns a key's position in this list, so the case numbers in fromJson depend on
     * this order. Unknown keys return -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "display_name", "alert_count", "request_url_path", "active_icon", "active_icon_token", "inactive_icon", "inactive_icon_token", "permission_level", "override_theme", "badgeCountKeys")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "alertCount")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "badgeCountKeys")

    @Volatile
    private var constructorRef: Constructor<MainTab>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("MainTab").append(')')
    }

    override fun fromJson(reader: JsonReader): MainTab {
        var name: String? = null
        var displayName: String? = null
        var alertCount: Int? = null
        var requestUrlPath: String? = null
        var activeIcon: String? = null
        var activeIconToken: String? = null
        var inactiveIcon: String? = null
        var inactiveIconToken: String? = null
        var permissionLevel: String? = null
        var overrideTheme: String? = null
        var badgeCountKeys: List<String>? = null
        // A set bit i means parameter i still needs its default. Only bits 9 (overrideTheme) and
        // 10 (badgeCountKeys) are ever cleared, because those are the only parameters with
        // defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for name fails here at once, while a missing name is
                    // reported only after the whole object has been read.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> alertCount = nullableIntAdapter.fromJson(reader)
                3 -> requestUrlPath = nullableStringAdapter.fromJson(reader)
                4 -> activeIcon = nullableStringAdapter.fromJson(reader)
                5 -> activeIconToken = nullableStringAdapter.fromJson(reader)
                6 -> inactiveIcon = nullableStringAdapter.fromJson(reader)
                7 -> inactiveIconToken = nullableStringAdapter.fromJson(reader)
                8 -> permissionLevel = nullableStringAdapter.fromJson(reader)
                9 -> {
                    overrideTheme = stringAdapter.fromJson(reader)
                    if (overrideTheme == null) {
                        throw Util.unexpectedNull("overrideTheme", "override_theme", reader)
                    } else {
                        mask0 = mask0 and 0x0000_0200.inv()
                    }
                }

                10 -> {
                    badgeCountKeys = nullableListOfStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is a JSON null, so an explicit null
                    // is passed through as given rather than replaced by the default.
                    mask0 = mask0 and 0x0000_0400.inv()
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1537 is -1 with bit 9 (512) and bit 10 (1024) cleared, meaning both override_theme and
        // badgeCountKeys appeared. For example, JSON containing only name leaves the mask at -1
        // and takes the reflective path.
        if (mask0 == -1537) {
            // All parameters with defaults are set, invoke the constructor directly
            return MainTab(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                displayName = displayName,
                alertCount = alertCount,
                requestUrlPath = requestUrlPath,
                activeIcon = activeIcon,
                activeIconToken = activeIconToken,
                inactiveIcon = inactiveIcon,
                inactiveIconToken = inactiveIconToken,
                permissionLevel = permissionLevel,
                overrideTheme = overrideTheme!!,
                badgeCountKeys = badgeCountKeys
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<MainTab>? = this.constructorRef
            if (localConstructor == null) {
                // This list mirrors MainTab's constructor parameters, followed by the int mask and
                // the marker type that Kotlin adds to the synthetic defaults constructor. Any
                // change to MainTab's parameters must be repeated here.
                localConstructor = MainTab::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Passing the mask makes Kotlin substitute defaults for the set bits. A missing
            // override_theme therefore becomes goth even though overrideTheme is null here. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                displayName,
                alertCount,
                requestUrlPath,
                activeIcon,
                activeIconToken,
                inactiveIcon,
                inactiveIconToken,
                permissionLevel,
                overrideTheme,
                badgeCountKeys,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MainTab?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are handed to the writer, whose serializeNulls setting decides whether
        // they appear. Because badgeCountKeys keeps its camelCase key, fromJson can read this
        // output back.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("alert_count")
        nullableIntAdapter.toJson(writer, value_.alertCount)
        writer.name("request_url_path")
        nullableStringAdapter.toJson(writer, value_.requestUrlPath)
        writer.name("active_icon")
        nullableStringAdapter.toJson(writer, value_.activeIcon)
        writer.name("active_icon_token")
        nullableStringAdapter.toJson(writer, value_.activeIconToken)
        writer.name("inactive_icon")
        nullableStringAdapter.toJson(writer, value_.inactiveIcon)
        writer.name("inactive_icon_token")
        nullableStringAdapter.toJson(writer, value_.inactiveIconToken)
        writer.name("permission_level")
        nullableStringAdapter.toJson(writer, value_.permissionLevel)
        writer.name("override_theme")
        stringAdapter.toJson(writer, value_.overrideTheme)
        writer.name("badgeCountKeys")
        nullableListOfStringAdapter.toJson(writer, value_.badgeCountKeys)
        writer.endObject()
    }
}
