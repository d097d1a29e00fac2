/*
 * Converts a ReferralCodeValidityDto to and from a JSON object whose single key is
 * "isLimitReached". Reading walks the object's names, decodes a matching value through a boolean
 * adapter obtained from Moshi, and skips every other name along with its value. Writing emits the
 * same key. A JSON null or an absent key makes reading throw instead of defaulting to false.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReferralCodeValidityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReferralCodeValidityDto>() {
    /**
     * Index 0 is what selectName returns for "isLimitReached", and the when branch below relies on
     * that; adding a key means adding a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isLimitReached",
    )

    private val isLimitReachedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isLimitReached",
    )

    override fun fromJson(reader: JsonReader): ReferralCodeValidityDto {
        var isLimitReached: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isLimitReached = isLimitReachedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLimitReached",
                        "isLimitReached",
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
        // This check runs only after endObject, so a missing key fails once the whole object has
        // been consumed; a repeated key keeps its last value.
        return ReferralCodeValidityDto(
            isLimitReached = isLimitReached ?: throw Util.missingProperty(
                "isLimitReached",
                "isLimitReached",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralCodeValidityDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLimitReached")
        isLimitReachedAdapter.toJson(writer, value.isLimitReached)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReferralCodeValidityDto").append(')')
    }
}
