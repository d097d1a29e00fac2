/*
 * Reads and writes ChatInteractionRequestDto as JSON, with a separate path for the defaulted user
 * property. fromJson records in a bit mask whether the user key appeared. If it did, the primary
 * constructor is called directly. If not, a synthetic constructor that takes the mask and a marker
 * is looked up once by reflection, cached, and invoked so the data class applies its own default
 * for user. toJson writes session_id, message and user in a fixed order through the same delegate
 * adapters.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ChatInteractionRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("session_id", "message", "user")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "sessionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    private val nullableUserDtoAdapter: JsonAdapter<ChatInteractionRequestDto.UserDto?> =
            moshi.adapter<ChatInteractionRequestDto.UserDto?>(ChatInteractionRequestDto.UserDto::class.java,
            emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<ChatInteractionRequestDto>? = null

    override fun fromJson(reader: JsonReader): com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto {
        var sessionId: String? = null
        var message: String? = null
        var user: ChatInteractionRequestDto.UserDto? = null
        // Every bit starts set, meaning "use the default"; bit 2 (0x4) stands for user, the third
        // constructor parameter, and is cleared when that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              sessionId = nullableStringAdapter.fromJson(reader)
            }
            1 -> {
              message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                  "message", reader)
            }
            2 -> {
              user = nullableUserDtoAdapter.fromJson(reader)
              // The bit is cleared even when the value is JSON null, so an explicit null is kept
              // rather than replaced by the default.
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // mask0 equals 0xfffffffb only when bit 2 was cleared, that is, when user was present; an
        // object with just session_id and message leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0xfffffffb.toInt()) {
          return ChatInteractionRequestDto(
              sessionId = sessionId,
              message = message ?: throw Util.missingProperty("message", "message", reader),
              user = user
          )
        } else {
          // The default constructor fills in the default user when it was absent
          val localConstructor: Constructor<ChatInteractionRequestDto> =
              this.constructorRef ?:
              ChatInteractionRequestDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, ChatInteractionRequestDto.UserDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The arguments follow the looked-up signature: the three properties, the default mask,
          // and null for the marker slot; message is still checked here, so a missing message
          // throws on either branch.
          return localConstructor.newInstance(
              sessionId,
              message ?: throw Util.missingProperty("message", "message", reader),
              user,
              mask0,
              null
          )
        }
    }

    override fun toJson(writer: JsonWriter, value_: com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_id")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("user")
        nullableUserDtoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChatInteractionRequestDto").append(')')
    }
}
