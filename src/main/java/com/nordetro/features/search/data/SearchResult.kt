/*
 * Models one search hit decoded with kotlinx.serialization and indexable in Algolia through its
 * objectID, then derives two lazy values from it: a metrics map and an in-app deeplink chosen by
 * item type. Chapter hits also carry a section id from the nested Chapter object.
 */
package com.nordetro.features.search.data

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import com.calrirex.network.toMap
import com.nordetro.deeplinks.createPageDeeplink
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class SearchResult(
    override val objectID: ObjectID,
    @SerialName("item_id") val itemId: String,
    @SerialName("item_type") val itemType: Type,
    val title: String,
    val description: String? = null,
    @SerialName("additional_info") val additionalInfo: String? = null,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("image_corner_radius_token") val imageCornerRadiusToken: String = "radius_small",
    @SerialName("is_premium") val isPremium: Boolean = false,
    @SerialName("metrics_properties") val metricsPropertiesJson: JsonObject? = null,
    val chapter: Chapter? = null,
) : Indexable {
    /**
     * Re-serializes the JSON object to text and hands it to toMap once, on first read; stays null
     * when metrics_properties is absent.
     */
    val metricsProperties: Map<String, Any>? by lazy {
        metricsPropertiesJson?.toString()?.toMap()
    }

    /**
     * Each known type maps to one page name and its id parameter; only UNKNOWN yields null.
     */
    val deeplink: String? by lazy {
        when (itemType) {
            Type.ARTIST -> createPageDeeplink("artist", "id" to itemId)
            Type.CONTENT -> createPageDeeplink("content", "id" to itemId)
            Type.COMMUNITY -> createPageDeeplink("organization", "community_id" to itemId)
            Type.DAILY -> createPageDeeplink("daily", "daily_id" to itemId)
            Type.CONTENT_SERIES -> createPageDeeplink("content-series", "id" to itemId)
            // The section parameter gets a null value when chapter or its sectionId is missing.
            Type.CHAPTER -> createPageDeeplink("read", "chapter" to itemId, "section" to chapter?.sectionId)
            Type.TAG -> createPageDeeplink("tag", "id" to itemId)
            Type.UNKNOWN -> null
        }
    }

    @Serializable
    enum class Type(val value: String) {
        @SerialName("artist") ARTIST("artist"),
        @SerialName("chapter") CHAPTER("chapter"),
        @SerialName("community") COMMUNITY("community"),
        @SerialName("content") CONTENT("content"),
        @SerialName("content-series") CONTENT_SERIES("content-series"),
        @SerialName("daily") DAILY("daily"),
        @SerialName("tag") TAG("tag"),
        UNKNOWN("unknown"),
    }

    @Serializable
    data class Chapter(
        @SerialName("section_id") val sectionId: String? = null,
    )
}
