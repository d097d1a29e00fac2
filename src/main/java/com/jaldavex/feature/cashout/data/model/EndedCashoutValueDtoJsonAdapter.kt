/*
 * Converts EndedCashoutValueDto to and from JSON without reflection. Reading matches each key to
 * an index in a fixed options table and keeps each value in a nullable local. The object is built
 * only after the whole JSON object is read, so a missing or null field fails before construction.
 * Writing emits the four keys in a fixed order through the same shared adapters.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ```
 * internal data class EndedCashoutValueDto(
 *   @param:Json(name = "reference")
 *   val reference: Int,
 *   @param:Json(name = "date_utc")
 *   val dateUtc: String,
 *   @param:Json(name = "stake_amount")
 *   val stakeAmount: Int,
 *   @param:Json(name = "amount")
 *   val amount: Int
 * )
 * ```
 */
internal class EndedCashoutValueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EndedCashoutValueDto>() {
    /**
     * Returns a [JsonReader.Options] instance for this object's properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reference",
        "date_utc",
        "stake_amount",
        "amount",
    )

    /**
     * One Int adapter is reused for reference, stake_amount and amount, so the name given here
     * does not limit which fields it reads.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "reference",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dateUtc",
    )

    /**
     * Example: {"reference":1,"date_utc":"x","stake_amount":5,"amount":7,"extra":true} yields a
     * DTO and ignores extra. Leaving out amount throws missingProperty, while "amount":null throws
     * unexpectedNull. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): EndedCashoutValueDto {
        var reference: Int? = null
        var dateUtc: String? = null
        var stakeAmount: Int? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so these branch numbers must
            // follow the order given there.
            when (reader.selectName(options)) {
                0 -> reference = intAdapter.fromJson(reader) ?: throw unexpectedNull("reference",
                    "reference", reader)
                1 -> dateUtc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dateUtc",
                    "date_utc", reader)
                2 -> stakeAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("stakeAmount",
                    "stake_amount", reader)
                3 -> amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the key and skipValue drops its whole value, nested parts
                    // included, so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after endObject, once every key has been seen.
        reader.endObject()
        return EndedCashoutValueDto(
            reference = reference ?: throw missingProperty("reference", "reference", reader),
            dateUtc = dateUtc ?: throw missingProperty("dateUtc", "date_utc", reader),
            stakeAmount = stakeAmount ?: throw missingProperty("stakeAmount", "stake_amount",
                reader),
            amount = amount ?: throw missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Null cannot be written here; callers that need a JSON null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EndedCashoutValueDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        intAdapter.toJson(writer, value.reference)
        writer.name("date_utc")
        stringAdapter.toJson(writer, value.dateUtc)
        writer.name("stake_amount")
        intAdapter.toJson(writer, value.stakeAmount)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EndedCashoutValueDto").append(')')
    }
}
