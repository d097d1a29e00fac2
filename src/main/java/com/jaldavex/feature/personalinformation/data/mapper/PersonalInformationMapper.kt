package com.jaldavex.feature.personalinformation.data.mapper

import com.jaldavex.core.address.data.api.dto.AddressDto
import com.jaldavex.feature.personalinformation.data.api.dto.PersonalInformationDto
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Maps the "me" response to the domain model. Missing sections give the model's empty values;
 * the birthdate comes as a "yyyy-MM-dd" string and becomes null when absent or unreadable.
 */
class PersonalInformationMapper {

    fun toDomain(dto: PersonalInformationDto): PersonalInformation {
        val identity = dto.identity
        // The address stays null when its section is absent, while gender, creation date and terms
        // validation date pass through as nullable. The phone joins the country code and number
        // with a space after dropping blanks: "+33" and "612345678" give "+33 612345678", a number
        // alone gives just the number, and neither gives "".
        return PersonalInformation(
            address = dto.address?.let(::toAddress),
            birthCity = identity?.birthCity.orEmpty(),
            birthCountry = identity?.birthCountry.orEmpty(),
            birthCountryCode = identity?.birthCountryCode.orEmpty(),
            birthdate = identity?.birthdate?.let(::parseDate),
            creationDate = dto.creationDate,
            email = dto.email?.address.orEmpty(),
            firstName = identity?.firstName.orEmpty(),
            gender = identity?.gender,
            lastName = identity?.lastName.orEmpty(),
            middleNames = identity?.middleNames.orEmpty(),
            phoneNumber = listOfNotNull(dto.mobilePhone?.countryCallingCode, dto.mobilePhone?.phoneNumber)
                .filter { it.isNotBlank() }
                .joinToString(" "),
            tncValidationDate = dto.termsAndConditions?.validationDate,
            username = dto.username.orEmpty(),
        )
    }

    private fun toAddress(dto: AddressDto) =
        com.jaldavex.core.address.domain.model.Address(
            city = dto.city.orEmpty(),
            complement = dto.addressLine2.orEmpty(),
            zipCode = dto.postalCode.orEmpty(),
            street = dto.addressLine1.orEmpty(),
        )

    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared between threads. The
     * parsed date is midnight in the device's default time zone.
     */
    private fun parseDate(value: String): Date? =
        try {
            // Non-lenient, so an impossible date such as "1990-02-30" fails instead of rolling
            // into March. Locale.US keeps the digits read the same on every device.
            SimpleDateFormat(DATE_FORMAT, Locale.US).apply { isLenient = false }.parse(value)
        } catch (e: ParseException) {
            // Only ParseException is turned into null.
            null
        }

    private companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
