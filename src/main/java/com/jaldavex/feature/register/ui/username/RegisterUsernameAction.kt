package com.jaldavex.feature.register.ui.username

import androidx.compose.ui.text.input.TextFieldValue

/** What the username step's view sends to RegisterUsernameViewModel.handleAction. */
sealed class RegisterUsernameAction {
    /** The field's text or selection changed. */
    data class TextFieldChanged(val value: TextFieldValue) : RegisterUsernameAction()

    /** A suggestion chip was picked. */
    data class UsernameChanged(val value: String) : RegisterUsernameAction()

    /** The next button (or the keyboard's Done) was pressed. */
    data object CloseNavigation : RegisterUsernameAction()
}
