/*
 * Moshi adapter for TrackingEventRequest. It reads and writes an object whose only known key,
 * events, holds a list of TrackingEvent, and it hands the list to an adapter obtained from Moshi.
 * Unknown keys are skipped. The events value must be present and non-null.
 */
package com.calrirex.network.features.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackingEventRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingEventRequest>() {

    /**
     * events is index 0; any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfTrackingEventAdapter: JsonAdapter<List<TrackingEvent>> =
        moshi.adapter<List<TrackingEvent>>(Types.newParameterizedType(List::class.java,
        TrackingEvent::class.java), emptySet(), "events")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TrackingEventRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingEventRequest {
        var events: List<TrackingEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If events appears more than once, the last value wins. {"events":[]} yields
                    // an empty list.
                    events = listOfTrackingEventAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, while a missing key fails only after
                    // endObject.
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        if (events == null) {
            throw Util.missingProperty("events", "events", reader)
        }
        return TrackingEventRequest(
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackingEventRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        // Produces {"events":[...]}, with each event written by the TrackingEvent adapter that
        // Moshi supplies.
        listOfTrackingEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
