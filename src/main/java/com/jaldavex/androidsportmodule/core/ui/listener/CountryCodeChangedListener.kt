package com.jaldavex.androidsportmodule.core.ui.listener

/** Told the country code of the IBAN typed in an IbanFieldView whenever its mask is set up. */
interface CountryCodeChangedListener {
    fun onCountryCodeChanged(countryCode: String)
}
