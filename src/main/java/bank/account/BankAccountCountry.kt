/*
 * Holds a country code together with an integer length, with no checks on either value.
 */
package bank.account

data class BankAccountCountry(val countryCode: String, val length: Int)
