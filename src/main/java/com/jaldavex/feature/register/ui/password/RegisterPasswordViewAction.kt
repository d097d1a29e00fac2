package com.jaldavex.feature.register.ui.password

/** What the password step's screen sends its presenter. */
sealed interface RegisterPasswordViewAction {
    data class PasswordChanged(val password: String) : RegisterPasswordViewAction

    data object TogglePasswordVisibility : RegisterPasswordViewAction

    data object SubmitPassword : RegisterPasswordViewAction
}
