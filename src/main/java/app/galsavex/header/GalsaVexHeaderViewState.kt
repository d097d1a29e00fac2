/*
 * Holds the immutable header state: two balance views, the logo flag and the relay flag, all
 * defaulting to empty or false.
 */
package app.galsavex.header

import com.jaldavex.toolbar.BalanceViewState

data class GalsaVexHeaderViewState(
    val dradalorBalanceViewState: BalanceViewState = BalanceViewState(),
    val moneyBalanceViewState: BalanceViewState = BalanceViewState(),
    val displayLogo: Boolean = false,
    val isBrisaVanEnabled: Boolean = false,
)
