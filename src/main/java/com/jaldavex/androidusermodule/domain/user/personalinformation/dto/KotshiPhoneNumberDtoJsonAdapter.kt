/*
 * Converts PhoneNumberDto to and from a two-key JSON object. fromJson skips unknown keys, keeps
 * the last value of a repeated key, and copies the seen values onto a default PhoneNumberDto.
 * toJson writes both keys in order.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

class KotshiPhoneNumberDtoJsonAdapter : NamedJsonAdapter<PhoneNumberDto>("KotshiJsonAdapter(PhoneNumberDto)") {
  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile_number", "phone_number_code")
  }

  override fun fromJson(reader: JsonReader): PhoneNumberDto? {
    // A top-level JSON null is consumed and returned as null instead of an object.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var mobileNumber: String? = null
    var mobileNumberSet: Boolean = false
    var phoneNumberCode: String? = null
    var phoneNumberCodeSet: Boolean = false
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName(); reader.skipValue(); continue }
            0 -> {
              // nextString also accepts a JSON number and returns its text, so a numeric
              // mobile_number still parses; other value types throw.
              mobileNumber = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            // The flag is set even for null, but both defaults are null, so the result is the same
            // either way.
            mobileNumberSet = true
          }
          1 -> {
              phoneNumberCode = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            phoneNumberCodeSet = true
          }
      }

    }
    reader.endObject()

    // Fields not present in the JSON keep the data class defaults
    val _value = PhoneNumberDto()
    return _value.copy(
        mobileNumber = if (mobileNumberSet) mobileNumber else _value.mobileNumber,
      phoneNumberCode = if (phoneNumberCodeSet) phoneNumberCode else _value.phoneNumberCode
    )
  }

  override fun toJson(writer: JsonWriter, value: PhoneNumberDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
            writer.name("mobile_number")
        // A null value goes through the writer's null handling, so serializeNulls decides whether
        // the key appears.
        writer.value(value.mobileNumber)
            writer.name("phone_number_code")
        writer.value(value.phoneNumberCode)
        writer.endObject()

  }
}
