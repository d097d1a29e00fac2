/*
 * Converts BrisaVanSelectionDto to and from a JSON object with three string keys, and one shared
 * String adapter reads and writes all three values. fromJson accepts the keys in any order and
 * ignores extra keys. It fails if any of the three is null or absent. writeDto, reached through
 * toJson, emits the keys in the fixed order selection_id, match_id, market_id.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrisaVanSelectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrisaVanSelectionDto>() {
    /**
     * Positions here are the indices selectName returns, so they must match the when branches in
     * fromJson: 0 selection_id, 1 match_id, 2 market_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selection_id",
        "match_id",
        "market_id"
    )

    /**
     * Serves all three fields; the label passed at lookup is only the first field's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "selectionId"
    )

    override fun toJson(writer: JsonWriter, value: BrisaVanSelectionDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): BrisaVanSelectionDto {
        var selectionId: String? = null
        var matchId: String? = null
        var marketId: String? = null

        reader.beginObject()
        // Example: {"market_id":"m","x":5,"selection_id":"s","match_id":"g"} sets marketId, skips
        // x, then sets the other two, so the order of keys in the input does not matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails at once with the wire key and the reader path, without
                    // waiting for the checks after the loop; a repeated key overwrites the earlier
                    // value.
                    selectionId = stringAdapter.fromJson(reader)
                    if (selectionId == null) {
                        throw Util.unexpectedNull(
                            "selectionId",
                            "selection_id",
                            reader
                        )
                    }
                }
                1 -> {
                    matchId = stringAdapter.fromJson(reader)
                    if (matchId == null) {
                        throw Util.unexpectedNull(
                            "matchId",
                            "match_id",
                            reader
                        )
                    }
                }
                2 -> {
                    marketId = stringAdapter.fromJson(reader)
                    if (marketId == null) {
                        throw Util.unexpectedNull(
                            "marketId",
                            "market_id",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // Checked only after endObject, so a missing key is reported once the whole object has
        // been read; if several are missing, the first in this order is the one reported.
        if (selectionId == null) throw Util.missingProperty(
            "selectionId",
            "selection_id",
            reader
        )
        if (matchId == null) throw Util.missingProperty(
            "matchId",
            "match_id",
            reader
        )
        if (marketId == null) throw Util.missingProperty(
            "marketId",
            "market_id",
            reader
        )

        return BrisaVanSelectionDto(
            selectionId = selectionId,
            matchId = matchId,
            marketId = marketId
        )
    }

    fun writeDto(writer: JsonWriter, dto: BrisaVanSelectionDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("selection_id")
        stringAdapter.toJson(writer, dto.selectionId)

        writer.name("match_id")
        stringAdapter.toJson(writer, dto.matchId)

        writer.name("market_id")
        stringAdapter.toJson(writer, dto.marketId)

        writer.endObject()
    }

    /**
     * Capacity 44 is 21 for the prefix, 22 for "BrisaVanSelectionDto" and 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BrisaVanSelectionDto").append(')')
    }
}
