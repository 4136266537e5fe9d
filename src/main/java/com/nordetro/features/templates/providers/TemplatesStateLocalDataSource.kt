/*
 * Derives an observable state for a template item from a local device source chosen by the item's
 * local state configuration. The source is either whether a calendar reminder is scheduled or
 * whether media is playing. getTemplateItemState starts a liveData builder, and
 * emitNewTemplateItemState picks the source from the configuration's stateDataSource. That
 * source's boolean is then mapped through the configuration's StateTransition. emitSource forwards
 * each mapped value, so the result keeps updating as the source changes.
 */
package com.nordetro.features.templates.providers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.calrirex.network.features.templates.LocalStateConfiguration
import com.calrirex.network.features.templates.LocalStateConfiguration.StateDataSource
import com.calrirex.network.features.templates.LocalStateConfiguration.StateTransition
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplateItemState
import com.nordetro.features.media.providers.MediaPlaybackStateDataSource
import com.nordetro.features.media.providers.MediaPlaybackStateLocalDataSource
import com.nordetro.features.reminders.providers.CalendarReminderDataSource
import com.nordetro.features.reminders.providers.CalendarReminderLocalDataSource

class TemplatesStateLocalDataSource(
    private val context: Context,
    private val calendarReminderDataSource: CalendarReminderDataSource = CalendarReminderLocalDataSource(context),
    private val mediaPlaybackStateDataSource: MediaPlaybackStateDataSource = MediaPlaybackStateLocalDataSource(context)
): TemplatesStateDataSource {

    /**
     * When the item has no local state configuration, the builder block ends without emitting, so
     * observers of this LiveData never receive a value.
     */
    override fun getTemplateItemState(item: TemplateItem): LiveData<TemplateItemState> = liveData {
        item.localStateConfiguration?.let {
            val newState = emitNewTemplateItemState(it)
            emitSource(newState)
        }
    }

    /**
     * The reminder is looked up by the configuration's stateId, and each scheduled flag becomes a
     * state through the transition.
     */
    private fun createTemplateItemStateFromCalendarDataSource(
        reminderId: String,
        transition: StateTransition
    ): LiveData<TemplateItemState> = calendarReminderDataSource.isScheduled(reminderId).map { isScheduled ->
        transition.toTemplateItemState(isScheduled)
    }

    private fun createTemplateItemStateFromMediaPlayerDataSource(
        mediaId: String,
        transition: StateTransition
    ): LiveData<TemplateItemState> = mediaPlaybackStateDataSource.isPlaying().map { isPlaying ->
        transition.toTemplateItemState(isPlaying)
    }

    private fun emitNewTemplateItemState(configuration: LocalStateConfiguration): LiveData<TemplateItemState> {
        // Because this when is used as an expression with no else branch, it must cover every
        // StateDataSource entry, so adding an entry needs a branch here.
        return when (configuration.stateDataSource) {
            StateDataSource.CALENDAR -> createTemplateItemStateFromCalendarDataSource(
                configuration.stateId,
                configuration.stateTransition
            )
            StateDataSource.MEDIA_PLAYER -> createTemplateItemStateFromMediaPlayerDataSource(
                configuration.stateId,
                configuration.stateTransition
            )
        }
    }
}
