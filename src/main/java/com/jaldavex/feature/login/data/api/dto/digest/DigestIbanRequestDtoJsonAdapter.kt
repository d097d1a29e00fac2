/*
 * Reads and writes DigestIbanRequestDto as a JSON object with one required iban string. fromJson
 * consumes the whole object, keeps the last iban value seen, ignores unknown keys and fails if
 * iban is absent. toJson emits only that key. Both directions share one String adapter obtained
 * from the Moshi instance at construction.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DigestIbanRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DigestIbanRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("iban")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iban",
    )

    override fun fromJson(reader: JsonReader): DigestIbanRequestDto {
        var iban: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for iban fails here with a JsonDataException. Without this check,
                // the null would surface later as a missing-property error.
                0 -> iban = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iban", "iban", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only a completely absent key gets here, because a present null has already thrown.
        if (iban == null) {
            throw Util.missingProperty("iban", "iban", reader)
        }

        return DigestIbanRequestDto(iban = iban)
    }

    override fun toJson(writer: JsonWriter, value_: DigestIbanRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(").append("DigestIbanRequestDto").append(')').toString()
}
