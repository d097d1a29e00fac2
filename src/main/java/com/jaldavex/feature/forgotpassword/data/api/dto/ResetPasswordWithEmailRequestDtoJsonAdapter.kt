/*
 * Serializes ResetPasswordWithEmailRequestDto to the one-key object {"email": ...} and parses it
 * back through a String adapter from Moshi. Parsing loops over all names, keeping email and
 * discarding any other key along with its value.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordWithEmailRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordWithEmailRequestDto>() {
  /**
   * With this one-entry list, selectName returns 0 for email and -1 for any other name, and no
   * other index can occur.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * The capacity 54 matches the finished text: 21 + 32 + 1 characters.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ResetPasswordWithEmailRequestDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ResetPasswordWithEmailRequestDto {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the check below, so a missing email is reported only after the reader
    // has left the object.
    reader.endObject()
    return ResetPasswordWithEmailRequestDto(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPasswordWithEmailRequestDto?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("email")
      stringAdapter.toJson(writer, value.email)
      writer.endObject()
  }
}
