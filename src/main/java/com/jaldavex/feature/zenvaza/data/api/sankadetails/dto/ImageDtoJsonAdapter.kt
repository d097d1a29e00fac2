/*
 * Converts ImageDto to and from a JSON object with optional string keys medium and large. Unlike
 * the other adapters here, fromJson has no required checks, so a missing key or a JSON null just
 * leaves that field null.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("medium", "large")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "medium")

    override fun fromJson(reader: JsonReader): ImageDto {
        reader.beginObject()
        var medium_: String? = null
        var large_: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> medium_ = stringAdapter.fromJson(reader)
                1 -> large_ = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty object {} yields ImageDto(null, null) without error, and for a repeated key the
        // last value read wins.
        return ImageDto(medium_, large_)
    }

    override fun toJson(writer: JsonWriter, value: ImageDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("medium")
        // A null field goes to the shared String adapter, and whether its name then appears in the
        // output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.medium)
        writer.name("large")
        stringAdapter.toJson(writer, value.large)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageDto)"
}
