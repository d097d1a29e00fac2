/*
 * Maps LogoutTokensDto to and from a JSON object whose only recognized key is access_token, using
 * the String adapter from Moshi for the value. fromJson skips any other key and requires
 * access_token to be present and non-null. toJson throws on a null DTO instead of writing JSON
 * null.
 */
package com.jaldavex.feature.login.data.api.dto.logout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogoutTokensDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogoutTokensDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val accessTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): LogoutTokensDto {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated access_token keeps the last value, and JSON null fails immediately with
          // unexpectedNull.
          accessToken = accessTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
              "access_token", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogoutTokensDto(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogoutTokensDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    accessTokenAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }

  /**
   * 37 equals 21 for the prefix, 15 for LogoutTokensDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LogoutTokensDto").append(')')
    }
}
