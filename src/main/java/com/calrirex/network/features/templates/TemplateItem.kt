package com.calrirex.network.features.templates

import android.os.Parcelable
import com.calrirex.network.toMap

/**
 * Interface used for displaying templates.
 */
interface TemplateItem : Parcelable {
    /**
     * Relative position to the parent that could be used for lists.
     */
    var position: Int

    /**
     * Unique identifier that could be used to find respective resource.
     */
    val id: String

    /**
     * Raw metrics properties for related template.
     */
    val metricsPropertiesRaw: String?

    /**
     * Parsed metrics properties for related template.
     */
    val metricsProperties: Map<String, Any>?
        get() = metricsPropertiesRaw?.toMap()

    /**
     * Refresh configuration of the related template.
     */
    val refresh: Refresh?

    /**
     * Whether statistics should be tracked for the template.
     */
    val trackImpression: Boolean

    /**
     * Appearance configuration of the related template.
     */
    val tooltip: Tooltip?

    /**
     * Any [Action] that might be associated with the template.
     */
    val action: Action?

    /**
     * Any associated [Action] instances associated with the template.
     */
    val actions: List<Action>?

    /**
     * [LocalStateConfiguration] to handle local state changes.
     */
    val localStateConfiguration: LocalStateConfiguration?
        get() = null

    /**
     * Associated id of the template that might fetched for certain operations.
     */
    val userKey: UserKey?

    /**
     * Hint for cell view type of the given item. Used for lists.
     */
    val viewType: Int

    /**
     * Associated name in analytics to capture statistics.
     */
    val analyticsName: String?

    /**
     * Text used for semantics. Defaults to [analyticsName] if defined, otherwise to [id].
     */
    val contentDescription: String
        get() = analyticsName ?: id

    /**
     * Redeclared abstract so every template type must give its own value equality, which list
     * diffing by content relies on.
     */
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
