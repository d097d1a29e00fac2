/*
 * Converts ChatFeedbackRequestDto to and from JSON by hand, using Moshi's streaming reader and
 * writer. fromJson walks the object once and matches each key against a fixed options table. It
 * hands each value to an int adapter or a nullable string adapter, both obtained from the Moshi
 * instance at construction, and skips unknown keys. toJson writes both keys in the same fixed
 * order through the same two adapters.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ChatFeedbackRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.jaldavex.feature.chat.data.api.ChatFeedbackRequestDto>() {
    /**
     * Index order must match the when branches in fromJson: 0 is rating and 1 is comment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "rating")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "comment")

    override fun fromJson(reader: JsonReader): com.jaldavex.feature.chat.data.api.ChatFeedbackRequestDto {
        var rating: Int? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A JSON null rating fails at once, while an absent rating is caught only after the
            // loop; a repeated key keeps its last value.
            0 -> rating = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("rating", "rating", reader)
            1 -> comment = stringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // The comment is passed through as read, so a missing comment key and an explicit null
        // comment both give a null comment.
        return com.jaldavex.feature.chat.data.api.ChatFeedbackRequestDto(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.jaldavex.feature.chat.data.api.ChatFeedbackRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChatFeedbackRequestDto").append(')')
    }
}
