/*
 * Turns raw amounts into display view states: stake chips, the winnings confirmation and the
 * tax-on-winnings line. Every currency string is produced by the injected CurrencyFormatter in
 * AUTO style.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import app.resources4.StringResIds

class PlaceBetViewStateMapper(
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * Always returns Visible. Only the tax line nested inside it can be Gone, when
     * createWinningsTaxViewState receives a blank tax string.
     */
    fun createPossibleWinningsViewState(
        potentialWinnings: Double,
        potentialWinningTax: String,
    ): Visibility {
        val possibleWinnings = currencyFormatter.format(CurrencyFormatStyle.AUTO, potentialWinnings)
        val winningsTaxViewState = createWinningsTaxViewState(potentialWinningTax)
        return Visibility.Visible(
            ConfirmationViewState.PlaceBet(
                potentialWinningAmount = possibleWinnings,
                potentialWinningTaxText = winningsTaxViewState,
            ),
        )
    }

    fun createStakeViewStates(
        stakeAmounts: List<Double>,
        selectedIndex: Int,
    ): List<PlaceBetStakeViewState> {
        // Produces one view state per amount, in input order. At most one entry is selected: for
        // [1.0, 2.0, 5.0] with selectedIndex 1, only the 2.0 chip is selected. An index of -1 or 3
        // selects none.
        return stakeAmounts.mapIndexed { index, stakeAmount ->
            PlaceBetStakeViewState(
                amount = currencyFormatter.format(CurrencyFormatStyle.AUTO, stakeAmount),
                value = stakeAmount,
                isSelected = selectedIndex == index,
            )
        }
    }

    fun createWinningsTaxViewState(taxOnWinnings: String): Visibility {
        // isNotBlank treats whitespace-only text as absent, so " " yields Gone. A non-blank tax
        // string is passed as the single format argument of taxOnWinningsText.
        return if (taxOnWinnings.isNotBlank()) {
            Visibility.Visible(
                TextResource.SingularText(
                    StringResIds.taxOnWinningsText,
                    listOf(taxOnWinnings),
                ),
            )
        } else {
            Visibility.Gone
        }
    }
}
