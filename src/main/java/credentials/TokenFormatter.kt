package credentials

/**
 * A password reset token as sent to the server: the link may bring it with surrounding spaces.
 */
object TokenFormatter {
    fun format(token: String): String = token.trim()
}
