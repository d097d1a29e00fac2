/*
 * Converts a token refresh request between JSON and RefreshRequestDto, mapping grant_type and
 * refresh_token to its two string properties. fromJson collects values in any key order and builds
 * the DTO only after the object closes, throwing if either key is absent or null. toJson writes
 * both keys in a fixed order.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshRequestDto>() {
  /**
   * selectName returns an index into this list, so the 0 and 1 branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("grant_type", "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "grantType")

  public override fun fromJson(reader: JsonReader): RefreshRequestDto {
    var grantType: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key matches its branch again, so the last value read wins.
      when (reader.selectName(options)) {
        0 -> {
          grantType =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType", "grant_type", reader)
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
    return RefreshRequestDto(
        grantType = grantType ?: throw Util.missingProperty("grantType", "grant_type", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RefreshRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grant_type")
    stringAdapter.toJson(writer, value.grantType)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  /**
   * 39 is the exact result length: a 21-character prefix, the 17-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RefreshRequestDto").append(')') }
}
