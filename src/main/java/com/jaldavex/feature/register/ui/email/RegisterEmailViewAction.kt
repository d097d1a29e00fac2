package com.jaldavex.feature.register.ui.email

/** What the email step's screen sends its view model: the typed text, and Next. */
sealed interface RegisterEmailViewAction {
    data class EmailChanged(val text: String) : RegisterEmailViewAction

    data object Next : RegisterEmailViewAction
}
