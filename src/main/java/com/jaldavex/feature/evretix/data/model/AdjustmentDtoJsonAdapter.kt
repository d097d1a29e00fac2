/*
 * Converts AdjustmentDto to and from a JSON object with the keys amount and new_winnings, using
 * one AmountDto adapter from Moshi for both. fromJson fills two nullable locals in a single pass
 * and builds the object only after the closing brace. toJson always writes amount, then
 * new_winnings.
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AdjustmentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdjustmentDto>() {
    /**
     * selectName returns the index in this list, so 0 is amount, 1 is new_winnings and -1 is any
     * other key; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "new_winnings")

    private val amountAdapter: JsonAdapter<AmountDto> = moshi.adapter(
        AmountDto::class.java,
        emptySet(),
        "amount",
    )

    override fun fromJson(reader: JsonReader): AdjustmentDto {
        var amount: AmountDto? = null
        var winnings: AmountDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; a JSON null throws at once instead
                // of being left unset.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "amount",
                    "amount",
                    reader,
                )
                1 -> winnings = amountAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "winnings",
                    "new_winnings",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported with both its Kotlin and JSON names, for example
        // winnings and new_winnings.
        return AdjustmentDto(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            winnings = winnings ?: throw missingProperty("winnings", "new_winnings", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdjustmentDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("new_winnings")
        amountAdapter.toJson(writer, value.winnings)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AdjustmentDto").append(')')
    }
}
