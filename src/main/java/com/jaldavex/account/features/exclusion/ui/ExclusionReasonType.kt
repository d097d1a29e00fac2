/*
 * Maps reason codes to enum constants case-insensitively, and NONE never matches. isKnown tests a
 * code first, since fromString throws NoSuchElementException when nothing matches.
 */
package com.jaldavex.account.features.exclusion.ui

enum class ExclusionReasonType {
    CONSTRAINTS,
    DEFAULT,
    DEFAULT_PERMANENT,
    DEFAULT_TEMPORARY,
    LOSS_OF_CONTROL,
    NONE,
    PANIC_BUTTON,
    STOP_PLAYING,
    UNSATISFIED,
    ;

    companion object {
        fun fromString(input: String): ExclusionReasonType {
            return entries.first { it.name.equals(input, true) && it != NONE }
        }

        fun isKnown(input: String): Boolean {
            return entries.any { it.name.equals(input, true) && it != NONE }
        }
    }
}
