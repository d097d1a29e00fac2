/*
 * Carries a password check's overall verdict alongside a pass or fail entry for each PasswordRule.
 */
package app.auth.password

data class ValidatePasswordResult(
    val isValid: Boolean,
    val rulesValidity: List<RuleValidity>
) {
    enum class PasswordRule {
        USERNAME,
        BLANK,
        LOWERCASE,
        UPPERCASE,
        DIGIT,
        LENGTH
    }

    data class RuleValidity(
        val rule: PasswordRule,
        val isValid: Boolean
    )
}
