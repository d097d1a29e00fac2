/*
 * Converts a BankAccountRequestDto to and from a one-key JSON object, {"iban": ...}. Reading
 * accepts the key anywhere among other keys, which are skipped with their values, and a duplicate
 * iban key leaves the last value. The result is built only after endObject, so a missing iban
 * surfaces there as an error, while a null iban fails inside the loop.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BankAccountRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccountRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("iban")

    private val ibanAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iban")

    override fun fromJson(reader: JsonReader): BankAccountRequestDto {
        var iban: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iban = ibanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("iban", "iban", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BankAccountRequestDto(
            iban = iban ?: throw missingProperty("iban", "iban", reader)
        )
    }

    /**
     * toJson writes exactly the iban key; wrap this adapter with nullSafe to allow a null value.
     */
    override fun toJson(writer: JsonWriter, value: BankAccountRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iban")
        ibanAdapter.toJson(writer, value.iban)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(43).append("GeneratedJsonAdapter(").append("BankAccountRequestDto").append(')').toString()
}
