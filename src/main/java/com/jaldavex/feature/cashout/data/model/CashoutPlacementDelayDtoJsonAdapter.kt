/*
 * Reads and writes CashoutPlacementDelayDto as a JSON object with the keys encryptedData and
 * delay. Both properties are nullable, so fromJson never fails on a missing or null value. It
 * starts each local at null, overwrites it as keys arrive, skips unknown keys, and builds the DTO
 * once the object ends.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CashoutPlacementDelayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutPlacementDelayDto>() {
    /**
     * selectName returns 0 for encryptedData and 1 for delay, in this order; any other key gives
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("encryptedData", "delay")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "encryptedData")

    /**
     * The boxed Integer type lets this adapter return null when delay is a JSON null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "delay")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CashoutPlacementDelayDto {
        reader.beginObject()
        var encryptedData: String? = null
        var delay: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> encryptedData = stringAdapter.fromJson(reader)
                // A repeated key replaces the earlier value. For delay 5 followed by delay null,
                // the DTO gets null.
                1 -> delay = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} produces a DTO with both fields null.
        return CashoutPlacementDelayDto(
                encryptedData = encryptedData,
                delay = delay
        )
    }

    @Suppress("DEPRECATION")
    public override fun toJson(writer: JsonWriter, value_: CashoutPlacementDelayDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encryptedData")
        // Both keys are always emitted, even when their values are null.
        stringAdapter.toJson(writer, value_.encryptedData)
        writer.name("delay")
        integerAdapter.toJson(writer, value_.delay)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of GeneratedJsonAdapter(CashoutPlacementDelayDto), which is
     * 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CashoutPlacementDelayDto").append(')')
    }
}
