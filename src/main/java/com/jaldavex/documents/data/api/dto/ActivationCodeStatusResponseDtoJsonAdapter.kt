/*
 * Maps a JSON object with one required status key to ActivationCodeStatusResponseDto and back.
 * Parsing reads status through the enum adapter taken from Moshi and ignores unknown keys. It
 * checks for absence only after the whole object is consumed. Writing emits the status key alone.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import enums.ActivationCodeStatus
import com.squareup.moshi.internal.Util

internal class ActivationCodeStatusResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationCodeStatusResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * Which JSON strings map to which ActivationCodeStatus values is decided by the adapter Moshi
     * returns for that type.
     */
    private val statusAdapter: JsonAdapter<ActivationCodeStatus> = moshi.adapter(ActivationCodeStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ActivationCodeStatusResponseDto {
        reader.beginObject()
        var status: ActivationCodeStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
            }
        }
        reader.endObject()
        // A missing key and an empty object both end here with missingProperty, after endObject
        // has consumed the closing brace.
        if (status != null) {
            return ActivationCodeStatusResponseDto(status)
        } else {
            throw Util.missingProperty("status", "status", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivationCodeStatusResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 53 is the exact length: a 21-character prefix, the 31-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ActivationCodeStatusResponseDto").append(')')
    }
}
