/*
 * Request body for the renew call; userId defaults to 0 when not given.
 */
package com.jaldavex.androidsportmodule.domain.forgotpassword

data class PasswordRenewRequest(
    val renewalToken: String,
    val newPassword: String,
    val username: String,
    val userId: Int = 0
)
