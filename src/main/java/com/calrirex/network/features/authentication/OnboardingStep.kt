/*
 * Models a server-driven onboarding flow as a closed set of step types, each decoded from JSON by
 * Moshi and passed between Android components as a Parcelable. The companion's factory reads each
 * object's "type" field and hands the rest to the generated adapter of the subtype registered
 * under that label; unregistered labels decode to null instead of failing. Every step carries
 * whether a skip button is shown and which actions run when it is pressed. A Dynamic step nests
 * further steps behind predicates, so those nested results go through the same factory.
 * PhonePartnerOptIn supplies its own parcel format because its metrics map holds values of any
 * type.
 */
package com.calrirex.network.features.authentication

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.content.ContentItem
import com.calrirex.network.features.dailies.DailyFullScreen
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplatesResponse
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.util.Objects
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

/**
 * Subclasses both override showSkipButton and skipButtonActions and pass the same values up to
 * this constructor, so reads through the base type return the subclass's values; steps without a
 * skip option pass false and null.
 */
sealed class OnboardingStep(
    open val showSkipButton: Boolean,
    open val skipButtonActions: List<Action>?
) : Parcelable {
    /**
     * Evaluated once in the base constructor from the runtime class, so an Email instance gets
     * "Email" and Launch gets "Launch"; being outside any constructor, it is never parcelled and
     * is recomputed on each creation.
     */
    open val name = this::class.simpleName

    /**
     * Every flag defaults to false and the skip actions to null when the JSON omits them, so only
     * title and subtitle come from the payload unconditionally.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Email(
        val title: String?,
        val subtitle: String?,
        @Json(name = "show_sso_buttons") val showSsoButtons: Boolean = false,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {

        companion object {
            /**
             * Each TYPE constant is the "type" label registered for its class in the factory
             * below; changing one changes which JSON objects decode into that class.
             */
            const val TYPE = "email"
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Name(
        val title: String?,
        val subtitle: String?,
        @Json(name = "show_first_and_last_name") val showFirstAndLastName: Boolean = false,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {

        companion object {
            const val TYPE = "name"
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Phone(
        val title: String?,
        val subtitle: String?,
        @Json(name = "partner_opt_in_config") val partnerOptInConfig: PartnerOptInConfig? = null,
        @Json(name = "show_marketing_opt_in") val showMarketingOptIn: Boolean = false,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {

        companion object {
            const val TYPE = "phone"
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PhonePartnerOptIn(
        val title: String?,
        val subtitle: String?,
        @Json(name = "partner_opt_in_config") val partnerOptInConfig: PartnerOptInConfig? = null,
        @Json(name = "button_text") val buttonText: String? = null,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null,
        @Json(name = "metrics_properties") val metricsProperties: Map<String, Any>?
    ) : OnboardingStep(showSkipButton, skipButtonActions) {
        /**
         * Replaces the generated Parcelable code for this class, so write and create must stay in
         * the same field order: title, subtitle, config, button text, skip flag, actions, metrics.
         */
        companion object : Parceler<PhonePartnerOptIn> {
            const val TYPE = "phone_partner_opt_in"

            // Metrics properties are parcelled as a JSON string
            override fun PhonePartnerOptIn.write(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(subtitle)
                parcel.writeParcelable(partnerOptInConfig, flags)
                parcel.writeString(buttonText)
                // Parcel has no plain boolean write here, so true goes as 1 and false as 0; create
                // reads it back as any non-zero value meaning true.
                parcel.writeInt(if (showSkipButton) 1 else 0)
                // Paired with readParcelableItemList in create; both must use the same list
                // helpers or the stream position drifts.
                parcel.writeParcelableItemList(skipButtonActions, flags)
                // A null map writes a null string, which readString returns as null, so
                // metricsProperties stays null after the round trip.
                parcel.writeString(metricsProperties?.toJsonString())
            }

            override fun create(parcel: Parcel): PhonePartnerOptIn {
                val title = parcel.readString()
                val subtitle = parcel.readString()
                // The class loader of PartnerOptInConfig is passed so the parcel can instantiate
                // that type when unpacking.
                val partnerOptInConfig = parcel.readParcelable<PartnerOptInConfig>(PartnerOptInConfig::class.java.classLoader)
                val buttonText = parcel.readString()
                val showSkipButton = parcel.readInt() != 0
                val skipButtonActions: List<Action>? = parcel.readParcelableItemList(Action::class.java.classLoader)
                val metricsProperties = parcel.readString()?.toMap()

                return PhonePartnerOptIn(
                    title = title,
                    subtitle = subtitle,
                    partnerOptInConfig = partnerOptInConfig,
                    buttonText = buttonText,
                    showSkipButton = showSkipButton,
                    skipButtonActions = skipButtonActions,
                    metricsProperties = metricsProperties
                )
            }
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PhoneVerification(
        val title: String?,
        val subtitle: String?,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {

        companion object {
            const val TYPE = "phone_verification"
        }
    }

    /**
     * The property type is fully qualified because this nested class is also called Html and would
     * otherwise shadow the package-level Html; its JSON label is "custom".
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Html(
        val html: com.calrirex.network.features.authentication.Html,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {

        companion object {
            const val TYPE = "custom"
        }
    }

    /**
     * Having no properties, this cannot be a data class, so equality is defined by hand below.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    class PushNotificationsSoftAsk : OnboardingStep(false, null) {

        companion object {
            const val TYPE = "push_notifications_soft_ask"
        }

        /**
         * Any two instances are equal because only the runtime class is compared, and hashCode
         * uses the class so equal values hash alike.
         */
        override fun equals(other: Any?) = other?.javaClass == javaClass
        override fun hashCode() = javaClass.hashCode()
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class CommunitySearch : OnboardingStep(false, null) {
        companion object {
            const val TYPE = "community_search"
        }

        /**
         * Same class-only equality as PushNotificationsSoftAsk, since there is no state to
         * compare.
         */
        override fun equals(other: Any?) = other?.javaClass == javaClass
        override fun hashCode() = javaClass.hashCode()
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Daily(
        val daily: DailyFullScreen,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {
        companion object {
            const val TYPE = "daily"
        }
    }

    /**
     * The JSON key "audio" fills the content property.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MediaPlayer(
        @Json(name = "audio") val content: ContentItem,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {

        companion object {
            const val TYPE = "audio_player"
        }
    }

    /**
     * background must be present in the JSON, while progressAnimation may be null even though it
     * has no default.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ArtificialDelay(
        val title: String?,
        val subtitle: String?,
        val background: Background,
        @Json(name = "progress_animation") val progressAnimation: Background.Animation?,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null
    ) : OnboardingStep(showSkipButton, skipButtonActions) {
        companion object {
            const val TYPE = "artificial_delay"
        }
    }

    /**
     * Not annotated for JSON and not registered in the factory, so it is never produced by
     * decoding; it exists only when code refers to it directly.
     */
    @Parcelize
    object Launch : OnboardingStep(false, null)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Template(
        @Json(name = "screen_name") val screenName: String,
        @Json(name = "templates") val templatesResponse: TemplatesResponse,
        @Json(name = "proceed_on_purchase") val proceedOnPurchase: Boolean = false,
        @Json(name = "can_navigate_back_to_this_step") val canNavigateBackToThisStep: Boolean = false,
        @Json(name = "show_skip_button") override val showSkipButton: Boolean = false,
        @Json(name = "skip_button_actions") override val skipButtonActions: List<Action>? = null,
    ) : OnboardingStep(showSkipButton, skipButtonActions) {

        companion object {
            const val TYPE = "template"
        }

        /**
         * super.name is the base value "Template", so a screen named "paywall" gives Template -
         * "paywall"; it is ignored on parcel because it is derived from screenName.
         */
        @IgnoredOnParcel
        override val name = "${super.name} - \"$screenName\""

        // Falls back to the screen name for a missing title and screen metrics
        @IgnoredOnParcel
        val templatesContent by lazy {
            // Computed once on first access; for screenName "welcome" with no title and no
            // metrics, the copy gets title "welcome" and ScreenMetrics("welcome").
            with(templatesResponse.templatesContent) {
                copy(
                    title = title ?: screenName,
                    screenMetrics = screenMetrics ?: ScreenMetrics(screenName)
                )
            }
        }

        /**
         * templatesResponse is left out, so two steps with the same screen name and flags are
         * equal even when their template content differs.
         */
        override fun equals(other: Any?): Boolean =
            (other as? Template)?.let { other ->
                other.screenName == screenName
                    && other.proceedOnPurchase == proceedOnPurchase
                    && other.canNavigateBackToThisStep == canNavigateBackToThisStep
                    && other.showSkipButton == showSkipButton
                    && other.skipButtonActions == skipButtonActions
            } ?: false

        /**
         * Hashes exactly the fields equals compares, keeping equal Templates in the same hash
         * bucket.
         */
        override fun hashCode() = Objects.hash(
            screenName,
            proceedOnPurchase,
            canNavigateBackToThisStep,
            showSkipButton,
            skipButtonActions
        )
    }

    /**
     * A container rather than a screen: its skip button is always off and the shown step comes
     * from the conditions.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Dynamic(
        val rule: Rule,
        @Json(name = "condition_list") val conditions: List<Condition>
    ) : OnboardingStep(false, null) {
        companion object {
            const val TYPE = "dynamic"
        }

        /**
         * The JSON values are "first_match" and "all_matching"; Moshi's enum adapter rejects any
         * other string.
         */
        enum class Rule {
            @Json(name = "first_match") FIRST_MATCH,
            @Json(name = "all_matching") ALL_MATCHING
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Condition(val predicate: OnboardingPredicate?, val result: OnboardingStep) : Parcelable
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Must be added to the Moshi builder for any OnboardingStep to decode; registration order
         * does not affect lookup, and withDefaultValue(null) turns an unregistered "type" label
         * into null rather than an exception.
         */
        @JvmStatic
        val factory: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(OnboardingStep::class.java, KEY_TYPE)
            .withSubtype(Email::class.java, Email.TYPE)
            .withSubtype(Phone::class.java, Phone.TYPE)
            .withSubtype(PhoneVerification::class.java, PhoneVerification.TYPE)
            .withSubtype(PhonePartnerOptIn::class.java, PhonePartnerOptIn.TYPE)
            .withSubtype(Name::class.java, Name.TYPE)
            .withSubtype(Html::class.java, Html.TYPE)
            .withSubtype(PushNotificationsSoftAsk::class.java, PushNotificationsSoftAsk.TYPE)
            .withSubtype(CommunitySearch::class.java, CommunitySearch.TYPE)
            .withSubtype(Daily::class.java, Daily.TYPE)
            .withSubtype(MediaPlayer::class.java, MediaPlayer.TYPE)
            .withSubtype(ArtificialDelay::class.java, ArtificialDelay.TYPE)
            .withSubtype(Template::class.java, Template.TYPE)
            .withSubtype(Dynamic::class.java, Dynamic.TYPE)
            .withDefaultValue(null)
    }
}
