/*
 * Describes a share payload for one sharing channel and turns it into a shareable link through the
 * Branch SDK. The raw property strings are parsed lazily into maps. The Branch-specific link keys
 * from that map configure a LinkProperties, and the remaining keys build a BranchUniversalObject.
 * getBranchUrl combines the two into a short URL and falls back to a plain URL when none is
 * produced. Each concrete subclass carries its channel's extra fields and writes and reads them
 * through a Parcel in one fixed order, so instances can travel between Android components.
 */
package com.nordetro.deeplinks.data

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.toMap
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import org.json.JSONObject
import timber.log.Timber
import io.branch.referral.Defines.LinkParam

/**
 * Base of every share payload; destination is not a constructor argument of any subclass, each
 * passes its own TYPE constant, and the Facebook and Instagram subtypes share one value per
 * family.
 */
@Suppress("EnumEntryName")
sealed class SharableData(val destination: String,
                          open val textMessage: String?,
                          open val fallbackUrl: String?,
                          open val branchPropertiesRaw: String?,
                          open val metricsPropertiesRaw: String?,
                          open val completionDeeplink: String?) : Parcelable {

    /**
     * Defaults used only when the payload itself supplies nothing.
     */
    companion object {
        /**
         * Last-resort result of getBranchUrl, returned only when no short URL was made and
         * fallbackUrl is null.
         */
        private const val DEFAULT_FALLBACK_URL = "https://calrirex.com"
        /**
         * Campaign set on LinkProperties whenever the parsed branch properties have no campaign
         * entry or are absent.
         */
        private const val DEFAULT_SHARE_CAMPAIGN = "Share"
    }

    /**
     * title and description come from the parsed BranchUniversalObject, so both are null when
     * branchPropertiesRaw is null or the object could not be built.
     */
    val title by lazy { branchUniversalObject?.title }
    val description by lazy { branchUniversalObject?.description }

    /**
     * Null under the same conditions as title, since it reads from the same lazily built object.
     */
    val imageUrl by lazy { branchUniversalObject?.imageUrl }

    /**
     * Parsed once on first access; every link getter and the universal object read this same map.
     * It is null when the raw string is null.
     */
    val branchProperties by lazy { branchPropertiesRaw?.toMap() }
    val metricsProperties by lazy { metricsPropertiesRaw?.toMap() }

    /**
     * Lazy, and not written to the Parcel, so a copy rebuilt from a Parcel recomputes it on first
     * use.
     */
    val linkProperties by lazy { createLinkProperties() }

    /**
     * Nullable: null when there are no branch properties or when building the object throws.
     */
    val branchUniversalObject by lazy { createBranchUniversalObject() }

    /**
     * Caches only a successful short URL; it is not parcelled and is outside data-class equals, so
     * copies start without it.
     */
    private var branchUrl: String? = null

    /**
     * Resolves the link for sharing; the Context is passed straight to the Branch short-URL
     * request.
     */
    fun getBranchUrl(context: Context): String {
        // Requests a short URL only while none is cached, so after one success later calls return
        // the cached value without asking Branch again.
        if (branchUrl == null) {
            branchUrl = branchUniversalObject?.getShortUrl(context, linkProperties)
        }
        // Still null here means either no universal object exists or Branch returned no URL; the
        // next call will try again because nothing was cached.
        if (branchUrl == null) {
            Timber.w("Unable to create short url. Use fallback $fallbackUrl instead...")
        }
        // Priority order: cached short URL, then the payload's fallbackUrl, then
        // DEFAULT_FALLBACK_URL, so the result is never null.
        return branchUrl ?: fallbackUrl ?: DEFAULT_FALLBACK_URL
    }

    /**
     * Builds the Branch content object from the parsed properties minus the link-configuration
     * keys, which go to createLinkProperties instead.
     */
    private fun createBranchUniversalObject(): BranchUniversalObject? {
        return try {
            // Strips the alias, feature, stage, channel, campaign, duration and tags keys first,
            // so those values reach Branch only through LinkProperties.
            branchProperties?.excludeLinkProperties()?.let { map ->
                val json = JSONObject(map)
                Timber.d("createBranchUniversalObject(): json = $json")
                // Any exception from JSON conversion or from createInstance is handled below
                // rather than thrown to the caller.
                BranchUniversalObject.createInstance(json)
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }
    }

    /**
     * Always returns a LinkProperties object, even with no branch properties; in that case only
     * the default campaign is set.
     */
    private fun createLinkProperties(): LinkProperties {
        return LinkProperties().apply {
            // Alias, feature, stage and channel are passed through as-is, including null when the
            // key is absent.
            setAlias(branchProperties?.alias)
            setFeature(branchProperties?.feature)
            setStage(branchProperties?.stage)
            setChannel(branchProperties?.channel)
            // Example: a map with no campaign entry, or no map at all, gives campaign "Share".
            setCampaign(branchProperties?.campaign ?: DEFAULT_SHARE_CAMPAIGN)
            // Only String elements of a List value become tags; a tags value of ["a", 3, "b"] adds
            // "a" and "b", and a non-List value adds none.
            branchProperties?.tags?.forEach { tag -> addTag(tag) }
            // When a map exists, the duration extension already yields 0 for a missing or
            // non-numeric value, so setDuration is skipped only when branchProperties itself is
            // null.
            branchProperties?.duration?.let { duration -> setDuration(duration) }
        }
    }

    /**
     * Generic share payload with an optional image; it keeps the base fields plus imageUri.
     */
    data class Native(override val textMessage: String?,
                      override val fallbackUrl: String?,
                      override val branchPropertiesRaw: String?,
                      override val metricsPropertiesRaw: String?,
                      override val completionDeeplink: String?,
                      val imageUri: Uri? = null) :
            SharableData(TYPE, textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink) {

        companion object {
            const val TYPE = "native"

            @JvmField
            val CREATOR: Parcelable.Creator<Native> = object : Parcelable.Creator<Native> {
                // Reads the five base strings and then the image in exactly the order
                // writeToParcel writes them; swapping any pair would assign values to the wrong
                // fields.
                override fun createFromParcel(source: Parcel) = Native(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable(Native::class.java.classLoader)
                )

                // Required by Parcelable.Creator for typed arrays; the slots start out null.
                override fun newArray(size: Int): Array<Native?> = arrayOfNulls(size)
            }
        }

        /**
         * Zero means the payload holds no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Write order here is the contract the CREATOR above reads back; any new field must be
         * added at the same position on both sides.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(textMessage)
            writeString(fallbackUrl)
            writeString(branchPropertiesRaw)
            writeString(metricsPropertiesRaw)
            writeString(completionDeeplink)
            // The image goes last for Native, unlike Message and Email, which write their own
            // strings before it.
            writeParcelable(imageUri, flags)
        }
    }

    /**
     * Contact-picking payload; limit defaults to Int.MAX_VALUE and both flags default to false.
     */
    data class Contact(override val textMessage: String?,
                       override val fallbackUrl: String?,
                       override val branchPropertiesRaw: String?,
                       override val metricsPropertiesRaw: String?,
                       override val completionDeeplink: String?,
                       val imageUri: Uri? = null,
                       val backendShare: Boolean = false,
                       val group: Boolean = false,
                       val limit: Int = Int.MAX_VALUE,
                       val type: String? = null) : SharableData(TYPE, textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink) {

        companion object {
            const val TYPE = "contact"

            @JvmField
            val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
                // Booleans are read as ints, with any nonzero value counting as true, to mirror
                // the 1 or 0 written in writeToParcel.
                override fun createFromParcel(source: Parcel) = Contact(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable(Contact::class.java.classLoader),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readString()
                )

                override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Order: five base strings, image, two flags, limit and type; it must stay aligned with
         * createFromParcel above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(textMessage)
            writeString(fallbackUrl)
            writeString(branchPropertiesRaw)
            writeString(metricsPropertiesRaw)
            writeString(completionDeeplink)
            writeParcelable(imageUri, flags)
            // Parcel here stores each Boolean as an int, 1 for true and 0 for false.
            writeInt(if (backendShare) 1 else 0)
            writeInt(if (group) 1 else 0)
            // Written unchanged, so the default Int.MAX_VALUE survives the round trip.
            writeInt(limit)
            writeString(type)
        }
    }

    /**
     * SMS payload; phone comes before imageUri in both the constructor and the Parcel layout.
     */
    data class Message(override val textMessage: String?,
                       override val fallbackUrl: String?,
                       override val branchPropertiesRaw: String?,
                       override val metricsPropertiesRaw: String?,
                       override val completionDeeplink: String?,
                       val phone: String?,
                       val imageUri: Uri? = null) :
            SharableData(TYPE, textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink) {

        companion object {
            const val TYPE = "native-sms"

            @JvmField
            val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
                // Six strings are read before the image: the five base fields, then phone.
                override fun createFromParcel(source: Parcel) = Message(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable(Message::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * The write sequence matches the read sequence in CREATOR: base strings, phone, image.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(textMessage)
            writeString(fallbackUrl)
            writeString(branchPropertiesRaw)
            writeString(metricsPropertiesRaw)
            writeString(completionDeeplink)
            writeString(phone)
            writeParcelable(imageUri, flags)
        }
    }

    /**
     * Email payload adding recipient and subject; both are nullable strings.
     */
    data class Email(override val textMessage: String?,
                     override val fallbackUrl: String?,
                     override val branchPropertiesRaw: String?,
                     override val metricsPropertiesRaw: String?,
                     override val completionDeeplink: String?,
                     val email: String?,
                     val subject: String?,
                     val imageUri: Uri? = null) :
            SharableData(TYPE, textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink) {

        companion object {
            const val TYPE = "native-email"

            @JvmField
            val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
                // Reads seven strings, the base five then email and subject, before the image,
                // mirroring writeToParcel.
                override fun createFromParcel(source: Parcel) = Email(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable(Email::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Recipient and subject must keep this order relative to each other, because both are
         * plain strings and a swap would not be detected.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(textMessage)
            writeString(fallbackUrl)
            writeString(branchPropertiesRaw)
            writeString(metricsPropertiesRaw)
            writeString(completionDeeplink)
            writeString(email)
            writeString(subject)
            writeParcelable(imageUri, flags)
        }
    }

    /**
     * The only subclass without an image; it holds just the five base fields.
     */
    data class CopyLink(override val textMessage: String?,
                        override val fallbackUrl: String?,
                        override val branchPropertiesRaw: String?,
                        override val metricsPropertiesRaw: String?,
                        override val completionDeeplink: String?) :
            SharableData(TYPE, textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink) {

        companion object {
            const val TYPE = "copy-link"

            @JvmField
            val CREATOR: Parcelable.Creator<CopyLink> = object : Parcelable.Creator<CopyLink> {
                // Reads exactly five strings, matching the five written below.
                override fun createFromParcel(source: Parcel) = CopyLink(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

                override fun newArray(size: Int): Array<CopyLink?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * No parcelable is written, so CREATOR must not read one.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(textMessage)
            writeString(fallbackUrl)
            writeString(branchPropertiesRaw)
            writeString(metricsPropertiesRaw)
            writeString(completionDeeplink)
        }
    }

    /**
     * Groups the Facebook share targets; all three share destination "facebook" and differ only by
     * their concrete class.
     */
    sealed class Facebook constructor(override val textMessage: String?,
                                      override open val fallbackUrl: String?,
                                      override val branchPropertiesRaw: String?,
                                      override val metricsPropertiesRaw: String?,
                                      override val completionDeeplink: String?,
                                      open val imageUri: Uri?) :
            SharableData(TYPE, textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink) {

        /**
         * Because all three subclasses share this TYPE, code that must tell them apart has to
         * check the class, not destination.
         */
        companion object {
            const val TYPE = "facebook"
        }

        /**
         * Facebook Messenger target; its fields and Parcel layout are identical to Post and Story.
         */
        data class Messenger(override val textMessage: String?,
                             override val fallbackUrl: String?,
                             override val branchPropertiesRaw: String?,
                             override val metricsPropertiesRaw: String?,
                             override val completionDeeplink: String?,
                             override val imageUri: Uri? = null) : Facebook(
                textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink, imageUri) {

            /**
             * Each concrete subclass needs its own CREATOR, because the sealed parent is abstract
             * and cannot be instantiated from a Parcel.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Messenger> = object : Parcelable.Creator<Messenger> {
                    // The image is read with this class's loader after the five base strings.
                    override fun createFromParcel(source: Parcel) = Messenger(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readParcelable(Messenger::class.java.classLoader))

                    override fun newArray(size: Int): Array<Messenger?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            /**
             * Same sequence as the reader above: five base strings, then the image.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(textMessage)
                writeString(fallbackUrl)
                writeString(branchPropertiesRaw)
                writeString(metricsPropertiesRaw)
                writeString(completionDeeplink)
                writeParcelable(imageUri, flags)
            }
        }

        /**
         * Facebook post target; it keeps the same six-field Parcel layout as Messenger.
         */
        data class Post(override val textMessage: String?,
                        override val fallbackUrl: String?,
                        override val branchPropertiesRaw: String?,
                        override val metricsPropertiesRaw: String?,
                        override val completionDeeplink: String?,
                        override val imageUri: Uri? = null) : Facebook(
                textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink, imageUri) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
                    // This Post CREATOR is nested in Facebook, so it is separate from
                    // Instagram.Post's CREATOR despite the shared name.
                    override fun createFromParcel(source: Parcel) = Post(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readParcelable(Post::class.java.classLoader))

                    override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            /**
             * The write sequence is kept identical to createFromParcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(textMessage)
                writeString(fallbackUrl)
                writeString(branchPropertiesRaw)
                writeString(metricsPropertiesRaw)
                writeString(completionDeeplink)
                writeParcelable(imageUri, flags)
            }
        }

        /**
         * Facebook story target; it uses the same layout as its siblings.
         */
        data class Story(override val textMessage: String?,
                         override val fallbackUrl: String?,
                         override val branchPropertiesRaw: String?,
                         override val metricsPropertiesRaw: String?,
                         override val completionDeeplink: String?,
                         override val imageUri: Uri? = null) : Facebook(
                textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink, imageUri) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
                    override fun createFromParcel(source: Parcel) = Story(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readParcelable(Story::class.java.classLoader))

                    override fun newArray(size: Int): Array<Story?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            /**
             * It writes the base strings and then the image, in the order the Story CREATOR reads
             * them.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(textMessage)
                writeString(fallbackUrl)
                writeString(branchPropertiesRaw)
                writeString(metricsPropertiesRaw)
                writeString(completionDeeplink)
                writeParcelable(imageUri, flags)
            }
        }
    }

    /**
     * Groups the Instagram share targets; both subclasses share destination "instagram".
     */
    sealed class Instagram constructor(override val textMessage: String?,
                                       override open val fallbackUrl: String?,
                                       override val branchPropertiesRaw: String?,
                                       override val metricsPropertiesRaw: String?,
                                       override val completionDeeplink: String?,
                                       open val imageUri: Uri?) :
            SharableData(TYPE, textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink) {

        companion object {
            /**
             * Shared by Post and Story, so destination alone cannot tell them apart.
             */
            const val TYPE = "instagram"
        }

        /**
         * Instagram post target, parcelled as five base strings followed by the image.
         */
        data class Post(override val textMessage: String?,
                        override val fallbackUrl: String?,
                        override val branchPropertiesRaw: String?,
                        override val metricsPropertiesRaw: String?,
                        override val completionDeeplink: String?,
                        override val imageUri: Uri? = null) : Instagram(
                textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink, imageUri) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
                    // The reads mirror the writes in writeToParcel below.
                    override fun createFromParcel(source: Parcel) = Post(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readParcelable(Post::class.java.classLoader))

                    override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(textMessage)
                writeString(fallbackUrl)
                writeString(branchPropertiesRaw)
                writeString(metricsPropertiesRaw)
                writeString(completionDeeplink)
                writeParcelable(imageUri, flags)
            }
        }

        /**
         * Instagram story target; its layout is identical to Instagram.Post.
         */
        data class Story(override val textMessage: String?,
                         override val fallbackUrl: String?,
                         override val branchPropertiesRaw: String?,
                         override val metricsPropertiesRaw: String?,
                         override val completionDeeplink: String?,
                         override val imageUri: Uri? = null) : Instagram(
                textMessage, fallbackUrl, branchPropertiesRaw, metricsPropertiesRaw, completionDeeplink, imageUri) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
                    // The image is read last, after the five base strings.
                    override fun createFromParcel(source: Parcel) = Story(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readParcelable(Story::class.java.classLoader))

                    override fun newArray(size: Int): Array<Story?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(textMessage)
                writeString(fallbackUrl)
                writeString(branchPropertiesRaw)
                writeString(metricsPropertiesRaw)
                writeString(completionDeeplink)
                writeParcelable(imageUri, flags)
            }
        }
    }
}

/**
 * Link-parameter getters over the parsed branch properties; each uses toString, so a non-String
 * value such as a number still yields text.
 */
internal val Map<String, Any>.alias: String?
    get() = this[LinkParam.Alias.getKey()]?.toString()

internal val Map<String, Any>.feature: String?
    get() = this[LinkParam.Feature.getKey()]?.toString()

internal val Map<String, Any>.stage: String?
    get() = this[LinkParam.Stage.getKey()]?.toString()

internal val Map<String, Any>.channel: String?
    get() = this[LinkParam.Channel.getKey()]?.toString()

internal val Map<String, Any>.campaign: String?
    get() = this[LinkParam.Campaign.getKey()]?.toString()

/**
 * Never null: a missing key or a value that does not parse as an Int gives 0; "30" gives 30 and
 * "abc" gives 0.
 */
internal val Map<String, Any>.duration: Int
    get() = this[LinkParam.Duration.getKey()]?.toString()?.toIntOrNull() ?: 0

/**
 * Null when the key is absent or the value is not a List; otherwise it drops every non-String
 * element.
 */
internal val Map<String, Any>.tags: List<String>?
    get() = (this[LinkParam.Tags.getKey()] as? List<*>)?.filterIsInstance<String>()

/**
 * Returns a new map without the seven keys read by the getters above and leaves the receiver
 * unchanged; for example, a map holding the alias key and one other key keeps only the other.
 */
internal fun Map<String, Any>.excludeLinkProperties(): Map<String, Any> {
    return filterNot { (key, value) ->
        key == LinkParam.Alias.getKey()
            || key == LinkParam.Feature.getKey()
            || key == LinkParam.Stage.getKey()
            || key == LinkParam.Channel.getKey()
            || key == LinkParam.Campaign.getKey()
            || key == LinkParam.Duration.getKey()
            || key == LinkParam.Tags.getKey()
    }
}
