/*
 * Reads and writes AutomaticWithdrawalDto with Moshi by mapping three JSON keys onto its
 * properties. fromJson collects each value into a nullable local and skips unknown keys. It throws
 * as soon as a key holds an explicit JSON null, and throws after the object ends if any key never
 * appeared. toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutomaticWithdrawalDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AutomaticWithdrawalDto>() {
    /**
     * The order of these names sets the indexes 0, 1 and 2 that fromJson matches on, so the two
     * must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("withdrawal_amount_total",
        "withdrawal_while_unsafe", "withdrawal_currency")

    /**
     * The primitive double type is requested because amount is non-null, and the adapter is looked
     * up once per adapter instance.
     */
    private val amountAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

    private val failedAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "failed")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    override fun fromJson(reader: JsonReader): AutomaticWithdrawalDto {
        var amount: Double? = null
        var failed: Boolean? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for any other key; a key
            // seen twice keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null here throws the exception built by Util.unexpectedNull, which names
                // both the property and the JSON key.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "withdrawal_amount_total", reader)
                1 -> failed = failedAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("failed", "withdrawal_while_unsafe", reader)
                2 -> currency = currencyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "withdrawal_currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here; for example, an object with only an amount and a currency
        // fails on "failed".
        return AutomaticWithdrawalDto(
            amount = amount ?: throw Util.missingProperty("amount", "withdrawal_amount_total",
                    reader),
            failed = failed ?: throw Util.missingProperty("failed", "withdrawal_while_unsafe",
                    reader),
            currency = currency ?: throw Util.missingProperty("currency", "withdrawal_currency",
                    reader)
        )
    }

    /**
     * A null DTO throws instead of writing JSON null; nullSafe() is the route for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: AutomaticWithdrawalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("withdrawal_amount_total")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("withdrawal_while_unsafe")
        failedAdapter.toJson(writer, value_.failed)
        writer.name("withdrawal_currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * The 44 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("AutomaticWithdrawalDto").append(')')
    }
}
