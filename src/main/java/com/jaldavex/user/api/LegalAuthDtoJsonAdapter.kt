/*
 * Maps LegalAuthDto to a JSON object with the single key legalAuthenticationResult, passing the
 * nested object to Moshi's adapter for LegalAuthResultDto. The field is nullable, so fromJson has
 * no missing-property check, and an absent key leaves the field null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LegalAuthDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegalAuthDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("legalAuthenticationResult")

    private val legalAuthResultAdapter: JsonAdapter<LegalAuthResultDto?> = moshi.adapter(LegalAuthResultDto::class.java, emptySet(), "legalAuthenticationResult")

    override fun toJson(writer: JsonWriter, value: LegalAuthDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legalAuthenticationResult")
        legalAuthResultAdapter.toJson(writer, value.legalAuthenticationResult)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LegalAuthDto {
        var legalAuthenticationResult: LegalAuthResultDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields do not stop
            // parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // There is no null check here: whatever the nested adapter returns is stored,
                    // and a repeated key keeps the last value.
                    legalAuthenticationResult = legalAuthResultAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LegalAuthDto(legalAuthenticationResult)
    }

    override fun toString(): String {
        // The capacity 34 is 21 characters for the prefix, 12 for the class name and 1 for the
        // bracket.
        val sb: StringBuilder = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(")
        sb.append("LegalAuthDto")
        sb.append(')')
        val string: String = sb.toString()
        return string
    }
}
