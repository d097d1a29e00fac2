/*
 * Holds the values submitted for an account registration as one immutable value.
 */
package app.account

/**
 * Every field has a default, so callers name only what they have; omitted fields read as null,
 * except firstNamesList as an empty list and noId as false. As a data class, requests with equal
 * fields compare equal, and copy replaces chosen fields.
 */
data class RegisterRequest(
	val gender: String? = null,
	val firstName: String? = null,
	val firstNamesList: List<String> = emptyList(),
	val surname: String? = null,
	val birthdate: String? = null,
	val email: String? = null,
	val conditions: Boolean? = null,
	val newsletter: Boolean? = null,
	val address: String? = null,
	val postCode: String? = null,
	val addressComplement: String? = null,
	val town: String? = null,
	val districtCode: String? = null,
	val country: String? = null,
	val professionId: Long? = null,
	val birthCountry: String? = null,
	val birthTown: String? = null,
	val birthPostCode: String? = null,
	val mobileNumber: String? = null,
	val nationality: String? = null,
	val civilId: String? = null,
	val taxId: String? = null,
	val noId: Boolean = false,
	val idNumber: String? = null,
	val userName: String? = null,
	val password: String? = null,
	val securityQuestion: String? = null,
	val securityAnswer: String? = null,
	val introducerCode: String? = null,
	val promotionalCode: String? = null,
	val partnerNewsletter: Boolean? = null,
	val currency: String? = null,
	val affiliate: Affiliate? = null,
	val pesel: String? = null,
	val welcomeXpChoice: String? = null,
	val registrationDocumentsUuid: String? = null,
)
