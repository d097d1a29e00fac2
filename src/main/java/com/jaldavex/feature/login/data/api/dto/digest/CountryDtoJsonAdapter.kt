/*
 * Maps CountryDto to a JSON object with the keys country_code and wording. Both fields are
 * nullable, so reading never fails on a missing or null key: the field simply stays null. Unknown
 * keys are skipped. Writing names both keys in order, and the writer decides whether null values
 * appear.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CountryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "wording")

  /**
   * Typed as a nullable String, so a JSON null yields null instead of an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CountryDto").append(')') }

  public override fun fromJson(reader: JsonReader): CountryDto {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // There is no null check on either branch, unlike the required-field adapters.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} gives CountryDto(code = null, name = null).
    return CountryDto(
        code = code,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CountryDto?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("country_code")
    stringAdapter.toJson(writer, value.code)
    writer.name("wording")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
