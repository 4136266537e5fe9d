package com.nordetro.features.search.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.nordetro.features.search.data.RecentSearch
import com.nordetro.features.search.data.SearchResult
import org.threeten.bp.Instant

/**
 * A stored recent search result (table recent_search_results); the item type is kept as the
 * ordinal of [SearchResult.Type].
 */
@Entity(tableName = "recent_search_results")
data class RecentSearchResult(
    @PrimaryKey @ColumnInfo(name = "item_id") val itemId: String,
    @ColumnInfo(name = "item_type") val itemType: Int,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "additional_info") val additionalInfo: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "image_corner_radius_token") val imageCornerRadiusToken: String,
    @ColumnInfo(name = "is_premium") val isPremium: Boolean,
    @ColumnInfo(name = "metrics_properties") val metricsProperties: String?,
    @ColumnInfo(name = "section_id") val sectionId: String?,
    @ColumnInfo(name = "created_at") val createdAt: Instant,
    @ColumnInfo(name = "updated_at") val updatedAt: Instant,
) {
    /**
     * The type is stored as its ordinal, so reordering or inserting SearchResult.Type constants
     * changes what existing rows mean.
     */
    constructor(result: RecentSearch.Result) : this(
        result.itemId,
        result.itemType.ordinal,
        result.title,
        result.description,
        result.additionalInfo,
        result.imageUrl,
        result.imageCornerRadiusToken,
        result.isPremium,
        result.metricsPropertiesRaw,
        result.sectionId,
        result.createdAt,
        result.updatedAt,
    )

    /**
     * An ordinal outside the enum's range reads back as UNKNOWN instead of throwing.
     */
    fun toRecentSearchResult() = RecentSearch.Result(
        itemId = itemId,
        itemType = SearchResult.Type.values().getOrElse(itemType) { SearchResult.Type.UNKNOWN },
        title = title,
        description = description,
        additionalInfo = additionalInfo,
        imageUrl = imageUrl,
        imageCornerRadiusToken = imageCornerRadiusToken,
        isPremium = isPremium,
        metricsPropertiesRaw = metricsProperties,
        sectionId = sectionId,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
}
