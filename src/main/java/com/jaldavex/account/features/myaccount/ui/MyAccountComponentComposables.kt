/*
 * Holds a private composable that renders MyAccountView with fixed sample values, plus a public
 * composable with an empty body that draws nothing.
 */
package com.jaldavex.account.features.myaccount.ui

import androidx.compose.runtime.Composable

object MyAccountComponentComposables {
    /**
     * The sample state shows a total of 45.65, a content-center badge reading "1", and visible
     * promo-code and refer-friend items.
     */
    private val modalContent: @Composable () -> Unit = {
        MyAccountView(
            viewState = MyAccountViewState(
                totalBalanceWithBonus = 45.65,
                withdrawable = "2 446,77 €",

                isDradalorBalanceVisible = true,
                dradalorBalance = "10,00 €",

                contentCenterItemViewState = MyAccountItemViewState(
                    badgeViewState = MyAccountBadgeViewState(
                        visible = true,
                        text = "1",
                    ),
                ),

                promoCodeItemViewState = MyAccountItemViewState(
                    isVisible = true,
                ),

                referFriendItemViewState = MyAccountItemViewState(
                    isVisible = true,
                ),
            ),
            onEvent = ::ignoreChange,
            formatAmount = ::formatPercent,
        )
    }

    val placeholderContent: @Composable () -> Unit = {
    }

    /**
     * Drops every event, so taps in the sample do nothing.
     */
    private fun ignoreChange(change: MyAccountEvent) {}
    /**
     * Returns an empty string for any input, so amounts formatted through it render blank.
     */
    private fun formatPercent(percent: Double): String {
        return ""
    }
}
