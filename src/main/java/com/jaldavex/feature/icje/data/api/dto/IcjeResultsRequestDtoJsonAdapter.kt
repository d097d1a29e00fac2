/*
 * Moshi adapter mapping IcjeResultsRequestDto to and from a JSON object with one required integer
 * field, score, and skipping any other keys when reading.
 */
package com.jaldavex.feature.icje.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

internal class IcjeResultsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IcjeResultsRequestDto>() {
    /**
     * selectName returns 0 for the score key and -1 for any unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

    override fun fromJson(reader: JsonReader): com.jaldavex.feature.icje.data.api.dto.IcjeResultsRequestDto? {
        var score: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for score throws instead of being stored, and if score
                // appears twice the later value wins.
                0 -> score = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("score", "score", reader)
                -1 -> {
                    // Both the name and the value must be skipped so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.jaldavex.feature.icje.data.api.dto.IcjeResultsRequestDto(
            score = score ?: throw JsonErrors.missingProperty("score", "score", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.jaldavex.feature.icje.data.api.dto.IcjeResultsRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("IcjeResultsRequestDto").append(')')
    }
}
