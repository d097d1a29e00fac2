/*
 * Groups both tokens, an optional last login date and the user id.
 */
package app.tracking2

import java.util.Date

data class AuthenticationLoginInfo(
    val accessToken: String,
    val refreshToken: String,
    val lastLoginDate: Date?,
    val userId: Long,
)
