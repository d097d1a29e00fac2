/*
 * Converts SessionActivityDto to and from a JSON object whose only known key is remaining_time.
 * Reading walks the object once, keeps the last remaining_time value and skips all other keys,
 * then builds the DTO after the object ends; writing always emits that one key.
 */
package com.jaldavex.feature.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SessionActivityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SessionActivityDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remaining_time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "remainingTime")

    public override fun toString(): String =
            buildString(40) {
                append("GeneratedJsonAdapter(").append("SessionActivityDto").append(')')
            }

    public override fun fromJson(reader: JsonReader): SessionActivityDto {
        var remainingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, naming both the property and the JSON key; a
                // repeated key overwrites the earlier value.
                0 -> remainingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingTime", "remaining_time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves remainingTime null and fails here, only after the whole object has
        // been consumed; for example {"x":1} throws a missing-property error.
        return SessionActivityDto(
                remainingTime = remainingTime ?: throw Util.missingProperty("remainingTime", "remaining_time",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SessionActivityDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining_time")
        intAdapter.toJson(writer, value.remainingTime)
        writer.endObject()
    }
}
