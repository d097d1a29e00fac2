/*
 * Turns a PersonalInformation into the address card view state. It builds a display name, takes
 * the street and complement from the optional address, and asks AddressMapper to format the town
 * line.
 */
package documents2

import address2.AddressMapper
import app.extensions.StringUtils
import betting2.Visibility
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import javax.inject.Inject

class DocumentsAddressViewStateMapper @Inject constructor(
    private val addressConverter: AddressMapper
) {
    fun toViewState(personalInformation: PersonalInformation): DocumentsAddressViewState {
        // The upper-cased last name comes first, then the first word of the first name. trim drops
        // the joining space when one side is empty, so "DOE " becomes "DOE".
        val username = "${personalInformation.lastName
            .uppercase()} ${StringUtils.firstWord(personalInformation.firstName)}"
            .trim()
        val addressStreet = personalInformation.address?.street.orEmpty()
        // A null or blank complement hides the line with Gone; otherwise Visibility.visibilityOf
        // decides from the text.
        val addressAdditionalStreet = personalInformation.address?.complement
            ?.takeIf(String::isNotBlank)
            ?.let { Visibility.visibilityOf(it) }
            ?: Visibility.Gone
        val addressTown = addressConverter.formatAddress(personalInformation.address)
        return DocumentsAddressViewState(
            username = username,
            addressStreet = addressStreet,
            addressAdditionalStreet = addressAdditionalStreet,
            addressTown = addressTown
        )
    }
}
