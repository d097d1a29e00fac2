/*
 * Converts IcjeTestRequestDto to and from a JSON object with one string key, login. Reading walks
 * the object's names, stores login when it is seen and skips any other key together with its
 * value. Writing emits exactly that one key.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IcjeTestRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IcjeTestRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("login")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IcjeTestRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): IcjeTestRequestDto {
    // Stays null until the key appears, so a missing key is caught after the loop.
    var login: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once instead of being treated as a missing key.
        0 -> login = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("login", "login", reader)
        -1 -> {
          // Both the name and its value must be skipped, or the next hasNext would land on the
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IcjeTestRequestDto(
        login = login ?: throw Util.missingProperty("login", "login", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: IcjeTestRequestDto?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value.login)
    writer.endObject()
  }
}
