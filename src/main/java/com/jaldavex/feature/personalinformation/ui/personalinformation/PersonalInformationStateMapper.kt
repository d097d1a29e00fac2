/*
 * Builds the personal-information screen state by copying a given initial view state and filling
 * its fields from a PersonalInformation record. Nullable dates become formatted strings or empty
 * text, and names are joined with spaces. The birthplace comes from the city or the country
 * depending on the birth country code. The address complement becomes a Visibility, and the town
 * line is produced by the injected AddressMapper. The caller supplies the date formatter and
 * whether the modify button shows, so the mapper keeps no state between calls.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import address2.AddressMapper
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import java.text.SimpleDateFormat
import model.Gender
import resources.Strings

class PersonalInformationStateMapper(
    private val addressConverter: AddressMapper
) {
    /**
     * Fields not listed in the copy keep their values from initialViewState. Each null date maps
     * to "" rather than failing.
     */
    fun toViewState(
        initialViewState: PersonalInformationViewState,
        personalInformation: PersonalInformation,
        displayModifyButton: Boolean,
        dateFormatter: SimpleDateFormat
    ): PersonalInformationViewState =
        initialViewState.copy(
            gender = personalInformation.gender.toGender(),
            lastName = personalInformation.lastName,
            firstNames = joinNameParts(personalInformation.firstName, personalInformation.middleNames),
            birthdate = personalInformation.birthdate?.let { dateFormatter.format(it) }.orEmpty(),
            birthplace = selectByCountry(
                countryCode = personalInformation.birthCountryCode,
                frenchValue = personalInformation.birthCity,
                foreignValue = personalInformation.birthCountry
            ).orEmpty(),
            email = personalInformation.email,
            phoneNumber = personalInformation.phoneNumber,
            addressStreet = personalInformation.address?.street.orEmpty(),
            addressComplement = personalInformation.address?.complement.orEmpty().toCountry(),
            addressTown = addressConverter.formatAddress(
                personalInformation.address
            ),
            displayModifyButton = displayModifyButton,
            username = personalInformation.username,
            accountCreation = personalInformation.creationDate?.let { dateFormatter.format(it) }.orEmpty(),
            tncValidation = personalInformation.tncValidationDate?.let { dateFormatter.format(it) }.orEmpty()
        )

    /**
     * A missing gender yields a RawText built with its default arguments instead of a localized
     * string.
     */
    private fun Gender?.toGender() = when (this) {
        Gender.MALE -> TextResource.SingularText(Strings.genderMale)
        Gender.FEMALE -> TextResource.SingularText(Strings.genderFemale)
        null -> TextResource.RawText()
    }

    /**
     * A null first name is dropped rather than printed. For example, "Anne" with ["Marie",
     * "Claire"] gives "Anne Marie Claire", and null with an empty list gives "".
     */
    private fun joinNameParts(firstName: String?, middleName: List<String>): String {
        val nameParts = buildList {
            if (firstName != null) add(firstName)
            addAll(middleName)
        }
        return nameParts.joinToString(" ")
    }

    private fun selectByCountry(
        countryCode: String?,
        frenchValue: String?,
        foreignValue: String?
    ): String? {
        // The comparison ignores case, so "fr" or "Fr" also selects the city. A null code never
        // equals "FR", so it falls through to the country value.
        return if (countryCode.equals("FR", ignoreCase = true)) {
            frenchValue
        } else {
            foreignValue
        }
    }

    /**
     * Blank text, including whitespace only, gives Gone directly. Any other text is handed to
     * visibilityOf.
     */
    private fun String.toCountry(): Visibility {
        return if (isBlank()) {
            Visibility.Gone
        } else Visibility.visibilityOf(this)
    }
}
