/*
 * Reads and writes ChallengePrizeDto as a JSON object with the keys image and text, using one
 * adapter per field. fromJson collects values into nullable locals while it scans keys, then
 * checks that label was set before it builds the DTO; unknown keys are skipped.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengePrizeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengePrizeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "text")
    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(ChallengePrizeDto)"

    override fun fromJson(reader: JsonReader): ChallengePrizeDto {
        var imageUrl: String? = null
        var label: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = imageUrlAdapter.fromJson(reader)
                // A text value of JSON null fails here at once with an unexpected-null error that
                // names both label and text.
                1 ->
                    label = labelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "text", reader)

                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ChallengePrizeDto(
            imageUrl = imageUrl,
            label = label ?: throw Util.missingProperty("label", "text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengePrizeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()

            name("image")
            imageUrlAdapter.toJson(this, value.imageUrl)

            name("text")
            labelAdapter.toJson(this, value.label)

            endObject()
        }
    }
}
