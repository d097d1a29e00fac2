/*
 * Converts ActivatePostResponseDto to and from a JSON object with one required status key.
 * fromJson skips every other key and keeps the status value. It fails if that value was null or
 * never seen. toJson writes just that key.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import enums.ActivatePostResponseStatus
import com.squareup.moshi.internal.Util

internal class ActivatePostResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivatePostResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<ActivatePostResponseStatus> = moshi.adapter(ActivatePostResponseStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ActivatePostResponseDto {
        reader.beginObject()
        var status: ActivatePostResponseStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If status appears twice, the last value wins, unless that last value is
                    // null, which throws.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
            }
        }
        reader.endObject()
        // An empty object, or one with only unknown keys, reaches the missingProperty error.
        if (status != null) {
            return ActivatePostResponseDto(status)
        } else {
            throw Util.missingProperty("status", "status", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivatePostResponseDto?) {
        // Null input is rejected outright, so callers writing nullable values need the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 prefix characters, 23 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ActivatePostResponseDto").append(')')
    }
}
