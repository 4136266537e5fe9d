/*
 * Converts a User to and from a JSON object whose 26 snake_case keys map to the User constructor's
 * parameters, using Moshi adapters for strings, ints, booleans and a list of User.PostAsLeader.
 * fromJson reads keys in any order into local variables and keeps a bitmask recording which
 * defaultable fields were present. It then builds the User one of two ways: the ordinary
 * constructor when all of them were present, or else the Kotlin default-argument constructor found
 * by reflection, which fills in absent fields. toJson writes every property back under the same
 * keys, and a constructor found by reflection is cached in a volatile field and reused.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The position of each name is the index selectName returns, and fromJson matches index k to
     * both its when branch and bit k of mask0, so inserting or reordering a name here shifts every
     * one of those mappings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "_id", "name", "first_name", "last_name", "type", "bio", "email", "post_as_leaders",
            "profile_image", "name_updated_at", "organization_id", "organization_name",
            "organization_type", "community_id", "answered_count", "organization_type_id",
            "role", "country_code", "phone", "has_permission_post_as_community",
            "is_registered", "is_verified", "is_subscribed", "has_verified_phone",
            "show_paywall")

    /**
     * Non-null adapters return null only when the JSON value is null, and fromJson turns that into
     * an unexpectedNull error; the trailing strings are names passed along with each adapter
     * request.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "idInt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableListOfPostAsLeaderAdapter:
            JsonAdapter<List<User.PostAsLeader>?> = moshi.adapter(Types.newParameterizedType(List::class.java, User.PostAsLeader::class.java), emptySet(), "postAsLeaders")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "canPostAsCommunity")

    /**
     * Filled lazily on the first fromJson call that leaves some field absent. Two threads may both
     * look it up at once, but they store the same constructor, so either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * The capacity 26 equals the result's length: 21 characters of "GeneratedJsonAdapter(", 4 of
     * "User" and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(26).run {
        append("GeneratedJsonAdapter(")
        append("User")
        append(')')
        toString()
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): User {
        // These are placeholders only. A field that never appears keeps its mask bit set, so the
        // constructor ignores the 0, false or null given here and uses the property's declared
        // default.
        var id: String? = null
        var idInt: Int? = 0
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var type: String? = null
        var bio: String? = null
        var email: String? = null
        var postAsLeaders: List<User.PostAsLeader>? = null
        var profileImage: String? = null
        var nameUpdatedAt: String? = null
        var organizationId: String? = null
        var organizationName: String? = null
        var organizationType: String? = null
        var communityId: String? = null
        var answeredCount: Int? = 0
        var organizationTypeId: Int? = 0
        var role: String? = null
        var countryCode: String? = null
        var phone: String? = null
        var canPostAsCommunity: Boolean? = false
        var isRegistered: Boolean? = false
        var isVerified: Boolean? = false
        var isSubscribed: Boolean? = false
        var hasVerifiedPhone: Boolean? = false
        var showPaywall: Boolean? = false
        // All 32 bits start set; reading the field at options index k clears bit k, so a bit still
        // set afterwards marks a field absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. If a key repeats, the later value
            // overwrites the earlier one, and clearing its bit again has no effect.
            when (reader.selectName(options)) {
                // id has no default and so no mask bit; if it never appears, Util.missingProperty
                // is thrown once the object has been read.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    idInt = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("idInt", "_id", reader)
                    // 0x00000002.inv() has every bit set except bit 1, so the AND clears only the
                    // _id bit; from -1 this gives -3.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // For nullable fields an explicit JSON null is stored and still clears the
                    // bit, so the User gets null rather than the declared default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    postAsLeaders = nullableListOfPostAsLeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    profileImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    nameUpdatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    organizationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    organizationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    organizationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    answeredCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("answeredCount", "answered_count", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    organizationTypeId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("organizationTypeId",
                                    "organization_type_id", reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    canPostAsCommunity = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("canPostAsCommunity",
                                    "has_permission_post_as_community", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    isRegistered = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isRegistered", "is_registered", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    isVerified = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isVerified", "is_verified", reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    isSubscribed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSubscribed", "is_subscribed", reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    hasVerifiedPhone = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasVerifiedPhone", "has_verified_phone", reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    showPaywall = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showPaywall", "show_paywall", reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Because the checks below run after it, a missing id is
        // reported only once the whole object has been read.
        reader.endObject()
        // -67108863 is -2^26 + 1: bits 26 to 31 and the unused bit 0 are set, and bits 1 to 25 are
        // clear. That happens only when all 25 defaultable fields were read. With only id and _id
        // present, mask0 is -3 and the else branch runs.
        if (mask0 == -67108863) {
            // Each !! here holds a value that was assigned, since every bit is cleared only after
            // a non-null read and this branch needs all of them cleared.
            return User(id ?: throw Util.missingProperty("id", "id", reader),
                    idInt!!,
                    name,
                    firstName,
                    lastName,
                    type,
                    bio,
                    email,
                    postAsLeaders,
                    profileImage,
                    nameUpdatedAt,
                    organizationId,
                    organizationName,
                    organizationType,
                    communityId,
                    answeredCount!!,
                    organizationTypeId!!,
                    role,
                    countryCode,
                    phone,
                    canPostAsCommunity!!,
                    isRegistered!!,
                    isVerified!!,
                    isSubscribed!!,
                    hasVerifiedPhone!!,
                    showPaywall!!)
        } else {
            // This signature follows Kotlin's default-argument constructor: the 26 declared
            // parameter types, then an Int mask and a DefaultConstructorMarker. If User's
            // parameter list changes, this list must change too or the lookup fails.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<User> =
                    this.constructorRef ?:
                    User::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        // Caches the constructor so the reflective lookup runs once per adapter
                        // instance.
                        this@UserJsonAdapter.constructorRef = this
                    }
            // Passing mask0 makes the constructor apply defaults for parameters whose bit is still
            // set, and the trailing null fills the marker slot. Absent Int and Boolean fields
            // travel as their 0 or false placeholders and are then replaced.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    idInt,
                    name,
                    firstName,
                    lastName,
                    type,
                    bio,
                    email,
                    postAsLeaders,
                    profileImage,
                    nameUpdatedAt,
                    organizationId,
                    organizationName,
                    organizationType,
                    communityId,
                    answeredCount,
                    organizationTypeId,
                    role,
                    countryCode,
                    phone,
                    canPostAsCommunity,
                    isRegistered,
                    isVerified,
                    isSubscribed,
                    hasVerifiedPhone,
                    showPaywall,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all 26 keys in options order using the same adapters as fromJson, so a written User
     * reads back field for field. Whether a null property's key and value are emitted depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        // A null User is refused here; the message points to nullSafe(), which wraps the adapter
        // so it writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("_id")
        intAdapter.toJson(writer, value_.idInt)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value_.bio)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("post_as_leaders")
        nullableListOfPostAsLeaderAdapter.toJson(writer, value_.postAsLeaders)
        writer.name("profile_image")
        nullableStringAdapter.toJson(writer, value_.profileImage)
        writer.name("name_updated_at")
        nullableStringAdapter.toJson(writer, value_.nameUpdatedAt)
        writer.name("organization_id")
        nullableStringAdapter.toJson(writer, value_.organizationId)
        writer.name("organization_name")
        nullableStringAdapter.toJson(writer, value_.organizationName)
        writer.name("organization_type")
        nullableStringAdapter.toJson(writer, value_.organizationType)
        writer.name("community_id")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("answered_count")
        intAdapter.toJson(writer, value_.answeredCount)
        writer.name("organization_type_id")
        intAdapter.toJson(writer, value_.organizationTypeId)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("has_permission_post_as_community")
        booleanAdapter.toJson(writer, value_.canPostAsCommunity)
        writer.name("is_registered")
        booleanAdapter.toJson(writer, value_.isRegistered)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value_.isVerified)
        writer.name("is_subscribed")
        booleanAdapter.toJson(writer, value_.isSubscribed)
        writer.name("has_verified_phone")
        booleanAdapter.toJson(writer, value_.hasVerifiedPhone)
        writer.name("show_paywall")
        booleanAdapter.toJson(writer, value_.showPaywall)
        writer.endObject()
    }
}
