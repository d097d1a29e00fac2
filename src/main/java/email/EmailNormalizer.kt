package email

/**
 * The form an e-mail address is sent in: without surrounding spaces and in lower case.
 */
object EmailNormalizer {
    fun normalize(email: String): String = email.trim().lowercase()
}
