package passwordrules

import app.auth.password.ValidatePasswordResult
import app.auth.password.ValidatePasswordResult.PasswordRule
import app.auth.password.ValidatePasswordResult.RuleValidity
import javax.inject.Inject

/**
 * Checks a new password against the password rules: not blank, not holding the username, and at
 * least [MIN_LENGTH] characters with a lower-case letter, an upper-case letter and a digit. The
 * blocking rules (username, blank) come first, as PasswordValidationMapper shows the first one
 * that fails.
 */
class ValidatePasswordUseCase @Inject constructor() {

    operator fun invoke(password: String, username: String): ValidatePasswordResult = validate(password, username)

    fun validate(password: String, username: String): ValidatePasswordResult {
        val rules = listOf(
            RuleValidity(PasswordRule.USERNAME, username.isBlank() || !password.contains(username, ignoreCase = true)),
            RuleValidity(PasswordRule.BLANK, password.isNotBlank()),
            RuleValidity(PasswordRule.LENGTH, password.length >= MIN_LENGTH),
            RuleValidity(PasswordRule.LOWERCASE, password.any { it.isLowerCase() }),
            RuleValidity(PasswordRule.UPPERCASE, password.any { it.isUpperCase() }),
            RuleValidity(PasswordRule.DIGIT, password.any { it.isDigit() }),
        )
        return ValidatePasswordResult(isValid = rules.all { it.isValid }, rulesValidity = rules)
    }

    private companion object {
        const val MIN_LENGTH = 8
    }
}
