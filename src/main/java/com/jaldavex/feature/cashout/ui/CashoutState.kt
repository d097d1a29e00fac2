/*
 * Holds the three states the cash-out dialog body can show; ReOffer carries both amounts as
 * preformatted strings.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.ui.text.AnnotatedString
import betting2.Visibility

sealed class CashoutState {
    data class Error(
        val message: AnnotatedString,
    ) : CashoutState()

    /**
     * Every field has a default, so Default() starts with both optional blocks Gone.
     */
    data class Default(
        val warningViewState: Visibility = Visibility.Gone,
        val cashoutMessage: AnnotatedString = AnnotatedString(""),
        val confirmationViewState: Visibility = Visibility.Gone,
    ) : CashoutState()

    data class ReOffer(
        val message: String,
        val oldCashoutValue: String,
        val newCashoutValue: String,
    ) : CashoutState()
}
