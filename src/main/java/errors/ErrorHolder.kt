package errors

import betting.error.BetError

/**
 * A failed bet placement as the bet slip shows it: a bet error the server named (shown in the bet
 * error modal), an API error's detail, or an unknown error.
 */
sealed interface ErrorHolder {
    data class ErrorInfo(val betError: BetError) : ErrorHolder

    data class ApiErrorHolder(val detail: String) : ErrorHolder

    data class UnknownErrorHolder(val message: String) : ErrorHolder
}
