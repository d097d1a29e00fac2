/*
 * Reads and writes HandshakeTokensDto as a JSON object with the single key access_token, using a
 * String adapter from Moshi. The Kotlin property name accessToken differs from the JSON key, so
 * the error helpers receive both names and their messages can point to either side.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNUSED", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_CAST")
class HandshakeTokensDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HandshakeTokensDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HandshakeTokensDto").append(')') }

  /**
   * Example: {"access_token":"abc","expires":5} yields accessToken abc and skips expires.
   * {"access_token":null} throws at once, while {} throws only after endObject.
   */
  override fun fromJson(reader: JsonReader): HandshakeTokensDto {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                "access_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HandshakeTokensDto(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HandshakeTokensDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // This key must stay access_token to match what the options in fromJson accept, so that
    // written output can be read back.
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }
}
