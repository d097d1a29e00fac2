/*
 * Reports whether any selection of a multiple bet was Canceled or Voided.
 */
@file:JvmName("BetStatusUtils")

package app.elvalix

import app.bet.BetResult
import app.bet.PagingRequest

fun PagingRequest.Multiple.hasSpecialSelectionStatus(): Boolean = selections.any {
    it.result == BetResult.Canceled || it.result == BetResult.Voided
}
