/*
 * Converts between a JSON object with "bet" and "display" keys and BetWithMetagameDto using Moshi,
 * and hands each value to the adapter the supplied Moshi provides for its type. Neither property
 * has a default, so fromJson always calls the constructor directly and needs no mask or cached
 * constructor.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BetWithMetagameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetWithMetagameDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bet", "display")


    private val betAdapter: JsonAdapter<BetResponseDto> = moshi.adapter(BetResponseDto::class.java, emptySet(), "bet")


    private val displayAdapter: JsonAdapter<ElvaLixDto?> = moshi.adapter(ElvaLixDto::class.java, emptySet(), "display")


    override fun toString(): String {
        // The capacity 40 equals the length of the result: 21 for the prefix, 18 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("BetWithMetagameDto").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BetWithMetagameDto? {
        var bet: BetResponseDto? = null
        var display: ElvaLixDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // bet is required: an explicit null throws unexpectedNull here, and a missing
                    // key throws missingProperty after the loop. display stays null when it is
                    // absent or null.
                    bet = betAdapter.fromJson(reader)
                    if (bet == null) {
                        throw unexpectedNull("bet", "bet", reader)
                    }
                }
                1 -> display = displayAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BetWithMetagameDto(
                bet = bet ?: throw missingProperty("bet", "bet", reader),
                display = display
        )
    }

    /**
     * A null DTO throws at once, so callers that need null support must wrap this adapter with
     * nullSafe(). Both keys are always passed to the writer, and a null display is handed to its
     * adapter as null.
     */
    override fun toJson(writer: JsonWriter, value: BetWithMetagameDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bet")
        betAdapter.toJson(writer, value.bet)
        writer.name("display")
        displayAdapter.toJson(writer, value.display)
        writer.endObject()
    }
}
