/*
 * Converts NationalityDto to and from a JSON object whose wording key holds countryName and whose
 * country_code key holds countryCode. fromJson collects both strings in any order, skips keys it
 * does not know, and builds the DTO only after the closing brace. toJson emits wording, then
 * country_code. Both fields are required and non-null in each direction.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NationalityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NationalityDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wording", "country_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "countryName")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NationalityDto").append(')') }

    override fun fromJson(reader: JsonReader): NationalityDto {
        var countryName: String? = null
        var countryCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; skipping both the name and its
            // value leaves the reader at the next key.
            when (reader.selectName(options)) {
                0 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
                        "wording", reader)

                1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                        "country_code", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with both locals null and throws for countryName first,
        // since it is checked before countryCode.
        var result = NationalityDto(
            countryName = countryName ?: throw Util.missingProperty("countryName", "wording",
                    reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
                    reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: NationalityDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wording")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
}
