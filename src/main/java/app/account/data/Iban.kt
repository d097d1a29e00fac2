/*
 * Pairs an id with an IBAN held as plain text.
 */
package app.account.data

data class Iban(
    val id: String,
    val iban: String,
)
