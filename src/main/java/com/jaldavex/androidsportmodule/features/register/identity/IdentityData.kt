package com.jaldavex.androidsportmodule.features.register.identity

/**
 * The identity numbers of the PT register form: the civil id and tax number of a national, or
 * the foreign id number and tax number of a foreigner.
 */
data class IdentityData(
    val civilId: String? = null,
    val taxNumber: String? = null,
    val foreignerId: String? = null
)
