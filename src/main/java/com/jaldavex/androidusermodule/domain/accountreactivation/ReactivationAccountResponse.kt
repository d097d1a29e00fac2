/*
 * Reactivation result holding a code, the user id, nullable flags for which details exist, and the
 * security question and phone prefix.
 */
package com.jaldavex.androidusermodule.domain.accountreactivation

data class ReactivationAccountResponse(
    val code: Int,
    val userId: Int,
    val hasBirthDate: Boolean?,
    val hasCity: Boolean?,
    val hasMobileNumber: Boolean?,
    val hasSecurityAnswer: Boolean?,
    val securityQuestion: String?,
    val phonePrefix: String?,
)
