package com.calrirex.network.features.templates

import com.calrirex.network.features.shared.ObjectNameParsable

/**
 * Flattens parsed objects into template items, keeping input order. Any type not listed below is
 * dropped, so a new template type must be added here to appear.
 */
internal fun List<ObjectNameParsable>.toTemplatesList(): List<TemplateItem> =
    mutableListOf<TemplateItem>().apply {
        this@toTemplatesList.forEach { template ->
            when (template) {
                is ChoiceChipsGroup -> {
                    // Rebuilds the chip group so that each nested selection group and its rows
                    // carry the outer chip group's id. This lets a row tell which chip group its
                    // selection belongs to.
                    add(
                        template.copy(
                            groups = template.groups?.map { group ->
                                group.copy(
                                    templates = group.templates?.map { templateItem ->
                                        when (templateItem) {
                                            is SelectionGroup -> {
                                                // Both groupId and each row's selectionGroupId are
                                                // set to the outer template.id, not the inner
                                                // group's own id.
                                                templateItem.copy(
                                                    groupId = template.id,
                                                    selectableTemplates = templateItem.selectableTemplates.map { selectableTemplate ->
                                                        when (selectableTemplate) {
                                                            is SelectableRow -> selectableTemplate.copy(
                                                                selectionGroupId = template.id,
                                                            )

                                                            else -> null
                                                        } as TemplateItem
                                                    },
                                                )
                                            }

                                            else -> null
                                        } as TemplateItem
                                    },
                                )
                            },
                        ) as TemplateItem,
                    )
                }

                is SelectionGroup -> {
                    // A top-level selection group stamps its own id onto each row as
                    // selectionGroupId.
                    add(
                        template.copy(
                            selectableTemplates = template.selectableTemplates.map { selectableTemplate ->
                                when (selectableTemplate) {
                                    is SelectableRow -> selectableTemplate.copy(
                                        selectionGroupId = template.id,
                                    )

                                    else -> null
                                } as TemplateItem
                            }
                        ) as TemplateItem
                    )
                }

                is Activity,
                is BulletList,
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
                is Video,
                is Toggle -> {
                    // These types pass through unchanged; only the two group types above are
                    // rewritten.
                    add(template as TemplateItem)
                }

                else -> {}
            }
        }
    }
