/*
 * Converts AddressRequestDto to and from JSON by hand, matching keys by index and reusing one
 * String adapter for all four fields. Parsing collects each field into a nullable local and only
 * builds the object once the whole JSON object is read, so every key must appear with a non-null
 * value.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AddressRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressRequestDto>() {
  /**
   * The order here fixes the indices that selectName returns below: 0 for address_line_1 through 3
   * for city, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_line_1",
      "address_line_2", "postal_code", "city")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(AddressRequestDto): 21 + 17 + 1
   * characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddressRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): AddressRequestDto {
    var addressLine1: String? = null
    var addressLine2: String? = null
    var postalCode: String? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins; an explicit JSON
      // null throws at once instead.
      when (reader.selectName(options)) {
        0 -> {
          addressLine1 = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("addressLine1", "address_line_1", reader)

        }
        1 -> {
          addressLine2 = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("addressLine2", "address_line_2", reader)

        }
        2 -> {
          postalCode = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("postalCode", "postal_code", reader)

        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("city", "city", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here in argument order; for example
    // {"address_line_1":"A","city":"B"} throws missingProperty for addressLine2 before postalCode
    // is checked.
    return AddressRequestDto(
        addressLine1 = addressLine1 ?: throw missingProperty("addressLine1", "address_line_1",
            reader),
        addressLine2 = addressLine2 ?: throw missingProperty("addressLine2", "address_line_2",
            reader),
        postalCode = postalCode ?: throw missingProperty("postalCode", "postal_code", reader),
        city = city ?: throw missingProperty("city", "city", reader)
    )
  }

  /**
   * Writes all four keys in a fixed order; a null DTO throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: AddressRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_line_1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("address_line_2")
    stringAdapter.toJson(writer, value_.addressLine2)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}
