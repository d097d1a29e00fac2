/*
 * Pairs a RegisterModel with optional PartnerData and a footprint string that defaults to null.
 */
package com.jaldavex.androidusermodule.domain.register

data class RegisterRequest(
        val registerModel: RegisterModel,
        val gSko: PartnerData?,
        val footprint: String? = null
)
