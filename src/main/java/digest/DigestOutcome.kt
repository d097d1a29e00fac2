package digest

import app.login.failure.LoginValidatedInfo

/**
 * What the login answered to a submitted digest step.
 */
sealed interface DigestOutcome {
    /** The step was taken; the next one, if any, is in the digest state. */
    data object Completed : DigestOutcome

    /** The login is validated: the user is logged in. */
    data class Redirect(val info: LoginValidatedInfo) : DigestOutcome

    data object PendingValidation : DigestOutcome

    data object PendingGatherConsent : DigestOutcome
}
