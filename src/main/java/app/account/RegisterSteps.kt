/*
 * Holds the answers gathered during account registration as one immutable value. Each property
 * defaults to null, an empty list or a RedactedString wrapping null, so a partly filled form can
 * be represented. The data-class copy lets a step replace a few fields while keeping the rest.
 */
package app.account

import app.extensions.isTrue
import com.jaldavex.sdk.secure.RedactedString
import app.referral.Referral
import geo.model.Country
import geo.model.Currency
import geo.model.District
import geo.model.Town

data class RegisterSteps(
        val gender: Gender? = null,
        val firstname: String? = null,
        val firstNamesList: List<String> = listOf(),
        val lastname: String? = null,
        val birthdate: String? = null,
        val username: String? = null,
        val password: RedactedString = RedactedString(null),
        val email: RedactedString = RedactedString(null),
        val phoneNumber: String? = null,
        val address: String? = null,
        val additionalAddress: String? = null,
        val town: Town? = null,
        val birthplaceCountry: Country? = null,
        val birthplaceTown: Town? = null,
        val conditions: Boolean? = null,
        val newsletter: Boolean? = null,
        val referral: Referral? = null,
        val promotionalCode: String? = null,
        val postCode: String? = null,
        val docUploadFFEnabled: Boolean? = null,
        val district: District? = null,
        val civilId: String? = null,
        val taxId: String? = null,
        val idNumber: String? = null,
        val nationality: Country? = null,
        val job: Profession? = null,
        val welcomeXpChoice: Channel? = null,
        val pesel: String? = null,
        val country: Country? = null,
        val currency: Currency? = null
) {
    /**
     * Compares the nationality code ignoring case, so "PT" and "pt" both match. A null nationality
     * or code makes Kotlin's nullable equals return false.
     */
    val hasPortugueseNationality: Boolean
        get() = nationality?.code.equals("pt", true).isTrue
}
