/*
 * Defines the closed set of screen events as a sealed hierarchy, so a `when` over them must handle
 * every case.
 */
package com.jaldavex.account.features.myaccount.ui

import accountmenu.AccountDestination

sealed interface MyAccountEvent {
    data class MenuItemSelected(val item: AccountDestination) : MyAccountEvent
    data object DepositClicked : MyAccountEvent
    data object WithdrawalClicked : MyAccountEvent
    data object LogoutClicked : MyAccountEvent
    data object CloseClicked : MyAccountEvent

    /**
     * Nesting keeps dialog actions a subtype of MyAccountEvent, so any exhaustive match on
     * MyAccountEvent must cover them too.
     */
    sealed interface MenuDialogAction : MyAccountEvent {
        data object Logout : MenuDialogAction
        data object GoToWithdrawals : MenuDialogAction
        data object DismissWithdrawalBonus : MenuDialogAction
        data object Dismiss : MenuDialogAction
        data object None : MenuDialogAction
    }
}
