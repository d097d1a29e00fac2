/*
 * Holds the details of one user sign-up as a single mutable value: personal data, address, birth
 * place, identity numbers, account credentials and marketing choices.
 */
package com.jaldavex.androidusermodule.domain.register

/**
 * Every property has a default, so RegisterModel() builds an empty instance whose fields can then
 * be set one by one. All fields are nullable except noId, which starts as false. Equality and
 * copy, being data-class members, cover every field.
 */
data class RegisterModel(
        var gender: String? = null,
        var firstName: String? = null,
        var surname: String? = null,
        var birthdate: String? = null,
        var email: String? = null,
        var conditions: Boolean? = null,
        var newsletter: Boolean? = null,
        var address: String? = null,
        var postCode: String? = null,
        var addressComplement: String? = null,
        var town: String? = null,
        var townId: Int? = null,
        var districtId: Long? = null,
        var country: String? = null,
        var professionId: Long? = null,
        var birthCountry: String? = null,
        var birthTown: String? = null,
        var birthTownId: Int? = null,
        var mobileNumber: String? = null,
        var nationality: String? = null,
        var civilId: String? = null,
        var taxId: String? = null,
        var noId: Boolean = false,
        var idNumber: String? = null,
        var userName: String? = null,
        var password: String? = null,
        var securityQuestion: String? = null,
        var securityAnswer: String? = null,
        var introducer: String? = null,
        var promotionalCode: String? = null,
        var partnerNewsletter: Boolean? = null,
)
