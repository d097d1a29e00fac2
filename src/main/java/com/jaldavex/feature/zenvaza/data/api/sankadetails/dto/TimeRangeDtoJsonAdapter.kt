/*
 * Converts TimeRangeDto to and from a JSON object using Moshi's streaming reader and writer.
 * Reading gathers the three strings into nullable locals in any key order and builds the DTO only
 * after endObject, so a missing key fails there. Writing emits id, from and to in that fixed
 * order, and refuses a null value.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeRangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeRangeDto>() {
    /**
     * Positions in this list are what selectName returns, so they must line up with the 0, 1 and 2
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "from", "to")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "id",
        )

    override fun fromJson(reader: JsonReader): TimeRangeDto {
        var id: String? = null
        var from: String? = null
        var to: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a repeated key
            // overwrites the earlier one, so the last wins, and an explicit JSON null throws at
            // once.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id", "id", reader,
                    )
                1 -> from = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "from", "from", reader,
                    )
                2 -> to = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("to", "to", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeRangeDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeRangeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact result length: 21 characters for the prefix and opening
     * parenthesis, 12 for the type name, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("TimeRangeDto")
        append(')')
    }
}
