/*
 * Reads and writes SystemInfoDto as a JSON object with the required string fields reference and
 * name. Parsing loops over the object's names, assigns matches to locals and ignores unknown
 * names. It checks for missing fields only once the object is closed. Writing emits reference,
 * then name.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemInfoDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<SystemInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reference", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reference")

    /**
     * Capacity 35 fits the result exactly: 21 characters of prefix, 13 of the class name and one
     * closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SystemInfoDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SystemInfoDto {
        var reference: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once through unexpectedNull, so null never
                // reaches the missing-property check below.
                0 ->
                    reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reference",
                        "reference",
                        reader,
                    )

                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SystemInfoDto(
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemInfoDto?) {
        // A null DTO throws here, so callers that must write null need to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
