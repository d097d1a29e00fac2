/*
 * Reads and writes a two-integer JSON object with required keys "from" and "to", both handled by
 * one int adapter. fromJson fills local nullable variables while scanning the keys in any order
 * and skips unknown ones. It then rejects the object if either key was absent. toJson always
 * writes "from" before "to".
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAdapterErrors

internal class LeaderboardRangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardRangeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    /**
     * One adapter serves both fields; the "from" label only names the property in Moshi's lookup
     * errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "from")

    /**
     * The capacity 41 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 19
     * for "LeaderboardRangeDto", and 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LeaderboardRangeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderboardRangeDto {
        var from: Int? = null
        var to: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, because each
                    // branch simply reassigns.
                    from = intAdapter.fromJson(reader)
                    if (from == null) {
                        throw JsonAdapterErrors.unexpectedNull("from", "from", reader)
                    }
                }
                1 -> {
                    to = intAdapter.fromJson(reader)
                    if (to == null) {
                        throw JsonAdapterErrors.unexpectedNull("to", "to", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (from == null) {
            throw JsonAdapterErrors.missingProperty("from", "from", reader)
        }
        // The checks run in this order, so an object lacking both keys is reported as missing
        // "from", not "to".
        if (to == null) {
            throw JsonAdapterErrors.missingProperty("to", "to", reader)
        }
        return LeaderboardRangeDto(
            from = from,
            to = to,
        )
    }

    override fun toJson(writer: JsonWriter, value: LeaderboardRangeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        intAdapter.toJson(writer, value.from)
        writer.name("to")
        intAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
