/*
 * Carries the isPseudoAvailable flag together with a list of suggested names.
 */
package app.account

data class UsernameAvailable(val isPseudoAvailable: Boolean, val suggestions: List<String>)
