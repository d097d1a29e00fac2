/*
 * Moshi JSON adapter for PromoRedeemDto. It reads "amount" through a Double adapter and "type"
 * through a RewardType adapter. Both fields are required: an explicit null fails inside the read
 * loop, and a missing key fails when the DTO is constructed. Unknown keys are skipped, and a
 * repeated key keeps its last value. toJson refuses a null DTO and writes amount, then type.
 */
package com.jaldavex.feature.promocode.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.promotions.RewardType

internal class PromoRedeemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoRedeemDto>() {
    /**
     * Index 0 maps to amount and index 1 maps to type in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "amount")

    private val typeAdapter: JsonAdapter<RewardType> = moshi.adapter(RewardType::class.java,
        emptySet(), "type")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PromoRedeemDto").append(')') }

    public override fun fromJson(reader: JsonReader): PromoRedeemDto {
        var amount: Double? = null
        var type: RewardType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader) ?: throw
                    Util.missingProperty("amount", "amount", reader)
                // Whatever the RewardType adapter returns, apart from null, is stored unchecked
                // here.
                1 -> type = typeAdapter.fromJson(reader) ?: throw
                    Util.missingProperty("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount":5.0} with no "type" key reaches this point with type still null
        // and throws here.
        return PromoRedeemDto(
            amount = amount ?: throw Util.unexpectedNull("amount", "amount", reader),
            type = type ?: throw Util.unexpectedNull("type", "type", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: PromoRedeemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
