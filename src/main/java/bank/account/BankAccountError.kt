package bank.account

/** Why an IBAN was not accepted: the back end's refusals, or a failure while asking it. */
sealed class BankAccountError {
    /** The IBAN is not valid. */
    data object InvalidIban : BankAccountError()

    /** The IBAN is valid but may not be used. */
    data object ForbiddenIban : BankAccountError()

    /** The back end answered with an error this app does not know. */
    data class Unsupported(val cause: Throwable) : BankAccountError()

    /** The request itself failed (network, parsing...). */
    data class BankAccountException(val cause: Throwable) : BankAccountError()
}
