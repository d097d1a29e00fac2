package cashouterror

/**
 * The one failure a cashout call reports to its callers, whatever went wrong.
 */
object GenericError : Throwable("Cashout failed")
