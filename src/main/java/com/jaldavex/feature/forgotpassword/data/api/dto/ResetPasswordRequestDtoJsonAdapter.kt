/*
 * Reads and writes ResetPasswordRequestDto as an object holding one password string, using a
 * String adapter taken from Moshi. Extra keys in the input are skipped. A JSON null password
 * throws at once, while an absent one throws only after the whole object has been read.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "password")

  /**
   * 45 is the exact length of the text built here: 21 + 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequestDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ResetPasswordRequestDto {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPasswordRequestDto(
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPasswordRequestDto?) {
      // Null cannot be written here, so a caller that may pass null must wrap the adapter with
      // nullSafe first.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("password")
      stringAdapter.toJson(writer, value.password)
      writer.endObject()
  }
}
