/*
 * Converts DigestBirthdateRequestDto to and from a one-key JSON object, birthdate. Reading
 * requires that key with a non-null string and ignores any other keys. The string is taken as it
 * is, with no date parsing. Writing emits only that key.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DigestBirthdateRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigestBirthdateRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("birthdate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "birthdate")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DigestBirthdateRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): DigestBirthdateRequestDto {
    // Null marks a key not yet seen; if the key repeats, the last value wins.
    var birthdate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"birthdate": null} this throws immediately, while {} throws missingProperty after
        // the loop.
        0 -> birthdate = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("birthdate", "birthdate", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DigestBirthdateRequestDto(
        birthdate = birthdate
            ?: throw Util.missingProperty("birthdate", "birthdate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: DigestBirthdateRequestDto?) {
    // Null input throws; a null DTO can be written only through a nullSafe wrapper.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("birthdate")
    stringAdapter.toJson(writer, value.birthdate)
    writer.endObject()
  }
}
