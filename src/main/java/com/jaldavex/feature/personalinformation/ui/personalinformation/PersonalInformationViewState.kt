/*
 * Immutable screen state for the personal-information view. Its defaults describe the initial
 * loading state: loader shown, data hidden, every text empty, gender an argument-less RawText,
 * address complement Gone, both buttons hidden and modalViewState null.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import betting2.TextResource
import betting2.Visibility

/**
 * Changes are made through copy(), which keeps every field not named as it was. Equality compares
 * all nineteen properties.
 */
data class PersonalInformationViewState(
    val displayLoader: Boolean = true,
    val displayData: Boolean = false,
    val gender: TextResource = TextResource.RawText(),
    val lastName: String = "",
    val firstNames: String = "",
    val displayBirthplace: Boolean = false,
    val birthdate: String = "",
    val birthplace: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val addressStreet: String = "",
    val addressComplement: Visibility = Visibility.Gone,
    val addressTown: String = "",
    val displayModifyButton: Boolean = false,
    val username: String = "",
    val accountCreation: String = "",
    val tncValidation: String = "",
    val displayCloseAccountButton: Boolean = false,
    val modalViewState: PersonalInformationModalViewState? = null
)
