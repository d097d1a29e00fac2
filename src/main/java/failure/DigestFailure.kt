package failure

/**
 * The login failed because its digest steps were left before they were done.
 */
object DigestFailure : Exception("The digest steps of the login were not completed")
