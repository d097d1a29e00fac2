package com.jaldavex.androidsportmodule.features.register.password

import io.reactivex.Observable

/**
 * The password rules of the register form: at least [MIN_LENGTH] characters with a lower-case
 * letter, an upper-case letter and a digit (the rules ValidatePasswordUseCase checks too).
 */
internal class PasswordValidator {

    /** The typed texts as strings, each one to be checked by the field. */
    fun validate(text: Observable<CharSequence>): Observable<String> = text.map { it.toString() }

    fun isValid(password: String): Boolean =
        hasMinLength(password) && hasLowercase(password) && hasUppercase(password) && hasDigit(password)

    fun hasLowercase(password: String): Boolean = password.any { it.isLowerCase() }

    fun hasUppercase(password: String): Boolean = password.any { it.isUpperCase() }

    fun hasDigit(password: String): Boolean = password.any { it.isDigit() }

    fun hasMinLength(password: String): Boolean = password.length >= MIN_LENGTH

    private companion object {
        const val MIN_LENGTH = 8
    }
}
