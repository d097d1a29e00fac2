package com.jaldavex.feature.chat.ui.prechat

/**
 * What the prechat screen sends to PrechatViewModel.onAction. PreChatCancelClose (cancel in the
 * close confirmation) and TerminateSession (confirm it) are the close confirmation's answers.
 */
interface PrechatViewAction {
    data class NameChanged(val value: String) : PrechatViewAction
    data class EmailChanged(val value: String) : PrechatViewAction

    /** The header's close button: asks for the close confirmation. */
    data object ShowLoading : PrechatViewAction

    /** The header's collapse button. */
    data object CloseClicked : PrechatViewAction
    data object SubmitClicked : PrechatViewAction
    data object TermsClicked : PrechatViewAction
}

/** The close confirmation's confirm answer: ends the chat session. */
data object TerminateSession : PrechatViewAction
