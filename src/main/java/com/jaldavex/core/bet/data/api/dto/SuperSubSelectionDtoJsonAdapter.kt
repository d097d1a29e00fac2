/*
 * Converts SuperSubSelectionDto to and from a JSON object holding two required strings, status and
 * mode. fromJson matches each name against the options table, keeps the values in locals and
 * builds the DTO only after endObject. toJson writes both names in a fixed order. A single string
 * adapter taken from Moshi serves both fields.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuperSubSelectionDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<SuperSubSelectionDto>() {
    /**
     * A name's position in this list is the index selectName returns: 0 is status and 1 is mode.
     * Reordering the list means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "mode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SuperSubSelectionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SuperSubSelectionDto {
        var status: String? = null
        var mode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )

                1 ->
                    mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mode",
                        "mode",
                        reader,
                    )

                -1 -> {
                    // An unknown name needs both calls: skipName drops the name and skipValue
                    // drops its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the later value wins. A key absent from the object throws here instead
        // of returning a half-filled DTO.
        return SuperSubSelectionDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SuperSubSelectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.endObject()
    }
}
