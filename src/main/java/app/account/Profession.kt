/*
 * Profession entry pairing a numeric id with its display name.
 */
package app.account

data class Profession(val id: Long, val name: String)
