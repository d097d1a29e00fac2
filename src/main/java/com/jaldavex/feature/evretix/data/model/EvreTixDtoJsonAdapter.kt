/*
 * Converts EvreTixDto to and from a JSON object with the keys id, bet and adjustment, where id
 * feeds the approvalId property. Each nested object is handed to the adapter Moshi returned for
 * its type, which reads from the same reader position. fromJson accepts the keys in any order and
 * throws if any of the three is missing or null. toJson writes them back as id, bet, adjustment.
 */
package com.jaldavex.feature.evretix.data.model

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class EvreTixDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EvreTixDto>() {
    /**
     * Indices 0, 1 and 2 follow this list and must stay in step with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bet", "adjustment")

    private val approvalIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "approvalId",
    )

    private val betAdapter: JsonAdapter<BetResponseDto> = moshi.adapter(
        BetResponseDto::class.java,
        emptySet(),
        "bet",
    )

    private val adjustmentAdapter: JsonAdapter<AdjustmentDto> = moshi.adapter(
        AdjustmentDto::class.java,
        emptySet(),
        "adjustment",
    )

    override fun fromJson(reader: JsonReader): EvreTixDto {
        var approvalId: String? = null
        var bet: BetResponseDto? = null
        var adjustment: AdjustmentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both sides of the rename: approvalId for the property and id for the
                // JSON key.
                0 -> approvalId = approvalIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "approvalId",
                    "id",
                    reader,
                )
                1 -> bet = betAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "bet",
                    "bet",
                    reader,
                )
                // An exception thrown by the nested adapter is not caught here, so it ends the
                // whole parse.
                2 -> adjustment = adjustmentAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "adjustment",
                    "adjustment",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are discarded, so a round trip through this adapter drops them.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With id and adjustment present but no bet key, the loop ends normally and the throw for
        // bet fires here.
        return EvreTixDto(
            approvalId = approvalId ?: throw missingProperty(
                "approvalId",
                "id",
                reader,
            ),
            bet = bet ?: throw missingProperty("bet", "bet", reader),
            adjustment = adjustment ?: throw missingProperty(
                "adjustment",
                "adjustment",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EvreTixDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        approvalIdAdapter.toJson(writer, value.approvalId)
        writer.name("bet")
        betAdapter.toJson(writer, value.bet)
        writer.name("adjustment")
        adjustmentAdapter.toJson(writer, value.adjustment)
        writer.endObject()
    }

    /**
     * The capacity of 40 is 21 for the prefix, 18 for "EvreTixDto" and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EvreTixDto").append(')')
    }
}
