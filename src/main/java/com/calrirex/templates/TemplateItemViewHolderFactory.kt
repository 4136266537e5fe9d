/*
 * Maps an adapter view type to a new view holder for one kind of template item from the network
 * templates package. One `when` over each item class's VIEW_TYPE constant picks the holder, and
 * each holder's newInstance gets only the shared collaborators it uses out of the long parameter
 * list. The two playback-driven types, ContentRow and MediaProgress, fall back to a plain
 * binding-backed holder and a warning when no playback provider is supplied. Any view type not
 * listed is rendered by a TitleViewHolder. Every result is cast to a holder of the base
 * TemplateItem type, so callers can handle all holders alike.
 */
package com.calrirex.templates

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.calrirex.analytics.Analytics
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider
import com.calrirex.media.providers.MediaPlaybackStateProvider
import com.calrirex.network.features.templates.Activity
import com.calrirex.network.features.templates.Body
import com.calrirex.network.features.templates.BulletList
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.ButtonRow
import com.calrirex.network.features.templates.ButtonTitled
import com.calrirex.network.features.templates.Card
import com.calrirex.network.features.templates.CardNudge
import com.calrirex.network.features.templates.ChoiceChipsGroup
import com.calrirex.network.features.templates.CommentRow
import com.calrirex.network.features.templates.ContentRow
import com.calrirex.network.features.templates.CreatePrayer
import com.calrirex.network.features.templates.Daily
import com.calrirex.network.features.templates.Hero
import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.ListItem
import com.calrirex.network.features.templates.MediaProgress
import com.calrirex.network.features.templates.PostResource
import com.calrirex.network.features.templates.PrayerCard
import com.calrirex.network.features.templates.RowItem
import com.calrirex.network.features.templates.RowList
import com.calrirex.network.features.templates.SelectableRow
import com.calrirex.network.features.templates.SelectionGroup
import com.calrirex.network.features.templates.Stub
import com.calrirex.network.features.templates.Subtitle
import com.calrirex.network.features.templates.Tab
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TextBlock
import com.calrirex.network.features.templates.TimePicker
import com.calrirex.network.features.templates.Title
import com.calrirex.network.features.templates.TitleButtonHeader
import com.calrirex.network.features.templates.TitleExpandable
import com.calrirex.network.features.templates.Toggle
import com.calrirex.network.features.templates.Video
import com.calrirex.templates.activity.ActivityViewHolder
import com.calrirex.templates.body.BodyViewHolder
import com.calrirex.templates.bulletlist.BulletListViewHolder
import com.calrirex.templates.button.ButtonViewHolder
import com.calrirex.templates.buttonrow.ButtonRowViewHolder
import com.calrirex.templates.buttontitled.ButtonTitledViewHolder
import com.calrirex.templates.card.CardViewHolder
import com.calrirex.templates.cardnudge.CardNudgeViewHolder
import com.calrirex.templates.choicechipsgroup.ChoiceChipsGroupViewHolder
import com.calrirex.templates.commentrow.CommentRowViewHolder
import com.calrirex.templates.contentrow.ContentRowViewHolder
import com.calrirex.templates.createprayer.CreatePrayerViewHolder
import com.calrirex.templates.daily.DailyCardViewHolder
import com.calrirex.templates.databinding.ContentRowBinding
import com.calrirex.templates.databinding.MediaProgressBinding
import com.calrirex.templates.hero.HeroViewHolder
import com.calrirex.templates.item.ItemViewHolder
import com.calrirex.templates.listitem.ListItemViewHolder
import com.calrirex.templates.mediaprogress.MediaProgressViewHolder
import com.calrirex.templates.prayercard.PrayerCardAlertViewHolder
import com.calrirex.templates.prayercard.PrayerCardHeaderViewHolder
import com.calrirex.templates.prayercard.PrayerCardPostResourceViewHolder
import com.calrirex.templates.prayercard.PrayerCardViewHolder
import com.calrirex.templates.rowitem.RowItemViewHolder
import com.calrirex.templates.rowlist.RowListViewHolder
import com.calrirex.templates.selectablerow.SelectableRowViewHolder
import com.calrirex.templates.selectiongroup.SelectionGroupViewHolder
import com.calrirex.templates.stub.StubViewHolder
import com.calrirex.templates.subtitle.SubtitleViewHolder
import com.calrirex.templates.tab.TabViewHolder
import com.calrirex.templates.textblock.TextBlockViewHolder
import com.calrirex.templates.timepicker.TimePickerViewHolder
import com.calrirex.templates.title.TitleViewHolder
import com.calrirex.templates.titlebuttonheader.TitleButtonHeaderViewHolder
import com.calrirex.templates.titleexpandable.TitleExpandableViewHolder
import com.calrirex.templates.toggle.ToggleViewHolder
import com.calrirex.templates.video.VideoViewHolder

import timber.log.Timber

/**
 * Holds no state; each call builds a new holder from its arguments alone, and nothing is cached
 * between calls.
 */
object TemplateItemViewHolderFactory {
    /**
     * Branches are tested in order, so if two VIEW_TYPE constants ever shared a value, only the
     * first matching branch would be reached. The closing cast is unchecked: generics are erased,
     * so it never fails here and does not verify the item type. A holder only gets items of its
     * own class if the view type passed in matches the item later bound to it. Some collaborators
     * reach a single branch: analytics only Video, textSizeMultiplierProvider only TextBlock, and
     * mediaPlaybackStateProvider only ContentRow and MediaProgress.
     */
    @Suppress("ComplexMethod")
    fun createViewHolder(
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        viewType: Int,
        actionHandler: ActionHandler,
        stringProcessor: StringProcessor,
        templateItemStateProvider: TemplateItemStateProvider,
        textSizeMultiplierProvider: TextSizeMultiplierProvider,
        analytics: Analytics?,
        mediaPlaybackStateProvider: MediaPlaybackStateProvider?
    ): TemplateItemViewHolder<TemplateItem> =
        @Suppress("UNCHECKED_CAST")
        when (viewType) {
            // Activity, like Daily and Tab, receives only the parent, lifecycle owner and action
            // handler, with no string processor or item state provider.
            Activity.VIEW_TYPE -> ActivityViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler
            )
            Body.VIEW_TYPE -> BodyViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            BulletList.VIEW_TYPE -> BulletListViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            Button.VIEW_TYPE -> ButtonViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            ButtonRow.VIEW_TYPE -> ButtonRowViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            ButtonTitled.VIEW_TYPE -> ButtonTitledViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            Card.VIEW_TYPE -> CardViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            CardNudge.VIEW_TYPE -> CardNudgeViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            ChoiceChipsGroup.VIEW_TYPE -> ChoiceChipsGroupViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            // The preceding branches all take the common five-argument form; new types that need
            // processed strings and item state follow the same shape.
            CommentRow.VIEW_TYPE -> CommentRowViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            // ContentRow needs a non-null MediaPlaybackStateProvider. When it is null, a
            // warning is logged and the row is bound without playback updates.
            ContentRow.VIEW_TYPE -> {
                // The real holder is built only when a provider is present. With a null provider,
                // `?.let` yields null and the elvis branch inflates a ContentRowBinding,
                // unattached to parent, and wraps it in a generic TemplateItemViewHolder.
                mediaPlaybackStateProvider?.let { nonNullProvider ->
                    ContentRowViewHolder.newInstance(
                        parent,
                        lifecycleOwner,
                        actionHandler,
                        stringProcessor,
                        templateItemStateProvider,
                        nonNullProvider
                    )
                } ?: TemplateItemViewHolder<ContentRow>(
                    ContentRowBinding.inflate(parent.layoutInflater, parent, false).apply {
                        // The fallback sets the binding variables by hand: the action handler,
                        // string processor, state provider and lifecycle owner, i.e. the
                        // collaborators ContentRowViewHolder receives apart from the playback
                        // provider.
                        eventHandler = actionHandler
                        // `this.` is required because the binding property shares its name with
                        // the function parameter; unqualified, the name resolves to the parameter
                        // itself.
                        this.stringProcessor = stringProcessor
                        this.templateItemStateProvider = templateItemStateProvider
                        // A data binding needs a lifecycle owner before LiveData used in its
                        // expressions is observed and reflected in the views.
                        this.lifecycleOwner = lifecycleOwner
                    }
                ).also {
                    // `also` runs once after the fallback holder is built and returns it
                    // unchanged, so the warning is logged once per holder created this way, not on
                    // every bind.
                    Timber.w("required MediaPlaybackStateProvider is null")
                }
            }
            // CreatePrayer gets a string processor but no item state provider.
            CreatePrayer.VIEW_TYPE -> CreatePrayerViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor
            )
            Daily.VIEW_TYPE -> DailyCardViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler
            )
            Hero.VIEW_TYPE -> HeroViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            Item.VIEW_TYPE -> ItemViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            // ListItem, SelectableRow, Subtitle and Title share a four-argument form without the
            // item state provider.
            ListItem.VIEW_TYPE -> ListItemViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor
            )
            // Same rule as ContentRow: without a MediaPlaybackStateProvider a warning is logged
            // and the row is bound without playback updates.
            MediaProgress.VIEW_TYPE -> {
                // MediaProgressViewHolder takes only the parent, lifecycle owner and provider. Its
                // fallback binding likewise gets only the lifecycle owner.
                mediaPlaybackStateProvider?.let { nonNullProvider ->
                    MediaProgressViewHolder.newInstance(
                        parent,
                        lifecycleOwner,
                        nonNullProvider
                    )
                } ?: TemplateItemViewHolder<MediaProgress>(
                    MediaProgressBinding.inflate(parent.layoutInflater, parent, false)
                        .apply { this.lifecycleOwner = lifecycleOwner }
                ).also {
                    // The message matches the ContentRow branch, so the log alone does not tell
                    // which of the two types lacked a provider.
                    Timber.w("required MediaPlaybackStateProvider is null")
                }
            }
            // PostResource items are rendered by a prayer-card holder, so here the holder name
            // does not follow the item name.
            PostResource.VIEW_TYPE -> PrayerCardPostResourceViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            PrayerCard.VIEW_TYPE -> PrayerCardViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            // Alert and Header are nested in PrayerCard but carry their own VIEW_TYPE values, so
            // each maps to a separate holder.
            PrayerCard.Alert.VIEW_TYPE -> PrayerCardAlertViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            PrayerCard.Header.VIEW_TYPE -> PrayerCardHeaderViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            RowItem.VIEW_TYPE -> RowItemViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            RowList.VIEW_TYPE -> RowListViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            SelectableRow.VIEW_TYPE -> SelectableRowViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor
            )
            SelectionGroup.VIEW_TYPE -> SelectionGroupViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            Subtitle.VIEW_TYPE -> SubtitleViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor
            )
            Tab.VIEW_TYPE -> TabViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler
            )
            // TextBlock is the only holder given the TextSizeMultiplierProvider, alongside the
            // action handler and string processor.
            TextBlock.VIEW_TYPE -> TextBlockViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                textSizeMultiplierProvider
            )
            // TimePicker, like Stub below, gets only the parent and lifecycle owner and no action
            // handler.
            TimePicker.VIEW_TYPE -> TimePickerViewHolder.newInstance(
                parent,
                lifecycleOwner
            )
            Title.VIEW_TYPE -> TitleViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor
            )
            TitleButtonHeader.VIEW_TYPE -> TitleButtonHeaderViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            TitleExpandable.VIEW_TYPE -> TitleExpandableViewHolder
                .newInstance(
                    parent,
                    lifecycleOwner,
                    actionHandler,
                    stringProcessor,
                    templateItemStateProvider
                )
            Stub.VIEW_TYPE -> StubViewHolder
                .newInstance(
                    parent,
                    lifecycleOwner
                )
            Toggle.VIEW_TYPE -> ToggleViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider
            )
            // Video is the only holder given analytics, which may be null. Any view type not
            // matched above, including one added to the item classes without a branch here, falls
            // through to the else branch and gets a TitleViewHolder instead of an error.
            Video.VIEW_TYPE -> VideoViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor,
                templateItemStateProvider,
                analytics
            )
            else -> TitleViewHolder.newInstance(
                parent,
                lifecycleOwner,
                actionHandler,
                stringProcessor
            )
        } as TemplateItemViewHolder<TemplateItem>
}
