/*
 * Response of both password calls, holding only a nullable error string.
 */
package com.jaldavex.androidsportmodule.domain.forgotpassword

data class PasswordResponse(
    val error: String?
)
