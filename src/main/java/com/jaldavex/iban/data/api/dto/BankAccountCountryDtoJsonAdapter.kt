/*
 * Turns a JSON object into a BankAccountCountryDto and back, reading the keys countryCode and
 * lenght in any order and skipping any other key. The reader loop fills two nullable locals, and
 * the constructor call after endObject turns a key that never appeared into an error. A JSON null
 * for either key fails at once inside the loop.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BankAccountCountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccountCountryDto>() {

    /**
     * The index of each name here selects a branch below: 0 is countryCode and 1 is lenght, so
     * reordering this list would swap the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryCode", "lenght")

    private val countryCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val lengthAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "length")

    override fun fromJson(reader: JsonReader): BankAccountCountryDto {
        var countryCode: String? = null
        var length: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countryCode = countryCodeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("countryCode", "countryCode", reader)
                // Kotlin property name is "length" but JSON key is "lenght".
                1 -> length = lengthAdapter.fromJson(reader)
                    ?: throw unexpectedNull("length", "lenght", reader)
                -1 -> {
                    // The value -1 means the name matched neither option; skipName and then
                    // skipValue consume both the unknown key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key seen twice keeps its last value, and a key never seen throws here.
        return BankAccountCountryDto(
            countryCode = countryCode ?: throw missingProperty("countryCode", "countryCode", reader),
            length = length ?: throw missingProperty("length", "lenght", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankAccountCountryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value.countryCode)
        // Kotlin property "length" serialises to JSON key "lenght".
        writer.name("lenght")
        lengthAdapter.toJson(writer, value.length)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(43).append("GeneratedJsonAdapter(").append("BankAccountCountryDto").append(')').toString()
}
