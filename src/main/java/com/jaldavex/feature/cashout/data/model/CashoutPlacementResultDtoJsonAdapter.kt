/*
 * Parses and writes CashoutPlacementResultDto, requiring only the result code. fromJson reads keys
 * in any order into locals, skips unknown ones, and builds the DTO after endObject. toJson writes
 * the three keys back under the same JSON names, so maximalAmount round-trips through
 * reofferNewAmount.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CashoutPlacementResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutPlacementResultDto>() {
    /**
     * Indices 0, 1 and 2 in fromJson follow this order. maximalAmount is the wire name of
     * reofferNewAmount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "detailedResult",
        "maximalAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "result")

    /**
     * The boxed Integer and Double adapters let detailedResult and maximalAmount accept a JSON
     * null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "detailedResult")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "reofferNewAmount")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CashoutPlacementResultDto {
        reader.beginObject()
        var result: Int? = null
        var detailedResult: Int? = null
        var reofferNewAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result is rejected at once. A missing result is rejected when the DTO is
                // built.
                0 -> result = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                1 -> detailedResult = integerAdapter.fromJson(reader)
                2 -> reofferNewAmount = doubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"result": 0}, the DTO gets result 0 and both optional fields null. An empty object
        // {} throws missingProperty.
        return CashoutPlacementResultDto(
                result = result ?: throw
                        Util.missingProperty("result", "result", reader),
                detailedResult = detailedResult,
                reofferNewAmount = reofferNewAmount
        )
    }

    @Suppress("DEPRECATION")
    public override fun toJson(writer: JsonWriter, value_: CashoutPlacementResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        intAdapter.toJson(writer, value_.result)
        writer.name("detailedResult")
        integerAdapter.toJson(writer, value_.detailedResult)
        // The value is written under maximalAmount, not the property name, so the output matches
        // the key fromJson expects.
        writer.name("maximalAmount")
        doubleAdapter.toJson(writer, value_.reofferNewAmount)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length of GeneratedJsonAdapter(CashoutPlacementResultDto), which is
     * 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CashoutPlacementResultDto").append(')')
    }
}
