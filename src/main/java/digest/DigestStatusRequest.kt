package digest

/**
 * Accepts the terms and conditions step of the login with this id.
 */
data class DigestStatusRequest(val id: String)
