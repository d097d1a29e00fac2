package com.jaldavex.feature.login.ui.digest.birthdate

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the birthdate digest step sends: the typed date, skip, submit and the pop-up's dismissal.
 */
sealed interface DigestBirthdateViewAction {
    data class BirthdateChanged(val textFieldValue: TextFieldValue) : DigestBirthdateViewAction

    /** Skips the step. */
    data object LoadBirthdate : DigestBirthdateViewAction

    data object SubmitBirthdate : DigestBirthdateViewAction

    data object DismissModal : DigestBirthdateViewAction
}
