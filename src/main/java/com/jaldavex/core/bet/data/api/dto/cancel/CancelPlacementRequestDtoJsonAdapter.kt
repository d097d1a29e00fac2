/*
 * Reads and writes CancelPlacementRequestDto as a JSON object whose single required key is
 * "betId", using a Moshi String adapter. fromJson rejects both an explicit null and a missing key
 * with Moshi's standard errors. writeDto writes the key every time.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CancelPlacementRequestDtoJsonAdapter internal constructor(moshi: Moshi) :
    JsonAdapter<CancelPlacementRequestDto>() {
    /**
     * Options to be used when reading JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betId")

    /**
     * Adapters to be used when writing or reading JSON.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "betId",
    )

    override fun fromJson(reader: JsonReader): CancelPlacementRequestDto {
        // Kept nullable so the code can tell after the loop whether "betId" was seen.
        var localBetId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Example: {"betId": null} fails here at once, and the error names both the
                // property and the JSON key.
                0 -> localBetId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("betId", "betId", reader)
            }
        }
        reader.endObject()

        // Reached with null only when no "betId" key appeared, as for {} or an object holding only
        // unknown keys.
        return CancelPlacementRequestDto(
            betId = localBetId ?: throw Util.missingProperty("betId", "betId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelPlacementRequestDto?) = writeDto(writer, value)

    fun writeDto(writer: JsonWriter, dto: CancelPlacementRequestDto?) {
        // Null values are rejected, so callers wrap the adapter with nullSafe() to write them.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, dto.betId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 47 fits the 21-character prefix, the 25-character class name and the closing
        // parenthesis.
        return buildString(capacity = 47) {
            append("GeneratedJsonAdapter(")
            append("CancelPlacementRequestDto")
            append(')')
        }
    }
}
