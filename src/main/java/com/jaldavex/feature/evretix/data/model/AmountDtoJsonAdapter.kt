/*
 * Converts AmountDto to and from a JSON object with a numeric value key and a string unit key,
 * taking a Double adapter and a String adapter from Moshi. fromJson reads the keys in any order
 * and skips unknown ones. It requires both known keys to be present and non-null. toJson writes
 * value, then unit.
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AmountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AmountDto>() {
    /**
     * Index 0 maps to value and index 1 to unit in the when below; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "value",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "unit",
    )

    override fun fromJson(reader: JsonReader): AmountDto {
        var value__: Double? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value__ = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "value__",
                    "value",
                    reader,
                )
                1 -> unit = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "unit",
                    "unit",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with value 2.5, unit m and an extra key x gives AmountDto(2.5,
        // m), while leaving out unit throws here.
        return AmountDto(
            value = value__ ?: throw missingProperty("value__", "value", reader),
            unit = unit ?: throw missingProperty("unit", "unit", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AmountDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AmountDto").append(')')
    }
}
