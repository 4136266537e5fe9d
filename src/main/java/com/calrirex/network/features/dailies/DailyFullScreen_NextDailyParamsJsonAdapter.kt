package com.calrirex.network.features.dailies

import com.calrirex.network.features.dailies.DailyFullScreen.NextDailyParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Sections (in order):
 *   1. State fields
 *   2. Core functions (fromJson / toJson)
 *
 * State:
 *   - options: JsonReader.Options
 *   - nullableStringAdapter: [Moshi] adapter shared by both fields.
 *
 * Core:
 *   - fromJson: walks the wire storing values in locals; skips unknown
 *     names; passes the values to the primary constructor.
 *   - toJson: writes `id` / `request_data`.
 */
class DailyFullScreen_NextDailyParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NextDailyParams>() {
    // ─── 1. State ────────────────────────────────────────────────────────────

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "request_data",
        )

    /**
     * One adapter serves both fields. The "id" label appears in errors for request_data as well.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    // ─── 2. Core functions ───────────────────────────────────────────────────

    override fun toString(): String = "GeneratedJsonAdapter(DailyFullScreen.NextDailyParams)"

    /**
     * Both fields are nullable and have no defaults, so a missing key and an explicit null both
     * produce null. No mask is needed.
     */
    override fun fromJson(reader: JsonReader): NextDailyParams {
        var id: String? = null
        var requestData: String? = null

        // ── Walk the wire ──────────────────────────────────────────────────
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips unknown keys together with their values so parsing continues with the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // A repeated key keeps its last value.
                    requestData = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // ── Build the result ───────────────────────────────────────────────
        return NextDailyParams(id, requestData)
    }

    override fun toJson(
        writer: JsonWriter,
        `value`: NextDailyParams?,
    ) {
        if (value == null) {
            // A null top-level value is refused here. Use nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("request_data")
        // requestDataRaw is written under request_data, the same key fromJson reads into the
        // second constructor argument.
        nullableStringAdapter.toJson(writer, value.requestDataRaw)
        writer.endObject()
    }
}
