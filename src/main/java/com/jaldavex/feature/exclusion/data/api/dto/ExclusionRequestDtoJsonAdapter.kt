/*
 * Reads and writes ExclusionRequestDto as JSON, and both keys are required. A JSON null for either
 * key fails as an unexpected null while reading, and a key still absent after the loop fails as a
 * missing property. No bit mask or default constructor is used because neither field has a
 * default.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ExclusionRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExclusionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason_code", "duration_in_days")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reasonCode")

    /**
     * Int::class.java is primitive int here, unlike the boxed Integer the reason adapter uses for
     * its durations.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "durationDays")

    override fun toString(): String {
        // Capacity 41 is 21 for the prefix, 19 for the class name and 1 for the closing
        // parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ExclusionRequestDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ExclusionRequestDto {
        var reasonCode: String? = null
        var durationDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    reasonCode = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("reasonCode", "reason_code", reader)
                }
                1 -> {
                    durationDays = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("durationDays", "duration_in_days", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an incomplete object is fully consumed before the
        // error is thrown.
        return ExclusionRequestDto(
            reasonCode = reasonCode ?: throw JsonUtil.missingProperty("reasonCode", "reason_code", reader),
            durationDays = durationDays ?: throw JsonUtil.missingProperty("durationDays", "duration_in_days", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ExclusionRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason_code")
        stringAdapter.toJson(writer, value.reasonCode)
        writer.name("duration_in_days")
        intAdapter.toJson(writer, value.durationDays)
        writer.endObject()
    }
}
