/*
 * Converts PresignedUrlDto to and from JSON, mapping the key recto to urlRecto and the key verso
 * to urlVerso, each through its own String adapter. Reading ignores unknown keys and requires a
 * non-null recto. It leaves urlVerso null when verso is null or absent.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PresignedUrlDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresignedUrlDto>() {
    private val options = JsonReader.Options.of("recto", "verso")
    private val urlRectoAdapter = moshi.adapter<String>(String::class.java, emptySet(), "urlRecto")
    private val urlVersoAdapter = moshi.adapter<String>(String::class.java, emptySet(), "urlVerso")

    override fun toJson(writer: JsonWriter, value: PresignedUrlDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recto")
        urlRectoAdapter.toJson(writer, value.urlRecto)
        writer.name("verso")
        urlVersoAdapter.toJson(writer, value.urlVerso)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PresignedUrlDto {
        var urlRecto: String? = null
        var urlVerso: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property and the JSON key, so a null recto is reported
                // as urlRecto with the key recto.
                0 -> urlRecto = urlRectoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("urlRecto", "recto", reader)
                // verso has no null check, and the last occurrence of a repeated key wins.
                1 -> urlVerso = urlVersoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PresignedUrlDto(
            urlRecto = urlRecto ?: throw Util.missingProperty("urlRecto", "recto", reader),
            urlVerso = urlVerso,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(PresignedUrlDto)"
}
