/*
 * Maps an IbanValidationCriterionDto to a JSON object keyed country_code and length, and back.
 * fromJson matches every name in the object against the options list, stores matched values in
 * nullable locals, and skips unknown keys. After endObject it builds the DTO, throwing if either
 * key was absent; a JSON null for either key throws during the scan. toJson writes country_code
 * before length.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IbanValidationCriterionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IbanValidationCriterionDto>() {

    /**
     * The JSON name here is country_code, unlike the Kotlin property countryCode; index 0 maps to
     * the country_code branch and 1 to length.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("country_code", "length")

    private val countryCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val lengthAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "length")

    override fun fromJson(reader: JsonReader): IbanValidationCriterionDto {
        var countryCode: String? = null
        var length: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error helpers take the Kotlin name first and the JSON name second, for
                // example countryCode and country_code.
                0 -> countryCode = countryCodeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("countryCode", "country_code", reader)
                1 -> length = lengthAdapter.fromJson(reader)
                    ?: throw unexpectedNull("length", "length", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IbanValidationCriterionDto(
            countryCode = countryCode ?: throw missingProperty("countryCode", "country_code", reader),
            length = length ?: throw missingProperty("length", "length", reader)
        )
    }

    /**
     * The written keys must match the options list, or output from toJson would not read back.
     */
    override fun toJson(writer: JsonWriter, value: IbanValidationCriterionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_code")
        countryCodeAdapter.toJson(writer, value.countryCode)
        writer.name("length")
        lengthAdapter.toJson(writer, value.length)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(48).append("GeneratedJsonAdapter(").append("IbanValidationCriterionDto").append(')').toString()
}
