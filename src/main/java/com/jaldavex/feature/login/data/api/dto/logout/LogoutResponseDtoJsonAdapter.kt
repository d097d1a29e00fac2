/*
 * Reads and writes LogoutResponseDto as a JSON object with a single tokens key, and hands the
 * nested object to whatever LogoutTokensDto adapter Moshi supplies. Unknown keys are skipped, and
 * the tokens value is checked only after the object closes.
 */
package com.jaldavex.feature.login.data.api.dto.logout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogoutResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogoutResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokens")

  private val tokensAdapter: JsonAdapter<LogoutTokensDto> =
      moshi.adapter(LogoutTokensDto::class.java, emptySet(), "tokens")

  override fun fromJson(reader: JsonReader): LogoutResponseDto {
    var tokens: LogoutTokensDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here, and a repeated tokens key keeps the last value.
          tokens = tokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens", "tokens", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no tokens key, such as {}, throws missingProperty here.
    return LogoutResponseDto(
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogoutResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens")
    tokensAdapter.toJson(writer, value_.tokens)
    writer.endObject()
  }

  /**
   * 39 is 21 prefix characters plus 17 for the type name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LogoutResponseDto").append(')')
    }
}
