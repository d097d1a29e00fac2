/*
 * Serializes DigestDepositThresholdPersonalDataRequestDto as a JSON object with four required
 * keys. Three delegate adapters share the work: a string adapter for country and employer, a
 * list-of-strings adapter for nationalities and a primitive int adapter for the occupation id.
 * fromJson fills nullable locals by option index and skips unknown keys. It then rejects the
 * object if any key was absent. toJson writes the keys in declaration order.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DigestDepositThresholdPersonalDataRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigestDepositThresholdPersonalDataRequestDto>() {
  /**
   * Positions 0 to 3 match the when branches in fromJson, so reordering one requires changing the
   * other.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("country_of_birth", "employer_name", "nationalities", "occupation_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryOfBirth")

  /**
   * MutableList maps to java.util.List here, which gives a List<String> type whose elements go
   * through a string adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "nationalities")

  /**
   * Primitive int lookup: a fractional value such as 12.5, or a number outside the int range,
   * fails instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "occupationId")

  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("DigestDepositThresholdPersonalDataRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): DigestDepositThresholdPersonalDataRequestDto {
    var countryOfBirth: String? = null
    var employerName: String? = null
    var nationalities: List<String>? = null
    var occupationId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryOfBirth = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("countryOfBirth", "country_of_birth", reader)
        1 -> employerName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("employerName", "employer_name", reader)
        // An empty array [] is accepted and gives an empty list; only null or a missing key fails.
        2 -> nationalities = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("nationalities", "nationalities", reader)
        3 -> occupationId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("occupationId", "occupation_id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: runs in argument order, so with several keys missing the error names the first one,
    // country_of_birth before employer_name.
    return DigestDepositThresholdPersonalDataRequestDto(
        countryOfBirth = countryOfBirth
            ?: throw Util.missingProperty("countryOfBirth", "country_of_birth", reader),
        employerName = employerName
            ?: throw Util.missingProperty("employerName", "employer_name", reader),
        nationalities = nationalities
            ?: throw Util.missingProperty("nationalities", "nationalities", reader),
        occupationId = occupationId
            ?: throw Util.missingProperty("occupationId", "occupation_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value`: DigestDepositThresholdPersonalDataRequestDto?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("country_of_birth")
    stringAdapter.toJson(writer, value.countryOfBirth)
    writer.name("employer_name")
    stringAdapter.toJson(writer, value.employerName)
    writer.name("nationalities")
    listOfStringAdapter.toJson(writer, value.nationalities)
    writer.name("occupation_id")
    intAdapter.toJson(writer, value.occupationId)
    writer.endObject()
  }
}
