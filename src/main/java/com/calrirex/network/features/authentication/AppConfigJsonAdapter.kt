/*
 * Converts an AppConfig to and from a JSON object whose snake_case keys are listed in options,
 * handing each value to a per-type adapter obtained from Moshi when this adapter is constructed.
 * fromJson matches each key by its index in options and stores the decoded value in a local. For
 * properties that have defaults, it also clears that property's bit in mask0. After the loop it
 * builds the result through the primary constructor when every defaulted property arrived, and
 * otherwise through a reflective constructor that takes the mask and fills in the missing values.
 * That reflective constructor is looked up once and kept in constructorRef, and toJson writes all
 * ten keys in one fixed order.
 */
package com.calrirex.network.features.authentication

import com.calrirex.network.features.templates.SpacingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfig>() {
    /**
     * selectName returns the position of the matched name, and the when branches 0 to 9 in
     * fromJson depend on exactly this order, so inserting or reordering a key shifts the meaning
     * of every later branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_invite_red_dot",
            "popups", "tab_styles", "tabs", "start_tab", "onboarding", "paywalls",
            "precached_image_urls", "skus", "template_spacing")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "showInviteRedDot")

    private val listOfPopUpAdapter: JsonAdapter<List<PopUp>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PopUp::class.java),
            emptySet(), "popUps")

    private val stylesAdapter: JsonAdapter<MainTab.Styles> = moshi.adapter(MainTab.Styles::class.java,
            emptySet(), "mainTabStyles")

    private val listOfMainTabAdapter: JsonAdapter<List<MainTab>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MainTab::class.java),
            emptySet(), "mainTabs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "startTab")

    private val onboardingConfigAdapter: JsonAdapter<OnboardingConfig> =
            moshi.adapter(OnboardingConfig::class.java, emptySet(), "onboardingConfig")

    private val listOfHtmlAdapter: JsonAdapter<List<Html>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Html::class.java),
            emptySet(), "paywalls")

    /**
     * This adapter is shared by precached_image_urls and skus, since both decode as List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "precachedImageUrls")

    /**
     * MutableMap::class.java is java.util.Map at runtime, so this resolves like any Map<String,
     * SpacingType> type; unlike the other fields, its decoded null is accepted.
     */
    private val nullableMapOfStringNullableSpacingTypeAdapter:
            JsonAdapter<Map<String, SpacingType>> =
            moshi.adapter(
                    Types.newParameterizedType(
                        MutableMap::class.java,
                        String::class.java,
                        SpacingType::class.java
                    ),
                    emptySet(),
                    "templateSpacing"
            )

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(AppConfig)", which is 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AppConfig").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader):
            AppConfig {
        // This starts as false rather than null, so an absent show_invite_red_dot gives false in
        // the == true conversion below; bit 0 then stays set, so the reflective path replaces it
        // with the declared default.
        var booleanAdapter: Boolean? = false
        var listOfPopUpAdapter: List<PopUp>? = null
        var stylesAdapter: MainTab.Styles? = null
        var listOfMainTabAdapter: List<MainTab>? = null
        var stringAdapter: String? = null
        var onboardingConfigAdapter: OnboardingConfig? = null
        var listOfHtmlAdapter: List<Html>? = null
        var listOfStringAdapter: List<String>? = null
        var listOfStringAdapter1: List<String>? = null
        var initialMapOfStringNullableSpacingTypeAdapter: Map<String, SpacingType>? = null
        // There is one bit per defaulted property, and all bits start set; reading the key at
        // options index n clears bit n, for n in 0 to 3 and 6 to 9, while bits 4 and 5 are never
        // cleared because start_tab and onboarding are checked for presence separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                 -1 -> {
                    // The name is not in options, so both the name and its whole value, nested or
                    // not, are skipped and unknown keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while an absent key leaves the default to
                    // apply; if a key repeats, the last value read wins.
                    booleanAdapter = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("showInviteRedDot", "show_invite_red_dot", reader)
                    // ANDing with the complement of one bit clears just that bit; for example, -2
                    // clears bit 0, -3 clears bit 1 and -65 clears bit 6 (64).
                    mask0 = mask0 and -2
                }
                1 -> {
                    listOfPopUpAdapter = this.listOfPopUpAdapter.fromJson(reader)?: throw
                            Util.unexpectedNull("popUps",
                            "popups", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    stylesAdapter = this.stylesAdapter.fromJson(reader)?: throw Util.unexpectedNull("mainTabStyles", "tab_styles", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    listOfMainTabAdapter = this.listOfMainTabAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("mainTabs",
                            "tabs", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    // No mask bit is cleared here; a missing start_tab is caught after the loop by
                    // missingProperty, and onboarding below works the same way.
                    stringAdapter = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("startTab",
                            "start_tab", reader)
                }
                5 -> {
                    onboardingConfigAdapter = this.onboardingConfigAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("onboardingConfig", "onboarding", reader)
                }
                6 -> {
                    listOfHtmlAdapter = this.listOfHtmlAdapter.fromJson(reader)?: throw
                            Util.unexpectedNull("paywalls",
                            "paywalls", reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    listOfStringAdapter = this.listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("precachedImageUrls",
                            "precached_image_urls", reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    // This reuses the List<String> adapter from index 7 but stores the value in
                    // its own local, so skus and precachedImageUrls stay separate.
                    listOfStringAdapter1 = this.listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("skus", "skus", reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    // This is the only branch without a null check: a JSON null is kept as null
                    // and still clears bit 9, so the key counts as present and no default is
                    // applied.
                    initialMapOfStringNullableSpacingTypeAdapter = this.nullableMapOfStringNullableSpacingTypeAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
            }
        }
        reader.endObject()
        // -976 is -1 with bits 1 + 2 + 4 + 8 + 64 + 128 + 256 + 512 = 975 cleared, so it matches
        // only when all eight defaulted keys were read, and each of those locals was assigned a
        // non-null value, except the spacing map.
        if (mask0 == -976) {
            // Every property with a default was present, so the primary constructor can be used.
            return AppConfig(booleanAdapter  == true, listOfPopUpAdapter!!, stylesAdapter!!,
                    listOfMainTabAdapter!!, stringAdapter ?: throw Util.missingProperty("startTab",
                            "start_tab", reader), onboardingConfigAdapter ?: throw
                    Util.missingProperty("onboardingConfig", "onboarding", reader), listOfHtmlAdapter!!, listOfStringAdapter!!, listOfStringAdapter1!!, initialMapOfStringNullableSpacingTypeAdapter)
        }
        // Kotlin's default-argument constructor takes the ten parameters plus an int mask and a
        // DefaultConstructorMarker, and a set bit makes it compute that parameter's default; the
        // types listed here must match AppConfig's parameters in order, or getDeclaredConstructor
        // throws NoSuchMethodException; if two threads race here, they only repeat the same
        // lookup.
        val localConstructor: Constructor<AppConfig> = this.constructorRef ?:
                AppConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                List::class.java, MainTab.Styles::class.java, List::class.java,
                String::class.java, OnboardingConfig::class.java, List::class.java,
                List::class.java, List::class.java, MutableMap::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // A missing start_tab or onboarding still throws here; other nulls, such as popUps when
        // popups was absent, are passed along and replaced by defaults because their mask bits are
        // still set.
        return localConstructor.newInstance(booleanAdapter  == true, listOfPopUpAdapter, stylesAdapter,
                        listOfMainTabAdapter, stringAdapter ?: throw
                        Util.missingProperty("startTab", "start_tab", reader),
                        onboardingConfigAdapter ?: throw Util.missingProperty("onboardingConfig",
                                "onboarding", reader), listOfHtmlAdapter,
                        listOfStringAdapter, listOfStringAdapter1, initialMapOfStringNullableSpacingTypeAdapter, mask0,
                        /* DefaultConstructorMarker */ null)
    }

    /**
     * Every key is written, including template_spacing, in the same order as options; a null
     * AppConfig is rejected, so nullable use must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AppConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_invite_red_dot")
        this.booleanAdapter.toJson(writer, value_.showInviteRedDot)
        writer.name("popups")
        this.listOfPopUpAdapter.toJson(writer, value_.popUps)
        writer.name("tab_styles")
        this.stylesAdapter.toJson(writer, value_.mainTabStyles)
        writer.name("tabs")
        this.listOfMainTabAdapter.toJson(writer, value_.mainTabs)
        writer.name("start_tab")
        this.stringAdapter.toJson(writer, value_.startTab)
        writer.name("onboarding")
        this.onboardingConfigAdapter.toJson(writer, value_.onboardingConfig)
        writer.name("paywalls")
        this.listOfHtmlAdapter.toJson(writer, value_.paywalls)
        writer.name("precached_image_urls")
        this.listOfStringAdapter.toJson(writer, value_.precachedImageUrls)
        writer.name("skus")
        this.listOfStringAdapter.toJson(writer, value_.skus)
        writer.name("template_spacing")
        this.nullableMapOfStringNullableSpacingTypeAdapter.toJson(writer, value_.templateSpacing)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<AppConfig>? = null
}
