/*
 * Converts ChallengeMelsaTraDto to and from a JSON object with the keys id and instance_id, and
 * reads and writes both through one shared String adapter. Reading walks the object once and keeps
 * the latest value for each matched key. It builds the DTO only after endObject, so a key that
 * never appeared is reported by name. Writing rejects a null DTO, so nullable use needs nullSafe()
 * around this adapter.
 */
package com.jaldavex.feature.challenge.data.api.melsatra.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeMelsaTraDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeMelsaTraDto>() {
    /**
     * The option order fixes the indexes that selectName returns: 0 for id, 1 for instance_id and
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "instance_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            /* type = */String::class.java,
            /* annotations = */emptySet(),
            /* fieldName = */"identifier",
        )

    override fun toJson(writer: JsonWriter, value: ChallengeMelsaTraDto?) {
        write(writer, value)
    }

    override fun fromJson(reader: JsonReader): ChallengeMelsaTraDto {
        var _identifier: String? = null
        var _challengeIdentifier: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A duplicate key overwrites the earlier value, and a JSON null throws at once
                    // rather than being treated as missing.
                    _identifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identifier", "id", reader)
                }

                1 -> {
                    _challengeIdentifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("challengeIdentifier", "instance_id", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Example: {"id":"a","x":1,"instance_id":"b"} skips x and its value and yields
                    // a DTO with a and b.
                    reader.skipValue()
                    continue@loop
                }
            }
        }
        reader.endObject()
        return ChallengeMelsaTraDto(
            identifier = _identifier ?: throw Util.missingProperty("identifier", "id", reader),
            challengeIdentifier = _challengeIdentifier
                ?: throw Util.missingProperty("challengeIdentifier", "instance_id", reader)
        )
    }

    fun write(writer: JsonWriter, dto: ChallengeMelsaTraDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, dto.identifier)
        writer.name("instance_id")
        stringAdapter.toJson(writer, dto.challengeIdentifier)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 44) {
            append("GeneratedJsonAdapter(").append("ChallengeMelsaTraDto").append(')')
        }
}
