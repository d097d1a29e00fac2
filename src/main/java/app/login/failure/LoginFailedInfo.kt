/*
 * Failed-login details: reason, re-registration permission and an optional reactivation date.
 */
package app.login.failure

import java.util.Date

data class LoginFailedInfo(
    val reason: LoginFailureReason,
    val canReregister: Boolean,
    val reactivationDate: Date?
)
