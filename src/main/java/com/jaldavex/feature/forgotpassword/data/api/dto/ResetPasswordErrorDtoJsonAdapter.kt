/*
 * Turns ResetPasswordErrorDto into JSON and back, passing the type value to an enum adapter that
 * the Moshi instance supplies at construction. Reading walks every name in the object, keeps type
 * and skips the rest. Writing emits an object with type as its only member.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordErrorDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordErrorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val typeAdapter: JsonAdapter<ResetPasswordErrorDto.ErrorType> =
      moshi.adapter(ResetPasswordErrorDto.ErrorType::class.java, emptySet(), "type")

  /**
   * The capacity 43 is the exact length of the result: 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ResetPasswordErrorDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ResetPasswordErrorDto {
    var type: ResetPasswordErrorDto.ErrorType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated type key overwrites the earlier value, so the entries InvalidToken then
      // InvalidPasswordFormat yield INVALID_PASSWORD_FORMAT.
      when (reader.selectName(options)) {
        0 -> {
            type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPasswordErrorDto(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPasswordErrorDto?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("type")
      typeAdapter.toJson(writer, value.type)
      writer.endObject()
  }
}
