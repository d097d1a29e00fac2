package com.jaldavex.inappmessage.ui.elmemex

/**
 * What the casino bonus deposit screen reports to its view model: its two buttons, the end of its
 * countdown and the header's close button.
 */
sealed interface DepositAction {
    data object PrimaryButtonClicked : DepositAction
    data object SecondaryButtonClicked : DepositAction
    data object TimerEnded : DepositAction
    data object CloseClicked : DepositAction
}
