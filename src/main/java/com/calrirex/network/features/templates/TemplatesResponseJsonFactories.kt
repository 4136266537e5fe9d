/*
 * Builds two Moshi polymorphic adapter factories that turn JSON objects into concrete subtypes by
 * reading their "object" field and matching its text against a fixed label table.
 * objectNameParsableFactory covers every label in templateItemFactory plus six more: Background,
 * Footer, Header, PageStyles, PageConfiguration and ScreenMetrics. Neither factory does anything
 * until it is added to a Moshi builder. Once added, Moshi uses whichever one matches the declared
 * target type. With both, an object whose label isn't in the table is read as null rather than
 * failing the whole parse.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Picks the subtype for fields declared as ObjectNameParsable by matching the "object" value
 * exactly, with no case folding or separator rewriting. So "page-styles" (hyphen) reaches
 * PageStyles but "page_styles" does not, and "date_picker" is what yields TimePicker. Moshi
 * rejects a label or class registered twice in one table with an exception when the factory is
 * built. withDefaultValue(null) applies only when reading: an object such as {"object":"unknown"}
 * becomes null. The target field must therefore be nullable, and a list of them can hold nulls.
 */
val objectNameParsableFactory: PolymorphicJsonAdapterFactory<ObjectNameParsable> = PolymorphicJsonAdapterFactory
    .of(ObjectNameParsable::class.java, "object")
    .withSubtype(Activity::class.java, "activity")
    .withSubtype(Background::class.java, "background")
    .withSubtype(Body::class.java, "body")
    .withSubtype(BulletList::class.java, "bullet_list")
    .withSubtype(Button::class.java, "button")
    .withSubtype(ButtonRow::class.java, "button_row")
    .withSubtype(ButtonTitled::class.java, "button_titled")
    .withSubtype(Card::class.java, "card")
    .withSubtype(CardNudge::class.java, "card_nudge")
    .withSubtype(ChoiceChipsGroup::class.java, "choice_chips_group")
    .withSubtype(CommentRow::class.java, "comment_row")
    .withSubtype(ContentRow::class.java, "content_row")
    .withSubtype(CreatePrayer::class.java, "create_prayer")
    .withSubtype(Daily::class.java, "daily")
    .withSubtype(Footer::class.java, "footer")
    .withSubtype(Header::class.java, "header")
    .withSubtype(Hero::class.java, "hero")
    .withSubtype(Item::class.java, "item")
    .withSubtype(ListItem::class.java, "list_item")
    .withSubtype(MediaProgress::class.java, "media_progress")
    .withSubtype(PageStyles::class.java, "page-styles")
    .withSubtype(PageConfiguration::class.java, "page_configuration")
    .withSubtype(PostResource::class.java, "post_resource")
    .withSubtype(PrayerCard::class.java, "prayer_card")
    .withSubtype(PrayerCard.Alert::class.java, "alert")
    .withSubtype(PrayerCard.Header::class.java, "card_header")
    .withSubtype(RowItem::class.java, "row_item")
    .withSubtype(RowList::class.java, "row_list")
    .withSubtype(ScreenMetrics::class.java, "screen_metrics")
    .withSubtype(SelectionGroup::class.java, "selection_group")
    .withSubtype(SelectableRow::class.java, "selectable_row")
    .withSubtype(Subtitle::class.java, "subtitle")
    .withSubtype(Tab::class.java, "tab")
    .withSubtype(TextBlock::class.java, "text_block")
    .withSubtype(TimePicker::class.java, "date_picker")
    .withSubtype(Title::class.java, "title")
    .withSubtype(TitleButtonHeader::class.java, "title_button_header")
    .withSubtype(TitleExpandable::class.java, "title_expandable")
    .withSubtype(Toggle::class.java, "toggle")
    .withSubtype(Video::class.java, "video")
    .withDefaultValue(null)

/**
 * Does the same matching for fields declared as TemplateItem, using the same label spellings as
 * objectNameParsableFactory. This table leaves out the six page-level labels, so "header",
 * "footer", "background", "page-styles", "page_configuration" and "screen_metrics" fall through to
 * the null default here. For example, {"object":"footer"} read as a TemplateItem becomes null,
 * while the same object read as ObjectNameParsable becomes Footer. A new subtype meant for both
 * positions has to be registered in both tables.
 */
val templateItemFactory: PolymorphicJsonAdapterFactory<TemplateItem> = PolymorphicJsonAdapterFactory
    .of(TemplateItem::class.java, "object")
    .withSubtype(Activity::class.java, "activity")
    .withSubtype(Body::class.java, "body")
    .withSubtype(BulletList::class.java, "bullet_list")
    .withSubtype(Button::class.java, "button")
    .withSubtype(ButtonRow::class.java, "button_row")
    .withSubtype(ButtonTitled::class.java, "button_titled")
    .withSubtype(Card::class.java, "card")
    .withSubtype(CardNudge::class.java, "card_nudge")
    .withSubtype(ChoiceChipsGroup::class.java, "choice_chips_group")
    .withSubtype(CommentRow::class.java, "comment_row")
    .withSubtype(ContentRow::class.java, "content_row")
    .withSubtype(CreatePrayer::class.java, "create_prayer")
    .withSubtype(Daily::class.java, "daily")
    .withSubtype(Hero::class.java, "hero")
    .withSubtype(Item::class.java, "item")
    .withSubtype(ListItem::class.java, "list_item")
    .withSubtype(MediaProgress::class.java, "media_progress")
    .withSubtype(PostResource::class.java, "post_resource")
    .withSubtype(PrayerCard::class.java, "prayer_card")
    .withSubtype(PrayerCard.Alert::class.java, "alert")
    .withSubtype(PrayerCard.Header::class.java, "card_header")
    .withSubtype(RowItem::class.java, "row_item")
    .withSubtype(RowList::class.java, "row_list")
    .withSubtype(SelectableRow::class.java, "selectable_row")
    .withSubtype(SelectionGroup::class.java, "selection_group")
    .withSubtype(Subtitle::class.java, "subtitle")
    .withSubtype(Tab::class.java, "tab")
    .withSubtype(TextBlock::class.java, "text_block")
    .withSubtype(TimePicker::class.java, "date_picker")
    .withSubtype(Title::class.java, "title")
    .withSubtype(TitleButtonHeader::class.java, "title_button_header")
    .withSubtype(TitleExpandable::class.java, "title_expandable")
    .withSubtype(Toggle::class.java, "toggle")
    .withSubtype(Video::class.java, "video")
    .withDefaultValue(null)
