/*
 * Reads and writes AddressDto as a JSON object by hand, matching its four keys against one shared
 * JsonReader.Options table. fromJson walks the object once and keeps a value and a seen flag for
 * each key. It then copies the seen values over a default AddressDto, so absent keys keep their
 * defaults. toJson writes the four keys in a fixed order.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

class KotshiAddressDtoJsonAdapter : NamedJsonAdapter<AddressDto>("KotshiJsonAdapter(AddressDto)") {
  private companion object {
    /**
     * Each name's position is the branch number in fromJson's when, so reordering these names
     * means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street_address", "street_address2", "postcode", "city")
  }

  override fun fromJson(reader: JsonReader): AddressDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var streetAddress: String? = null
    var streetAddressSet: Boolean = false
    var streetAddress2: String? = null
    var streetAddress2Set: Boolean = false
    var postcode: String? = null
    var postcodeSet: Boolean = false
    var city: String? = null
    var citySet: Boolean = false
    reader.beginObject()
    while(reader.hasNext()) {
      // selectName gives the index of a matching key or -1; an unknown key is skipped along with
      // its value, so extra fields in the JSON do not fail parsing.
      when (reader.selectName(options)) {
        -1 -> { reader.skipName(); reader.skipValue(); continue }
            0 -> {
              // The flag is set even for an explicit null, and a repeated key overwrites the
              // earlier value. Every default here is null, so a null key and a missing key give
              // the same field.
              streetAddress = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            streetAddressSet = true
          }
          1 -> {
              streetAddress2 = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            streetAddress2Set = true
          }
          2 -> {
              postcode = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            postcodeSet = true
          }
          3 -> {
              city = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            citySet = true
          }
      }

    }
    reader.endObject()

    // Fields not present in the JSON keep the data class defaults
    val _value = AddressDto()
    return _value.copy(
        streetAddress = if (streetAddressSet) streetAddress else _value.streetAddress,
      streetAddress2 = if (streetAddress2Set) streetAddress2 else _value.streetAddress2,
      postcode = if (postcodeSet) postcode else _value.postcode,
      city = if (citySet) city else _value.city
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
            writer.name("street_address")
        // For a null field, the writer's serializeNulls setting decides whether the key is written
        // at all.
        writer.value(value.streetAddress)
            writer.name("street_address2")
        writer.value(value.streetAddress2)
            writer.name("postcode")
        writer.value(value.postcode)
            writer.name("city")
        writer.value(value.city)
        writer.endObject()

  }
}
