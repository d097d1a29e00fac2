/*
 * Reads and writes OtaStringTranslationDto as a JSON object with a required language string and a
 * required values object. fromJson collects the two fields in any order and skips unknown names.
 * It constructs the result only after endObject, once both fields are set. toJson writes language,
 * then values, and hands the values object to the Moshi adapter for OtaStringValuesDto obtained at
 * construction.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OtaStringTranslationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtaStringTranslationDto>() {
    /**
     * Positions 0 and 1 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "language",
            "values",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "language",
        )
    private val valuesAdapter: JsonAdapter<OtaStringValuesDto> =
        moshi.adapter(
            OtaStringValuesDto::class.java,
            emptySet(),
            "values",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OtaStringTranslationDto)"

    override fun fromJson(reader: JsonReader): OtaStringTranslationDto {
        var language: String? = null
        var values: OtaStringValuesDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either field throws immediately, and a repeated name keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                1 -> {
                    values = valuesAdapter.fromJson(reader)
                    if (values == null) {
                        throw Util.unexpectedNull("values", "values", reader)
                    }
                }
                -1 -> {
                    // For an unrecognised name, both the name and its whole value, nested or not,
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A null here means the field never appeared, so it is reported as missing rather than as
        // null.
        if (language == null) throw Util.missingProperty("language", "language", reader)
        if (values == null) throw Util.missingProperty("values", "values", reader)

        return OtaStringTranslationDto(
            language = language,
            values = values,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OtaStringTranslationDto?,
    ) {
        // Writing a null value is refused here, so wrap the adapter with nullSafe() to emit JSON
        // null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}
