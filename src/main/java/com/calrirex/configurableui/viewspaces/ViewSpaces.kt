/*
 * Resolves spacing for template views by view type. getSpaceSize maps the type to a template key
 * and reads that key's SpacingType from the supplied map. For any part the entry lacks, it falls
 * back to the per-type defaults of getDefaultGroupSpacing and getDefaultInteritemSpacing. Size
 * names become pixels through getPixelsForSpaceSize and dimension resources. The group Space
 * leaves here still as names, while the inter-item gap is returned already in pixels.
 */
package com.calrirex.configurableui.viewspaces

import android.view.View
import com.calrirex.configurableui.R
import com.calrirex.network.features.templates.Activity
import com.calrirex.network.features.templates.BulletList
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.ButtonRow
import com.calrirex.network.features.templates.Card
import com.calrirex.network.features.templates.CardNudge
import com.calrirex.network.features.templates.ChoiceChipsGroup
import com.calrirex.network.features.templates.CreatePrayer
import com.calrirex.network.features.templates.Daily
import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.PrayerCard
import com.calrirex.network.features.templates.RowItem
import com.calrirex.network.features.templates.RowList
import com.calrirex.network.features.templates.SelectableRow
import com.calrirex.network.features.templates.SelectionGroup
import com.calrirex.network.features.templates.Space
import com.calrirex.network.features.templates.SpacingType
import com.calrirex.network.features.templates.Subtitle
import com.calrirex.network.features.templates.TextBlock
import com.calrirex.network.features.templates.TimePicker
import com.calrirex.network.features.templates.Title
import com.calrirex.network.features.templates.TitleButtonHeader
import com.calrirex.network.features.templates.TitleExpandable
import com.calrirex.network.features.templates.Toggle
import com.calrirex.network.features.templates.Video
import timber.log.Timber

/**
 * Each named size reads a dimension resource, which getDimensionPixelSize converts to whole pixels
 * for the view's display. Null and any unknown name, including a misspelled one from template
 * data, give 0. For example, "medium" returns R.dimen.space_medium in pixels.
 */
fun View.getPixelsForSpaceSize(spaceSize: String?) = when (spaceSize) {
    "none" -> resources.getDimensionPixelSize(R.dimen.space_none)
    "minuscule" -> resources.getDimensionPixelSize(R.dimen.space_minuscule)
    "tiny" -> resources.getDimensionPixelSize(R.dimen.space_tiny)
    "small" -> resources.getDimensionPixelSize(R.dimen.space_small)
    "small_to_medium" -> resources.getDimensionPixelSize(R.dimen.space_small_to_medium)
    "medium" -> resources.getDimensionPixelSize(R.dimen.space_medium)
    "medium_to_large" -> resources.getDimensionPixelSize(R.dimen.space_medium_to_large)
    "large" -> resources.getDimensionPixelSize(R.dimen.space_large)
    "large_to_huge" -> resources.getDimensionPixelSize(R.dimen.space_large_to_huge)
    "huge" -> resources.getDimensionPixelSize(R.dimen.space_huge)
    else -> 0
}

/**
 * Template data overrides the defaults per view type. A missing map, a missing key or a missing
 * field each falls back on its own.
 */
fun View.getSpaceSize(viewType: Int, templateSpacing: Map<String, SpacingType>?): ViewSpace {
    // Types with no case here, CardNudge and Toggle among them, get a null key. When the map holds
    // no entry for it, only their defaults apply.
    val templateKey = when (viewType) {
        Activity.VIEW_TYPE -> "activity"
        BulletList.VIEW_TYPE -> "bullet_list"
        Button.VIEW_TYPE -> "button"
        ButtonRow.VIEW_TYPE -> "button_row"
        Card.VIEW_TYPE -> "card"
        Daily.VIEW_TYPE -> "daily"
        ChoiceChipsGroup.VIEW_TYPE -> "choice_chips_group"
        CreatePrayer.VIEW_TYPE -> "create_prayer"
        Item.VIEW_TYPE -> "item"
        PrayerCard.VIEW_TYPE -> "prayer_card"
        RowItem.VIEW_TYPE -> "row_item"
        RowList.VIEW_TYPE -> "row_list"
        SelectableRow.VIEW_TYPE -> "selectable_row"
        SelectionGroup.VIEW_TYPE -> "selection_group"
        Subtitle.VIEW_TYPE -> "subtitle"
        TextBlock.VIEW_TYPE -> "text_block"
        // TimePicker is looked up under the date_picker key, so template data must use that name
        // for it.
        TimePicker.VIEW_TYPE -> "date_picker"
        Title.VIEW_TYPE -> "title"
        TitleButtonHeader.VIEW_TYPE -> "title_button_header"
        TitleExpandable.VIEW_TYPE -> "title_expandable"
        Video.VIEW_TYPE -> "video"
        else -> null
    }

    val spacingType = templateSpacing?.get(templateKey)
    // Logs the resolved key and entry on every call.
    Timber.d("templateKey: $templateKey, templateSpacing[templateKey]: $spacingType")

    // Group and inter-item spacing fall back separately, so a SpacingType with only group set
    // still uses the default inter-item name.
    val groupSpacing: Space = spacingType?.group ?: getDefaultGroupSpacing(viewType)
    val interItemSpacing = spacingType?.interitem ?: getDefaultInteritemSpacing(viewType)

    // Only the inter-item size is converted here. The group Space is passed on as names and is
    // resolved later by the Rect setters through getPixelsForSpaceSize.
    return ViewSpace(
            space = groupSpacing,
            interItemSpaceSizePx = getPixelsForSpaceSize(interItemSpacing)
    )
}

/**
 * Covers the same types as getSpaceSize plus CardNudge and Toggle. Any other type gets a Space
 * built with its default arguments.
 */
fun View.getDefaultGroupSpacing(viewType: Int) = when (viewType) {
    Activity.VIEW_TYPE -> Activity.GROUP_SPACING_DEFAULT
    BulletList.VIEW_TYPE -> BulletList.GROUP_SPACING_DEFAULT
    Button.VIEW_TYPE -> Button.GROUP_SPACING_DEFAULT
    ButtonRow.VIEW_TYPE -> ButtonRow.GROUP_SPACING_DEFAULT
    Card.VIEW_TYPE -> Card.GROUP_SPACING_DEFAULT
    CardNudge.VIEW_TYPE -> CardNudge.GROUP_SPACING_DEFAULT
    ChoiceChipsGroup.VIEW_TYPE -> ChoiceChipsGroup.GROUP_SPACING_DEFAULT
    CreatePrayer.VIEW_TYPE -> CreatePrayer.GROUP_SPACING_DEFAULT
    Daily.VIEW_TYPE -> Daily.GROUP_SPACING_DEFAULT
    Item.VIEW_TYPE -> Item.GROUP_SPACING_DEFAULT
    PrayerCard.VIEW_TYPE -> PrayerCard.GROUP_SPACING_DEFAULT
    RowItem.VIEW_TYPE -> RowItem.GROUP_SPACING_DEFAULT
    RowList.VIEW_TYPE -> RowList.GROUP_SPACING_DEFAULT
    SelectableRow.VIEW_TYPE -> SelectableRow.GROUP_SPACING_DEFAULT
    SelectionGroup.VIEW_TYPE -> SelectionGroup.GROUP_SPACING_DEFAULT
    Subtitle.VIEW_TYPE -> Subtitle.GROUP_SPACING_DEFAULT
    TextBlock.VIEW_TYPE -> TextBlock.GROUP_SPACING_DEFAULT
    TimePicker.VIEW_TYPE -> TimePicker.GROUP_SPACING_DEFAULT
    Title.VIEW_TYPE -> Title.GROUP_SPACING_DEFAULT
    TitleButtonHeader.VIEW_TYPE -> TitleButtonHeader.GROUP_SPACING_DEFAULT
    TitleExpandable.VIEW_TYPE -> TitleExpandable.GROUP_SPACING_DEFAULT
    Toggle.VIEW_TYPE -> Toggle.GROUP_SPACING_DEFAULT
    Video.VIEW_TYPE -> Video.GROUP_SPACING_DEFAULT
    else -> Space()
}

/**
 * Returns a size name, not pixels; getSpaceSize converts it. Most types, and any unlisted type,
 * use "small", and only the listed exceptions differ.
 */
fun View.getDefaultInteritemSpacing(viewType: Int) = when (viewType) {
    Activity.VIEW_TYPE,
    BulletList.VIEW_TYPE,
    Button.VIEW_TYPE,
    ButtonRow.VIEW_TYPE,
    Card.VIEW_TYPE,
    CardNudge.VIEW_TYPE,
    Daily.VIEW_TYPE,
    CreatePrayer.VIEW_TYPE -> "small"

    // Item and SelectableRow use a wider gap than the "small" types.
    Item.VIEW_TYPE,
    SelectableRow.VIEW_TYPE -> "small_to_medium"

    PrayerCard.VIEW_TYPE -> "small"

    RowList.VIEW_TYPE,
    Subtitle.VIEW_TYPE,
    TextBlock.VIEW_TYPE,
    TimePicker.VIEW_TYPE,
    Title.VIEW_TYPE,
    Toggle.VIEW_TYPE -> "small"

    // These types get the "none" name, which still reads R.dimen.space_none rather than a literal
    // 0.
    RowItem.VIEW_TYPE,
    ChoiceChipsGroup.VIEW_TYPE,
    SelectionGroup.VIEW_TYPE,
    TitleButtonHeader.VIEW_TYPE,
    TitleExpandable.VIEW_TYPE,
    Video.VIEW_TYPE -> "none"

    else -> "small"
}
