/*
 * Reads and writes a StreamingRatioDto whose width and height keys are both required. One float
 * adapter serves both keys. fromJson throws at once on a JSON null and throws on an absent key
 * after the object ends. toJson writes width, then height.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingRatioDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamingRatioDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "width",
        "height"
    )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "width")

    override fun fromJson(reader: JsonReader): StreamingRatioDto {
        var width: Float? = null
        var height: Float? = null

        reader.beginObject()
        // Unknown keys are skipped together with their values; a repeated width or height keeps
        // the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> width = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                1 -> height = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // If both keys are absent, the width check runs first, so the error names width.
        return StreamingRatioDto(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamingRatioDto?) {
        // A null input throws instead of producing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("width"); floatAdapter.toJson(writer, value.width)
        writer.name("height"); floatAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StreamingRatioDto").append(')')
    }
}
