/*
 * Holds an identifier and its challenge identifier, compared by value.
 */
package app.challenges

data class ChallengeMelsaTra(val identifier: String,
                               val challengeIdentifier: String)
