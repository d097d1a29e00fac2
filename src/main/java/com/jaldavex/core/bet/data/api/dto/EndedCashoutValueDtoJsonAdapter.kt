/*
 * Converts EndedCashoutValueDto to and from a JSON object with four required keys: reference,
 * date_utc, stake_amount and amount. fromJson fills nullable locals in any key order, skips
 * unknown keys, and checks that every key was present only after the object closes. writeValue
 * emits the four keys in a fixed order, and toJson delegates to it. One Int adapter serves
 * reference, stake_amount and amount.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndedCashoutValueDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EndedCashoutValueDto>() {

    /**
     * selectName returns the index of the matched key, so this order must match the when branches:
     * 0 is reference, 1 is date_utc, 2 is stake_amount and 3 is amount.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reference", "date_utc", "stake_amount", "amount")

    private val referenceAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "reference")

    private val dateUtcAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "dateUtc")

    override fun toJson(writer: JsonWriter, value: EndedCashoutValueDto?) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndedCashoutValueDto {
        reader.beginObject()

        var reference: Int? = null
        var dateUtc: String? = null
        var stakeAmount: Int? = null
        var amount: Int? = null

        // A repeated key overwrites the earlier value. For
        // {"reference":7,"date_utc":"x","stake_amount":10,"amount":25,"extra":true} the branches
        // run 0 to 3 and then -1 for extra, giving EndedCashoutValueDto(7, "x", 10, 25).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reference = referenceAdapter.fromJson(reader)
                    if (reference == null) {
                        throw Util.unexpectedNull("reference", "reference", reader)
                    }
                }

                1 -> {
                    dateUtc = dateUtcAdapter.fromJson(reader)
                    if (dateUtc == null) {
                        throw Util.unexpectedNull("dateUtc", "date_utc", reader)
                    }
                }

                2 -> {
                    stakeAmount = referenceAdapter.fromJson(reader)
                    if (stakeAmount == null) {
                        throw Util.unexpectedNull(
                            "stakeAmount",
                            "stake_amount",
                            reader
                        )
                    }
                }

                3 -> {
                    amount = referenceAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }

                -1 -> {
                    // The unknown name and its whole value, nested content included, are both
                    // consumed, so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that was present but null has already failed with unexpectedNull, so only absent
        // keys reach these checks. The first missing one in the order reference, dateUtc,
        // stakeAmount, amount is the one reported.
        if (reference == null) throw Util.missingProperty(
            "reference",
            "reference",
            reader
        )
        if (dateUtc == null) throw Util.missingProperty("dateUtc", "date_utc", reader)
        if (stakeAmount == null) throw Util.missingProperty(
            "stakeAmount",
            "stake_amount",
            reader
        )
        if (amount == null) throw Util.missingProperty("amount", "amount", reader)

        return EndedCashoutValueDto(reference, dateUtc, stakeAmount, amount)
    }

    fun writeValue(writer: JsonWriter, value: EndedCashoutValueDto?) {
        // A null DTO is refused here, so nullable output needs the nullSafe wrapper that the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("reference")
        referenceAdapter.toJson(writer, value.reference)

        writer.name("date_utc")
        dateUtcAdapter.toJson(writer, value.dateUtc)

        writer.name("stake_amount")
        referenceAdapter.toJson(writer, value.stakeAmount)

        writer.name("amount")
        referenceAdapter.toJson(writer, value.amount)

        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of the result: 21 for the prefix, 20 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("EndedCashoutValueDto")
            .append(')')
            .toString()
    }
}
