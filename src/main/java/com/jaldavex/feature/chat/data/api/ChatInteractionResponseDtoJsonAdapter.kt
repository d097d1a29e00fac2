/*
 * Turns a chat reply's JSON into ChatInteractionResponseDto and back. session_id and message are
 * required non-null strings read through one string adapter. tags goes through a list adapter
 * built from a parameterized List of Tag, so Moshi resolves the element adapter from the Tag
 * constants' @Json names. Unknown keys are skipped, and toJson writes the three keys in a fixed
 * order.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ChatInteractionResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.jaldavex.feature.chat.data.api.ChatInteractionResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("session_id", "message", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "sessionId")

    /**
     * MutableList::class.java is java.util.List, so this requests a List<Tag> adapter; a tag
     * string that matches no constant makes Moshi's enum adapter throw.
     */
    private val nullableListOfTagAdapter: JsonAdapter<List<ChatInteractionResponseDto.Tag>?> =
            moshi.adapter<List<ChatInteractionResponseDto.Tag>?>(Types.newParameterizedType(MutableList::class.java,
            ChatInteractionResponseDto.Tag::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): com.jaldavex.feature.chat.data.api.ChatInteractionResponseDto {
        var sessionId: String? = null
        var message: String? = null
        var tags: List<ChatInteractionResponseDto.Tag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> sessionId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sessionId", "session_id", reader)
            1 -> message = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("message", "message", reader)
            // Unlike the string fields, a null tags value is accepted, so an absent key and an
            // explicit null both leave tags null.
            2 -> tags = nullableListOfTagAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // A missing session_id or message throws here; {"message":"hi"} fails on session_id,
        // because it is checked before message.
        return ChatInteractionResponseDto(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.jaldavex.feature.chat.data.api.ChatInteractionResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("tags")
        nullableListOfTagAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ChatInteractionResponseDto").append(')')
    }
}
