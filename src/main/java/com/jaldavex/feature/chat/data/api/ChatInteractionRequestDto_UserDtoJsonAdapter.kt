/*
 * Converts ChatInteractionRequestDto.UserDto to and from a JSON object with provided_name and
 * provided_email keys. Both values go through one non-null string adapter, unknown keys are
 * skipped, and toJson writes the two keys in a fixed order.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ChatInteractionRequestDto_UserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto.UserDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("provided_name", "provided_email")

    /**
     * One adapter serves both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto.UserDto {
        var name: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // Both fields are required and non-null: a JSON null throws here, naming both the
            // Kotlin and the JSON property, while a missing key throws at construction below.
            0 -> name = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("name", "provided_name", reader)
            1 -> email = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("email", "provided_email", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // The elvis checks run in argument order, so an empty object {} fails on name before email
        // is checked.
        return ChatInteractionRequestDto.UserDto(
            name = name ?: throw Util.missingProperty("name", "provided_name", reader),
            email = email ?: throw Util.missingProperty("email", "provided_email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto.UserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provided_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("provided_email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ChatInteractionRequestDto.UserDto").append(')')
    }
}
