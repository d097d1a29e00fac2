/*
 * Maps PersonalInformationDto to and from a JSON object. It reads scalar fields directly and hands
 * the nested address and phone_number objects to adapters fetched from Moshi at construction.
 * fromJson records each key it sees in a value and flag pair, then copies those onto a default
 * PersonalInformationDto, so missing keys keep the class defaults. toJson writes the seven keys in
 * a fixed order and delegates the two nested objects to the same adapters.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiPersonalInformationDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PersonalInformationDto>("KotshiJsonAdapter(PersonalInformationDto)") {
  private companion object {
    /**
     * The position of each name is its branch number in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_address_updatable", "first_name", "last_name", "birthdate", "email", "address", "phone_number")
  }

  /**
   * Both nested adapters are looked up once for each instance of this adapter, and every fromJson
   * and toJson call reuses them.
   */
  private val addressDtoAdapter: JsonAdapter<AddressDto> = moshi.adapter(AddressDto::class.javaObjectType)
  private val phoneNumberDtoAdapter: JsonAdapter<PhoneNumberDto> = moshi.adapter(PhoneNumberDto::class.javaObjectType)

  override fun fromJson(reader: JsonReader): PersonalInformationDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var isAdressUpdatable: Boolean? = null
    var isAdressUpdatableSet: Boolean = false
    var firstName: String? = null
    var firstNameSet: Boolean = false
    var lastName: String? = null
    var lastNameSet: Boolean = false
    var birthdate: String? = null
    var birthdateSet: Boolean = false
    var email: String? = null
    var emailSet: Boolean = false
    var address: AddressDto? = null
    var addressSet: Boolean = false
    var phoneNumber: PhoneNumberDto? = null
    var phoneNumberSet: Boolean = false
    reader.beginObject()
    while(reader.hasNext()) {
      // Index -1 means an unknown key, which is skipped along with its whole value, nested objects
      // included.
      when (reader.selectName(options)) {
        -1 -> { reader.skipName(); reader.skipValue(); continue }
            0 -> {
              // Explicit null matters here because the class default is false. A missing key gives
              // false, while "is_address_updatable": null gives null. Any other non-boolean value
              // makes nextBoolean throw.
              isAdressUpdatable = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextBoolean()

            } else {
              reader.skipValue()
              null
            }
            isAdressUpdatableSet = true
          }
          1 -> {
              firstName = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            firstNameSet = true
          }
          2 -> {
              lastName = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            lastNameSet = true
          }
          3 -> {
              birthdate = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            birthdateSet = true
          }
          4 -> {
              email = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()

            } else {
              reader.skipValue()
              null
            }
            emailSet = true
          }
          5 -> {
              // There is no null check here: the nested adapter gets the token as it stands,
              // including a null, and its result is stored with the flag set.
              address = addressDtoAdapter.fromJson(reader)
            addressSet = true
          }
          6 -> {
              phoneNumber = phoneNumberDtoAdapter.fromJson(reader)
            phoneNumberSet = true
          }
      }

    }
    reader.endObject()

    // Fields not present in the JSON keep the data class defaults
    val _value = PersonalInformationDto()
    // For example, {"first_name":"A"} gives firstName "A", isAdressUpdatable false and every other
    // field null.
    return _value.copy(
        isAdressUpdatable = if (isAdressUpdatableSet) isAdressUpdatable else _value.isAdressUpdatable,
      firstName = if (firstNameSet) firstName else _value.firstName,
      lastName = if (lastNameSet) lastName else _value.lastName,
      birthdate = if (birthdateSet) birthdate else _value.birthdate,
      email = if (emailSet) email else _value.email,
      address = if (addressSet) address else _value.address,
      phoneNumber = if (phoneNumberSet) phoneNumber else _value.phoneNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: PersonalInformationDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
            writer.name("is_address_updatable")
        // For null fields, the writer's serializeNulls setting decides whether the key is written.
        writer.value(value.isAdressUpdatable)
            writer.name("first_name")
        writer.value(value.firstName)
            writer.name("last_name")
        writer.value(value.lastName)
            writer.name("birthdate")
        writer.value(value.birthdate)
            writer.name("email")
        writer.value(value.email)
            writer.name("address")
        // The nested adapters write their own object or null after the name already written.
        addressDtoAdapter.toJson(writer, value.address)
            writer.name("phone_number")
        phoneNumberDtoAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()

  }
}
