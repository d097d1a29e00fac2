/*
 * Converts a SportDto to and from a JSON object with one string key, "sportLabel". Reading skips
 * any other keys and throws when the label is null or absent.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SportDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SportDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sportLabel",
    )

    private val sportLabelAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sportLabel",
    )

    override fun fromJson(reader: JsonReader): SportDto {
        var sportLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, whereas a missing key is caught only after the
                    // loop, by missingProperty.
                    sportLabel = sportLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sportLabel",
                        "sportLabel",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SportDto(
            sportLabel = sportLabel ?: throw Util.missingProperty(
                "sportLabel",
                "sportLabel",
                reader,
            ),
        )
    }

    /**
     * Writing a null DTO throws; callers that need null must use the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value: SportDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sportLabel")
        sportLabelAdapter.toJson(writer, value.sportLabel)
        writer.endObject()
    }

    /**
     * The capacity of 30 equals the output length: 21 characters for "GeneratedJsonAdapter(", 8
     * for "SportDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SportDto").append(')')
    }
}
