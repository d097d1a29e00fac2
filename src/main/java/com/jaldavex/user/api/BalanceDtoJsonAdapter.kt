/*
 * Reads and writes BalanceDto as a JSON object with the keys name, currency and balance, all of
 * them required. fromJson scans the keys in any order into nullable locals and builds the DTO only
 * after the closing brace. If a key is missing, it fails with a Moshi data exception naming that
 * property. toJson writes the three keys in a fixed order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class BalanceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "currency", "balance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "balance")


    override fun toJson(writer: JsonWriter, value: BalanceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.name("balance")
        doubleAdapter.toJson(writer, value.balance)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BalanceDto {
        var name: String? = null
        var currency: String? = null
        var balance: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the delegate yields null, the read fails at once with unexpectedNull,
                    // which reports the property and the reader's path. The currency and balance
                    // branches guard their values the same way.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }

                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                }

                2 -> {
                    balance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                            "balance", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unlisted keys are dropped along with their values, so extra fields in the
                    // object do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only here, after endObject; a key given twice keeps its last
        // value. Example: {"name":"x","balance":1.0} gets through the loop but then throws
        // missingProperty for currency.
        return BalanceDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency",
                    reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance",
                    reader)
        )
    }

    /**
     * Returns a fixed label; 32 only presizes the builder.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("BalanceDto").append(')') }
}
