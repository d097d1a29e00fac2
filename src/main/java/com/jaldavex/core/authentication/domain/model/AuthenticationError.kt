/*
 * Defines the closed set of failures that the authentication use cases return as Result errors,
 * and each one exposes a message. The login-info variants also extend IllegalStateException and
 * the network variants extend IOException, so these values can be thrown as well as returned.
 */
package com.jaldavex.core.authentication.domain.model

import java.io.IOException

sealed interface AuthenticationError {
    val message: String

    data object TokenNotFound : AuthenticationError {
        override val message = "No token available"
    }

    /**
     * The message is overridden as a property rather than passed to the IllegalStateException
     * constructor, so the throwable's message comes from this value.
     */
    sealed class LoginInfoError(
        override val message: String,
    ) : IllegalStateException(), AuthenticationError {
        data class ExpiredLoginInfoException(override val message: String) : LoginInfoError(message)

        data class NoLoginInfoFoundException(override val message: String) : LoginInfoError(message)

        data class SaveLoginInfoException(override val message: String) : LoginInfoError(message)
    }

    data class JwtDecodeException(
        override val message: String
    ): AuthenticationError

    /**
     * errorCode may be null, and each subclass forwards its own code parameter into it.
     */
    sealed class NetworkError(
        override val cause: Throwable,
        override val message: String,
        val errorCode: Int?,
    ) : IOException(), AuthenticationError {
        data class RefreshTokenException(
            override val message: String,
            override val cause: Throwable,
            val code: Int?
        ) : NetworkError(cause, message, code)

        data class HandshakeException(
            override val message: String,
            override val cause: Throwable,
            val code: Int?
        ) : NetworkError(cause, message, code)
    }
    data class ClaimNotFound(val key: String) : AuthenticationError {
        override val message: String = "Claim $key value not found"
    }
}
