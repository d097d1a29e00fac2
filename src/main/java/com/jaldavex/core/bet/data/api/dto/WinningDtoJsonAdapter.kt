/*
 * Converts WinningDto to and from a JSON object with one number, amount, and two strings, unit and
 * type. fromJson dispatches on the index selectName returns. It uses the double adapter for amount
 * and one shared string adapter for the other two, then checks after endObject that all three are
 * present. toJson writes them in the order amount, unit, type.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinningDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<WinningDto>() {
    /**
     * Indices follow this order (0 is amount, 1 is unit, 2 is type) and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "unit", "type")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "unit")

    /**
     * Capacity 32 is exact: 21 for the prefix, 10 for WinningDto and 1 for the bracket.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WinningDto").append(')')
    }

    override fun fromJson(reader: JsonReader): WinningDto {
        // The nullable locals mean "not seen yet". A null after the loop means the key never
        // appeared, since a JSON null that is present has already thrown.
        var amount: Double? = null
        var unit: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader,
                    )

                1 ->
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unit",
                        "unit",
                        reader,
                    )

                2 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"amount":2.5,"unit":"EUR"}, amount and unit are set but type stays null, so
        // missingProperty for type throws.
        return WinningDto(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WinningDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
