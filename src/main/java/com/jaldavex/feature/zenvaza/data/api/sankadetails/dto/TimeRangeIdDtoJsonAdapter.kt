/*
 * Reads and writes TimeRangeIdDto as a one-key JSON object whose key time_range_id maps to the
 * Kotlin property id. Reading skips any other key, throws on an explicit null, and throws after
 * endObject if the key never appeared; writing refuses a null value.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeRangeIdDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeRangeIdDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time_range_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "id",
        )

    override fun fromJson(reader: JsonReader): TimeRangeIdDto {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both names, the property id and the JSON key time_range_id,
                // so a failure can be traced in either form.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id", "time_range_id", reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeRangeIdDto(
            id = id ?: throw Util.missingProperty("id", "time_range_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeRangeIdDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time_range_id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the result length: 21 prefix characters, 14 for the type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("TimeRangeIdDto")
        append(')')
    }
}
