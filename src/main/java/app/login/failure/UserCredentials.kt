/*
 * Holds the login and password submitted together as one value.
 */
package app.login.failure

data class UserCredentials(
    val login: String,
    val password: String
)
