/*
 * Holds an optional country code override and returns the constructor default whenever it is
 * unset; passing null to setCountryCode acts like clear.
 */
package app.locale

import localization.CountryCodeRepository

// Store for country code override values.
class CountryCodeStore(
    private val defaultCountryCode: String
) : CountryCodeRepository {
    private var countryCode: String? = null

    override fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    override fun getCountryCode(): String {
        return countryCode ?: defaultCountryCode
    }

    override fun clear() {
        countryCode = null
    }
}
