/*
 * Checks a username in two stages: a local format check with length 6 to 20 and an identifier
 * pattern, then a backend availability lookup only when the format passes. Each path emits
 * Pending, then one ResultWrapper holding Ok or an Err with a UsernameError whose text comes from
 * string resources.
 */
package com.jaldavex.feature.register.domain.usecase

import app.account.UsernameAvailable
import app.account.UsernameError
import android.content.Context
import reg.jaldavex.sport.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.error2.TextFieldError
import io.reactivex.Observable
import io.reactivex.Single
import app.network2.AuthRepository
import result2.ResultState

class UsernameAvailabilityUseCase(
    private val appContext: Context,

    private val validateFieldFormatUseCase: FieldFormatValidator,
    private val registerRepository: AuthRepository
) {

    fun checkUsername(username: String): Observable<ResultState> {
        return checkUsernameAvailability(username);
    }

    private fun checkUsernameAvailability(username: String): Observable<ResultState> {
        // Both length bounds pass the same message resource, so a name too short and one too long
        // get identical text.
        val validationResult = validateFieldFormatUseCase.validate(
            text = username,
            validationParams = FieldFormatValidator.Params(
                minimumSize = 6,
                minimumCheckErrorMessage = appContext.getString(R.string.register_username_length_error),
                maximumSize = 20,
                maximumCheckErrorMessage = appContext.getString(R.string.register_username_length_error),
                pattern = RegisterRegexes.getIdentifierRegex(),
            )
        )
        // On the valid path, Pending is emitted first, then the mapped backend answer; a failed
        // lookup becomes a technical-error Err rather than an error signal.
        if (validationResult.isValid) {
            // Format is valid: ask the backend whether the username is still free
            return registerRepository.fetchDocument(username).map(::mapUsernameAvailability).onErrorReturn(::mapUsernameError)
                .map<ResultState> { ResultState.ResultWrapper(it) }.toObservable().startWith(ResultState.Pending)
        }
        // An error message from the validator becomes an Err carrying it and its display flag;
        // without one, the isValid fallback decides.
        val result: Result<Unit, UsernameError> = validationResult.errorMessage?.let { errorMessage ->
            Err(
                UsernameError(
                    error = TextFieldError(
                        displayMessage = validationResult.displayError,
                        errorMessage = errorMessage
                    )
                )
            )
        } ?: run {
            validationResult.isValid.let {
                if (it) {
                    Ok(Unit)
                } else {
                    Err(UsernameError())
                }
            }
        }
        // Invalid format: Pending, then the local result, with no backend call.
        return Single.just(result).map<ResultState> { ResultState.ResultWrapper(it) }.toObservable()
            .startWith(ResultState.Pending)
    }

    /**
     * isPseudoAvailable true maps to Ok; false yields an Err whose message is the not-available
     * text and which carries the backend's suggestions.
     */
    private fun mapUsernameAvailability(usernameAvailable: UsernameAvailable): Result<Unit, UsernameError> {
        return if (usernameAvailable.isPseudoAvailable) {
            Ok(Unit)
        } else {
            Err(
                UsernameError(
                    error = TextFieldError(
                        displayMessage = true,
                        errorMessage = appContext.getString(R.string.register_username_not_available_error)
                    ),
                    suggestions = usernameAvailable.suggestions,
                )
            )
        }
    }

    /**
     * Any lookup failure, whatever its type, maps to the same technical-error message; the
     * Throwable itself is discarded.
     */
    private fun mapUsernameError(error: Throwable): Result<Unit, UsernameError> {
        return Err(
            UsernameError(
                error = TextFieldError(
                    displayMessage = true,
                    errorMessage = appContext.getString(R.string.register_service_technical_error)
                )
            )
        )
    }
}
