package com.jaldavex.androidsportmodule.features.register.identity

/**
 * The identity numbers of the PT register form: the civil id and tax id of a national, or the
 * foreign id number and tax id of a foreigner. The identity field reads the tax id as its tax
 * number and the id number as the foreigner's id.
 */
data class IdentityData(
    val civilId: String? = null,
    val taxId: String? = null,
    val idNumber: String? = null
) {
    val taxNumber: String? get() = taxId

    val foreignerId: String? get() = idNumber
}
