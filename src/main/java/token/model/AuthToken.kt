package token.model

/**
 * A single-use token handed out by the token exchange (POST v1/token_exchange).
 */
data class AuthToken(val token: String)
