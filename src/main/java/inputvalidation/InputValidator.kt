/*
 * Checks text against an EmailInputFieldState: minimum length first, then a pattern chosen by
 * field type, giving Ok(Unit) or an Err with a TextFieldError.
 */
package inputvalidation

import android.util.Patterns
import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.error2.TextFieldError
import inputfield.EmailInputFieldState
import inputfield.EmailInputFieldType
import texts.ValidationStrings

class InputValidator(appContext: Context) {

    /**
     * Resolved once when the validator is built and reused for every pattern failure on non-email
     * types.
     */
    private val errorMessage: String = appContext.getString(ValidationStrings.invalidFormat)

    fun validate(
        text: String,
        config: EmailInputFieldState
    ) = validateInput(text, config)

    private fun validateInput(
        s: String,
        config: EmailInputFieldState
    ): Result<Unit, TextFieldError> {
        // Length is checked before the pattern, so with minLength 3 the input "12" fails here with
        // a default TextFieldError, whatever the type.
        if (s.length < config.minLength) return Err(TextFieldError())
        if (!matchesType(s, config)) {
            // Email failures get no displayed message and an empty text; for NUMBER, "12a" returns
            // displayMessage true plus the format message.
            val hasSpecificType = config.type != EmailInputFieldType.EMAIL
            return Err(
                TextFieldError(
                    displayMessage = hasSpecificType,
                    errorMessage = if (hasSpecificType) errorMessage else "",
                )
            )
        }
        return Ok(Unit)
    }

    private fun matchesType(s: String, config: EmailInputFieldState) =
        when (config.type) {
            EmailInputFieldType.TEXT -> textRegex.matches(s)
            EmailInputFieldType.NUMBER -> numberRegex.matches(s)
            EmailInputFieldType.FIRSTNAME, EmailInputFieldType.LASTNAME ->
                textRegex.matches(s)
            EmailInputFieldType.EMAIL -> Patterns.EMAIL_ADDRESS.matcher(s).matches()
            EmailInputFieldType.ADDRESS -> {
                addressRegex.matches(s)
            }
        }

    companion object {
        private val textRegex = Regex("[A-Za-zÀ-ÖØ-öø-țḂ-ỳ\$/\"0-9\\s-@`~.}{|' ]*")
        /**
         * The star allows an empty match, so with minLength 0 an empty NUMBER input returns Ok.
         */
        private val numberRegex = Regex("[0-9]*")
        private val addressRegex = Regex("[A-Za-zÀ-ÖØ-öø-țḂ-ỳ/',.0-9\\s-]*")
    }
}
