package com.calrirex.network.features.templates

import com.calrirex.network.features.shared.ObjectNameParsable

/**
 * Maps one parsed object to page content holding at most one template item. Choice chips groups
 * and selection groups are rebuilt so their selectable rows carry a parent group id.
 * Non-renderable objects give null items rather than an empty list. Unlike the list version,
 * Toggle falls to the else branch here.
 */
fun ObjectNameParsable.toTemplatesContent(): TemplatesContent = when (this) {
    is ChoiceChipsGroup -> TemplatesContent(
        templateItems = listOf(
            copy(
                groups = this.groups?.map { group ->
                    group.copy(
                        templates = group.templates?.map { templateItem ->
                            // Nested selection groups and their rows point back to the chips group
                            (templateItem as? SelectionGroup)?.copy(
                                parentSelectionGroupId = this.id,
                                selectableTemplates = templateItem.selectableTemplates.map { selectableRow ->
                                    (selectableRow as? SelectableRow)?.copy(
                                        parentSelectionGroupId = this.id
                                    ) as TemplateItem
                                }
                            ) as TemplateItem
                        }
                    )
                }
            )
        )
    )
    is SelectionGroup -> TemplatesContent(
        templateItems = listOf(
            copy(
                selectableTemplates = this.selectableTemplates.map { selectableRow ->
                    (selectableRow as? SelectableRow)?.copy(
                        parentSelectionGroupId = this.parentSelectionGroupId ?: this.id
                    ) as TemplateItem
                }
            )
        )
    )
    is Button,
    is ButtonRow,
    is ButtonTitled,
    is Card,
    is CardNudge,
    is ContentRow,
    is Daily,
    is Item,
    is ListItem,
    is PrayerCard,
    is RowItem,
    is RowList,
    is SelectableRow,
    is Subtitle,
    is Tab,
    is TextBlock,
    is TimePicker,
    is Title,
    is TitleButtonHeader,
    is TitleExpandable,
    is Activity,
    is BulletList,
    is Video -> TemplatesContent(
        templateItems = listOf(this as TemplateItem)
    )
    else -> TemplatesContent(templateItems = null)
}

/**
 * Builds page content from a flat list. Page-level parts (styles, configuration, background,
 * header, footer, metrics) are kept by last occurrence, and template items keep their input order.
 * Unknown objects are skipped, and an empty list yields all-null page parts with an empty item
 * list.
 */
fun List<ObjectNameParsable>.toTemplatesContent(): TemplatesContent {
    // Page-level parts stay null when absent, so callers can tell "not sent" from "sent empty".
    var pageStyles: PageStyles? = null
    var pageConfiguration: PageConfiguration? = null
    var background: Background? = null
    var header: Header? = null
    var footer: Footer? = null
    var screenMetrics: ScreenMetrics? = null
    // The mutable list is returned as is, so an empty input gives an empty list, never null.
    val templateItems: MutableList<TemplateItem> = mutableListOf()

    // Order matters: Hero handling reads the header assigned by an earlier element.
    forEach { objectNameParsable ->
        when (objectNameParsable) {
            is Header -> header = objectNameParsable
            is Footer -> footer = objectNameParsable
            is PageStyles -> pageStyles = objectNameParsable
            is PageConfiguration -> pageConfiguration = objectNameParsable
            is Background -> background = objectNameParsable
            is ScreenMetrics -> screenMetrics = objectNameParsable
            is Hero -> {
                // Hero is attached only to a Header seen earlier in the list; if the hero precedes
                // the header, or no header exists, it is dropped. A later Header also replaces the
                // one that received the hero.
                header?.hero = objectNameParsable
                // The same hero is also set on the expanded header, so both header states show it.
                header?.expandedHeader?.hero = objectNameParsable
            }
            is ChoiceChipsGroup -> templateItems.add(
                objectNameParsable.copy(
                    groups = objectNameParsable.groups?.map { group ->
                        group.copy(
                            templates = group.templates?.map { templateItem ->
                                // Nested selection groups and their rows point back to the chips group
                                (templateItem as? SelectionGroup)?.copy(
                                    parentSelectionGroupId = objectNameParsable.id,
                                    selectableTemplates = templateItem.selectableTemplates.map { selectableRow ->
                                        (selectableRow as? SelectableRow)?.copy(
                                            parentSelectionGroupId = objectNameParsable.id
                                        ) as TemplateItem
                                    }
                                ) as TemplateItem
                            }
                        )
                    }
                )
            )
            is SelectionGroup -> templateItems.add(
                objectNameParsable.copy(
                    selectableTemplates = objectNameParsable.selectableTemplates.map { selectableRow ->
                        (selectableRow as? SelectableRow)?.copy(
                            parentSelectionGroupId = objectNameParsable.parentSelectionGroupId ?: objectNameParsable.id
                        ) as TemplateItem
                    }
                )
            )
            is Button,
            is ButtonRow,
            is ButtonTitled,
            is Card,
            is CardNudge,
            is ContentRow,
            is Daily,
            is Item,
            is ListItem,
            is PrayerCard,
            is RowItem,
            is RowList,
            is SelectableRow,
            is Subtitle,
            is Tab,
            is TextBlock,
            is TimePicker,
            is Title,
            is TitleButtonHeader,
            is TitleExpandable,
            is Activity,
            is BulletList,
            is Video,
            is Toggle -> templateItems.add(objectNameParsable as TemplateItem)
            else -> { }
        }
    }

    // Items are non-null, unlike the single-object version, so callers of the two overloads see
    // different empty shapes.
    return TemplatesContent(
        pageStyles = pageStyles,
        pageConfiguration = pageConfiguration,
        background = background,
        header = header,
        footer = footer,
        screenMetrics = screenMetrics,
        templateItems = templateItems
    )
}
