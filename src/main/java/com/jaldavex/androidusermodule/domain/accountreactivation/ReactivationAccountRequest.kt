/*
 * Mutable holder for the identifying answers sent to reactivate an account, with every field
 * optional and null by default.
 */
package com.jaldavex.androidusermodule.domain.accountreactivation

data class ReactivationAccountRequest(
    var userName: String? = null,
    var email: String? = null,
    var securityAnswer: String? = null,
    var birthDate: String? = null,
    var city: String? = null,
    var mobileNumber: String? = null,
    var phoneCode: String? = null,
)
