/*
 * Converts PersonalInformationDto to and from a JSON object with Moshi. fromJson decodes each
 * known key through the adapter Moshi supplies for that property's type, so nested objects such as
 * identity are parsed by their own adapters. It records the keys seen in a bit mask. With all
 * seven present the primary constructor is used; otherwise a cached Kotlin defaults constructor
 * sets the rest to null. toJson writes every key in a fixed order.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.jaldavex.core.address.data.api.dto.AddressDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

internal class PersonalInformationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalInformationDto>() {
    
    /**
     * Positions must match the when branches in fromJson: 0 is creation_date, 6 is username.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("creation_date", "email", "identity", "mobile_phone",
        "postal_address", "terms_and_conditions", "username")

    /**
     * Moshi has no built-in java.util.Date adapter, so the Moshi passed in must supply one; the
     * lookup happens here, when this adapter is constructed.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "creationDate")

    private val emailAdapter: JsonAdapter<EmailDto?> =
        moshi.adapter(EmailDto::class.java, emptySet(), "email")

    private val identityAdapter: JsonAdapter<IdentityDto?> =
        moshi.adapter(IdentityDto::class.java, emptySet(), "identity")

    private val mobilePhoneAdapter: JsonAdapter<PhoneNumberDto?> =
        moshi.adapter(PhoneNumberDto::class.java, emptySet(), "mobilePhone")

    private val addressAdapter: JsonAdapter<AddressDto?> =
        moshi.adapter(AddressDto::class.java, emptySet(), "address")

    private val termsAndConditionsAdapter: JsonAdapter<TermsAndConditionsDto?> =
        moshi.adapter(TermsAndConditionsDto::class.java, emptySet(), "termsAndConditions")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    /**
     * Set on the first read that lacks a key and reused afterwards; volatile so other threads see
     * it.
     */
    @Volatile
    private var cachedConstructor: Constructor<PersonalInformationDto>? = null

    override fun fromJson(reader: JsonReader): PersonalInformationDto {
        reader.beginObject()
        // Bit i is cleared when key i is read, and bits left set pick the defaulted properties.
        // Every property is nullable, so an explicit JSON null is accepted for any key.
        var mask0 = -1
        var creationDate: Date? = null
        var email: EmailDto? = null
        var identity: IdentityDto? = null
        var mobilePhone: PhoneNumberDto? = null
        var address: AddressDto? = null
        var termsAndConditions: TermsAndConditionsDto? = null
        var username: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    creationDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    email = emailAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    identity = identityAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    mobilePhone = mobilePhoneAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    address = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    termsAndConditions = termsAndConditionsAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the name and its whole value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so all seven keys were read and no default
        // is needed.
        if (mask0 == -128) {
            return PersonalInformationDto(
                creationDate,
                email,
                identity,
                mobilePhone,
                address,
                termsAndConditions,
                username
            )
        } else {
            // The signature is the seven property types, the Int mask and
            // DefaultConstructorMarker. Example: a body with only username and email gives -1 &
            // ~64 & ~2 = -67, so the other five properties default to null.
            val localConstructor: Constructor<PersonalInformationDto> = this.cachedConstructor ?:
                    PersonalInformationDto::class.java.getDeclaredConstructor(Date::class.java,
                    EmailDto::class.java, IdentityDto::class.java, PhoneNumberDto::class.java,
                    AddressDto::class.java, TermsAndConditionsDto::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
            // mask0 goes in as the default mask, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                creationDate,
                email,
                identity,
                mobilePhone,
                address,
                termsAndConditions,
                username,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonalInformationDto?) {
        writePersonalInformationDto(writer, value)
    }

    /**
     * Throws on a null value; wrap with nullSafe() to allow null. Nested DTOs are written by their
     * adapters inside this object.
     */
    fun writePersonalInformationDto(writer: JsonWriter, value: PersonalInformationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creation_date")
        dateAdapter.toJson(writer, value.creationDate)
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.name("identity")
        identityAdapter.toJson(writer, value.identity)
        writer.name("mobile_phone")
        mobilePhoneAdapter.toJson(writer, value.mobilePhone)
        writer.name("postal_address")
        addressAdapter.toJson(writer, value.address)
        writer.name("terms_and_conditions")
        termsAndConditionsAdapter.toJson(writer, value.termsAndConditions)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    /**
     * 44 is the result's exact length: 21 for the prefix, 22 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("PersonalInformationDto").append(')')
    }
}
