/*
 * Decides whether a typed phone number is acceptable and returns Ok(Unit) or an Err with a
 * TextFieldError. It builds Params from the PhoneFormat config and runs FieldFormatValidator once.
 * Then its own when block checks, in order, for a pattern mismatch, input that is still too short,
 * an error the validator shows, and a failure with no message. Ok is returned only when none of
 * these match.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import reg.jaldavex.sport.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.account.PhoneFormat as PhoneFormatConfiguration
import app.extensions.isFalse
import app.error2.TextFieldError

class PhoneNumberValidator(
    private val appContext: Context,
    private val validateFieldFormatUseCase: FieldFormatValidator
) {
    fun validate(
        phoneNumber: String,
        phoneNumberConfig: PhoneFormatConfiguration
    ): Result<Unit, TextFieldError> {
        return checkPhoneNumber(phoneNumber, phoneNumberConfig)
    }

    private fun checkPhoneNumber(
        phoneNumber: String,
        phoneNumberConfig: PhoneFormatConfiguration
    ): Result<Unit, TextFieldError> {
        val phoneErrorMessage = appContext.getString(
            R.string.withdraw_cellphone_error_format_error
        )
        // No maximumCheckErrorMessage is passed, so the validator's maximum branch never sets
        // displayError with these Params.
        val validationParams = FieldFormatValidator.Params(
            minimumSize = phoneNumberConfig.minLength,
            minimumCheckErrorMessage = phoneErrorMessage,
            maximumSize = phoneNumberConfig.maxLength,
            pattern = phoneNumberConfig.pattern
        )
        val validationResult =
            validateFieldFormatUseCase.validate(phoneNumber, validationParams)

        return when {
            // This runs before any length check, so a number that does not match the pattern shows
            // the error even while it is still short.
            validationParams.pattern?.matches(phoneNumber).isFalse -> {
                Err(
                    TextFieldError(
                        displayMessage = true,
                        errorMessage = phoneErrorMessage
                    )
                )
            }
            // Still typing: too short, but no error is shown yet.
            phoneNumber.isNotBlank() && phoneNumberConfig.minLength > 1 && phoneNumber.length < phoneNumberConfig.minLength -> {
                Err(TextFieldError(hasEnoughData = false))
            }

            // Pattern mismatches have already returned above, and the maximum branch shows no
            // error here.
            validationResult.displayError -> {
                // At exactly maxLength, or with minLength 1 and a length within maxLength, the
                // fixed phone message is shown. Otherwise the validator's own message is used, or
                // an empty string if it has none.
                if (phoneNumber.length == phoneNumberConfig.maxLength
                    || (phoneNumberConfig.minLength == 1
                            && phoneNumber.length <= phoneNumberConfig.maxLength)
                ) {
                    Err(
                        TextFieldError(
                            displayMessage = true,
                            errorMessage = phoneErrorMessage
                        )
                    )
                } else {
                    Err(
                        TextFieldError(
                            displayMessage = true,
                            errorMessage = validationResult.errorMessage.orEmpty()
                        )
                    )
                }
            }

            // A failed check with no visible message ends here. For example, 12 digits against
            // maxLength 10 with a matching pattern reaches the validator's maximum branch, which
            // sets no displayError, and so yields a default TextFieldError.
            !validationResult.isValid && !validationResult.isFieldOptional -> {
                Err(TextFieldError())
            }
            else -> Ok(Unit)
        }
    }
}
