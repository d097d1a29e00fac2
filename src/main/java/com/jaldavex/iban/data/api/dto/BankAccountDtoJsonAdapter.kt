/*
 * Reads and writes a BankAccountDto as a JSON object with the single key iban. fromJson walks the
 * object, keeps the iban value, and skips any other key along with its value. Once the object is
 * closed, a missing iban throws, while a JSON null iban throws as soon as it is read.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BankAccountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccountDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("iban")

    private val ibanAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iban")

    /**
     * For example, {"iban":"X","extra":1} yields BankAccountDto(iban = "X"), since extra falls
     * into the -1 branch.
     */
    override fun fromJson(reader: JsonReader): BankAccountDto {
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

        return BankAccountDto(
            iban = iban ?: throw missingProperty("iban", "iban", reader)
        )
    }

    /**
     * Writing a null value throws instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BankAccountDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iban")
        ibanAdapter.toJson(writer, value.iban)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(").append("BankAccountDto").append(')').toString()
}
