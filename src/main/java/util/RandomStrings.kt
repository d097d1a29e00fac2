/*
 * Picks each character independently and uniformly from a digits-only or
 * lowercase-letters-and-digits alphabet, using Random's default generator.
 */
package util

import kotlin.random.Random

/** Random strings for generated test registrations (RegisterRequestFactory). */
class RandomStrings {
    companion object {
        private const val DIGITS = "0123456789"
        private const val ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyz$DIGITS"

        fun generateNumericString(length: Int): String = generate(DIGITS, length)

        fun generateAlphanumericString(length: Int): String = generate(ALPHANUMERIC, length)

        /**
         * A length of zero or less yields an empty string, since 1..length is then empty.
         */
        private fun generate(chars: String, length: Int): String =
            (1..length).map { chars[Random.nextInt(chars.length)] }.joinToString("")
    }
}
