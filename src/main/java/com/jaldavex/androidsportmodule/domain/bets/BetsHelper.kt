/*
 * Static helpers for bet lists: whether the multiplus icon shows for one selection of a placed or
 * cashout bet, and a merge of two placed bet lists that matches items by identifier.
 */
package com.jaldavex.androidsportmodule.domain.bets

import app.base.common.utils.ListUtils
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutBet
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet

object BetsHelper {

    @JvmStatic
    fun isMultiplusIconShown(placedBet: PlacedBet, position: Int): Boolean {
        // The short-circuit reads betSelections only when multiplus is applied, and then position
        // must be a valid index.
        return placedBet.isMultiplusApplied &&
                placedBet.betSelections[position].selectionInfo.isEligibleForMultiplus
    }

    @JvmStatic
    fun mergeList(oldList: List<PlacedBet>, newList: List<PlacedBet>): List<PlacedBet> {
        return ListUtils.merge(oldList, newList) { oldItem, newItem ->
            oldItem.identifier == newItem.identifier
        }
    }

    @JvmStatic
    fun isMultiplusIconShown(cashout: CashoutBet, position: Int): Boolean {
        return cashout.isMultiplusApplied &&
                cashout.details[position].isEligibleForMultiplus
    }
}
