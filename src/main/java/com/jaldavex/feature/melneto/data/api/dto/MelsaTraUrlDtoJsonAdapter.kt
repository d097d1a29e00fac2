/*
 * Reads and writes MelsaTraUrlDto as a JSON object with the single key view_url, and hands the
 * string itself to a Moshi String adapter. Parsing collects the value while it scans names, then
 * builds the object only after the loop and endObject.
 */
package com.jaldavex.feature.melneto.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelsaTraUrlDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MelsaTraUrlDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("view_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): MelsaTraUrlDto {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while a key that never appears fails only later
                // through missingProperty.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "view_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // extra fields are ignored, not rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With duplicate view_url keys the last one wins, since each match overwrites url.
        return MelsaTraUrlDto(
            url = url ?: throw Util.missingProperty("url", "view_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MelsaTraUrlDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("view_url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("MelsaTraUrlDto").append(')')
        }
    }
}
