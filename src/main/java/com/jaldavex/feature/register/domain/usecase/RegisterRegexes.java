/*
 * Holds two Kotlin regexes for registration input checks, compiled once when the class loads and
 * returned by getters.
 */
package com.jaldavex.feature.register.domain.usecase;

import kotlin.text.Regex;

public abstract class RegisterRegexes {
    /**
     * Needs a leading letter and at least two characters, and allows one optional underscore that
     * is not at either end: "ab" and "a_1" match, while "a" and "a__b" do not.
     */
    private static final Regex IDENTIFIER_REGEX = new Regex("^[A-Za-z]+[A-Za-z0-9]*_?[A-Za-z0-9]+$");
    /**
     * Accepts letters, digits and underscores in any order and position, with at least one
     * character.
     */
    private static final Regex ALPHANUMERIC_REGEX = new Regex("^[a-zA-Z0-9_]+$");

    public static final Regex getAlphanumericRegex() {
        return ALPHANUMERIC_REGEX;
    }

    public static final Regex getIdentifierRegex() {
        return IDENTIFIER_REGEX;
    }
}
