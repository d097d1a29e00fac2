/*
 * Moshi adapter that reads and writes ChatbotStatusResponseDto as a JSON object with a single
 * "status" key, and passes the value itself to the Status adapter that Moshi supplies. While
 * reading, it matches field names against a prepared options table, skips unknown fields, and
 * throws if status is null or absent. While writing, it rejects a null DTO.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatbotStatusResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChatbotStatusResponseDto>() {
    /**
     * Index 0 from selectName means "status", so this list must stay in step with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val statusAdapter: JsonAdapter<ChatbotStatusResponseDto.Status> = moshi.adapter<ChatbotStatusResponseDto.Status>(ChatbotStatusResponseDto.Status::class.java, emptySet<Annotation>(), "status")
    override fun fromJson(reader: JsonReader): ChatbotStatusResponseDto {
        var status_: ChatbotStatusResponseDto.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws here straight away instead of leaving status_
                // unset.
                0 -> status_ = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Both the unknown name and its value are skipped, so the reader moves on to
                    // the next field, e.g. {"x":1,"status":"Open"} still reads status.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no "status" key, status_ is still null at this point and
        // missingProperty throws.
        return ChatbotStatusResponseDto(
                status = status_ ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatbotStatusResponseDto?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(").append("ChatbotStatusResponseDto").append(')').toString()
}
