/*
 * Converts ContestantDto to and from a JSON object with a single "name" key. fromJson walks the
 * object's keys, reads the known one with a String adapter taken from Moshi at construction, and
 * skips all others. toJson hands the work to writeDto. Both directions throw instead of producing
 * or accepting a null.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContestantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContestantDto>() {
    /**
     * selectName returns 0 for "name" and -1 for any other key, which the when below branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toJson(
        writer: JsonWriter,
        value: ContestantDto?,
    ) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): ContestantDto {
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here; if "name" appears twice, the later value wins.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If the key never appeared, name is still null and missingProperty throws.
        return ContestantDto(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    fun writeDto(
        writer: JsonWriter,
        dto: ContestantDto?,
    ) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("name")
        nameAdapter.toJson(writer, dto.name)

        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ContestantDto").append(')')
    }
}
