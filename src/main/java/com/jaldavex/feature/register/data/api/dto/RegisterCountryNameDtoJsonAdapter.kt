/*
 * Converts RegisterCountryNameDto to and from a JSON object with the string keys "languageCode"
 * and "value". fromJson walks the object's names and matches each against options by index;
 * unknown keys are skipped, while a JSON null or an absent key throws. toJson rejects a null
 * instance and writes both keys in that order. One Moshi String adapter reads and writes both
 * fields.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterCountryNameDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterCountryNameDto>() {

    override fun toString(): String = "GeneratedJsonAdapter(RegisterCountryNameDto)"
    /**
     * Index 0 selects languageCode and index 1 selects value in fromJson's when, so this order
     * must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("languageCode", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "languageCode")
    override fun fromJson(reader: JsonReader): RegisterCountryNameDto {
        var languageCode: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options, so that key and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the last value read wins.
                0 -> languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "languageCode",
                    "languageCode",
                    reader
                )

                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )
            }
        }
        reader.endObject()
        // Both fields are checked only after the whole object is read, so key order in the JSON
        // does not matter.
        return RegisterCountryNameDto(
            languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterCountryNameDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
