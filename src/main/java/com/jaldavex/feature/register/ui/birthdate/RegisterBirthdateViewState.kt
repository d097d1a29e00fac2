/*
 * Birthdate step state: the field plus the Next button flag, disabled by default.
 */
package com.jaldavex.feature.register.ui.birthdate

import birthdate.ui.BirthdateViewState

data class RegisterBirthdateViewState(
    val birthdateViewState: BirthdateViewState = BirthdateViewState(),
    val isNextButtonEnabled: Boolean = false,
)
