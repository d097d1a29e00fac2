/*
 * Defines the two confirmation cases, each fixing the raw animation resource id exposed as type
 * alongside the data its content needs.
 */
package com.jaldavex.feature.zenvaza.ui.common.confirmation

import betting2.Visibility
import app.prediction.Prediction
import resources.RawResIds

sealed class ConfirmationViewState(val type: Int) {
    data class PlaceBet(val potentialWinningAmount: String, val potentialWinningTaxText: Visibility) :
        ConfirmationViewState(RawResIds.placeBetAnimation)

    data class PeriodSelection(
        val selectionCard: Prediction,
    ) : ConfirmationViewState(RawResIds.periodSelectionAnimation)
}
