package credentials

/**
 * A new password as sent to the server, without surrounding spaces.
 */
object PasswordFormatter {
    fun format(password: String): String = password.trim()
}
