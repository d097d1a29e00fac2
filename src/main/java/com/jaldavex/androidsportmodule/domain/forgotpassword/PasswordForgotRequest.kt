/*
 * Request body for the step-by-email call, carrying only the email address.
 */
package com.jaldavex.androidsportmodule.domain.forgotpassword

data class PasswordForgotRequest(
    val email: String
)
