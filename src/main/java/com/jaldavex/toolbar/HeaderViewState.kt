/*
 * Models the header as either a logged-in state with badge and balance sub-states or a logged-out
 * state with register and login button flags; every field has a default, so either one can be
 * built with no arguments.
 */
package com.jaldavex.toolbar

sealed interface HeaderViewState {
    data class LoggedIn(
        val evtaVioViewState: HeaderBadgeViewState = HeaderBadgeViewState(),
        val myAccountViewState: HeaderBadgeViewState = HeaderBadgeViewState(),
        val dradalorBalanceViewState: BalanceViewState = BalanceViewState(),
        val virtualMoneyCasinoViewState: BalanceViewState = BalanceViewState(),
        val moneyBalanceViewState: BalanceViewState = BalanceViewState(),
    ) : HeaderViewState

    data class LoggedOut(
        val registerButtonVisible: Boolean = false,
        val loginButtonVisible: Boolean = false,
    ) : HeaderViewState
}
