/*
 * Works out the expected IBAN length: the country code is the IBAN's first two characters, or the
 * regulation default if shorter, and the length comes from the given country list, then
 * IbanLengths.
 */
package com.jaldavex.iban.usecase

import bank.account.BankAccountCountry
import app.extensions.nullIfEmpty
import ibanlength.IbanLengths

class GetIbanLengthUseCase(
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
) {

    fun getIbanLength(ibanCountries: List<BankAccountCountry>, iban: String): Int {
        val countryCode = iban.getCountryCode() ?: getIbanDefaultCountryCodeUseCase.getCountryCode()
        val registeredIbanLength = ibanCountries.find { it.countryCode == countryCode }?.length
        val ibanLength = registeredIbanLength ?: countryCode.lookupLength()
        // Example: with an empty list, "" and default "PL", the length is
        // IbanLengths.getLength("PL"), and 0 or less becomes 2.
        return if (ibanLength <= 0) 2 else ibanLength
    }

    private fun String.getCountryCode(): String? = if (length >= 2) substring(0, 2).nullIfEmpty() else null

    private fun String.lookupLength(): Int = IbanLengths.getLength(this)

    private companion object
}
