/*
 * Pairs an identifier with a challenge identifier as one immutable value.
 */
package challenge2

data class ChallengeMelsaTra(val identifier: String, val challengeIdentifier: String)
