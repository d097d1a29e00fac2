/*
 * Converts a token refresh response between JSON and RefreshResponseDto, mapping access_token and
 * refresh_token to its two string properties. fromJson collects values in any key order, skipping
 * unknown keys, and builds the DTO only after the object closes. An absent key fails there, while
 * an explicit null fails as soon as it is read. toJson writes both keys in a fixed order and
 * rejects a null value.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  /**
   * One string adapter serves both properties, although it is requested under the first property's
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  public override fun fromJson(reader: JsonReader): RefreshResponseDto {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
        }
        1 -> {
          refreshToken =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshResponseDto(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RefreshResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  /**
   * 40 is the exact result length: a 21-character prefix, the 18-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RefreshResponseDto").append(')') }
}
