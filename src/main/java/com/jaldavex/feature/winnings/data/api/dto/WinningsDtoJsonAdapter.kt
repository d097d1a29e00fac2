/*
 * Converts WinningsDto to and from JSON using the same read-then-build pattern as the display
 * adapter. Here only bets is required. A null or absent total_winnings or display simply stays
 * null. Nested bets and display objects are parsed by the adapters Moshi supplies for their types.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WinningsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WinningsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "total_winnings",
            "bets",
            "display",
        )

    /**
     * javaObjectType selects the boxed Double, so a JSON null can come back as null instead of
     * failing as a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalWinnings",
        )

    /**
     * A parameterized List<BetResponseDto> type lets Moshi find an element adapter for each bet.
     */
    private val betsAdapter: JsonAdapter<List<BetResponseDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BetResponseDto::class.java),
            emptySet(),
            "bets",
        )

    private val nullableDisplayDtoAdapter: JsonAdapter<WinningsDisplayDto?> =
        moshi.adapter(
            WinningsDisplayDto::class.java,
            emptySet(),
            "display",
        )

    override fun fromJson(reader: JsonReader): WinningsDto {
        var totalWinnings: Double? = null
        var bets: List<BetResponseDto>? = null
        var display: WinningsDisplayDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so both an explicit null and an absent key leave
                // totalWinnings null.
                0 -> totalWinnings = nullableDoubleAdapter.fromJson(reader)
                1 ->
                    bets =
                        betsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bets", "bets", reader)
                2 -> display = nullableDisplayDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"bets":[]} yields a null total, an empty list and a null display, while
        // {"total_winnings":5.0} throws missingProperty for bets.
        return WinningsDto(
            totalWinnings = totalWinnings,
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            display = display,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WinningsDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is named unconditionally, so a null total or display is handed to its adapter
        // and the writer decides how the null appears.
        writer.name("total_winnings")
        nullableDoubleAdapter.toJson(writer, value.totalWinnings)
        writer.name("bets")
        betsAdapter.toJson(writer, value.bets)
        writer.name("display")
        nullableDisplayDtoAdapter.toJson(writer, value.display)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("WinningsDto").append(')')
        }
}
