/*
 * Successful-login result carrying tokens, user id, a restriction flag and two optional dates.
 */
package app.login.failure

import java.util.Date

data class LoginValidatedInfo(
    val isRestrictedAccess: Boolean,
    val lastLoginDate: Date?,
    val reactivationDate: Date?,
    val accessToken: String,
    val refreshToken: String,
    val userId: Long
)
