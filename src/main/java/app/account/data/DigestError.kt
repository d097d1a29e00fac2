package app.account.data

/**
 * Why a digest step could not be submitted.
 */
sealed interface DigestError {
    /** The login of this digest is gone (HTTP 404). */
    data object NotFound : DigestError

    /** The digest was already answered in another session (HTTP 409). */
    data object SessionConflict : DigestError

    /** The account still waits for its validation. */
    data object PendingValidation : DigestError

    /** The account still waits for the consent to be gathered. */
    data object PendingGatherConsent : DigestError

    /** Any other failure of the submission. */
    data class DigestSubmitError(val throwable: Throwable) : DigestError
}
