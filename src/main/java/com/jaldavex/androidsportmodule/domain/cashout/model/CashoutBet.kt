/*
 * Holds one bet's cashout figures, flags and details as a Parcelable value. update returns a fresh
 * copy that takes the fields that change from a CashoutBetUpdated and keeps the rest.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashoutBet(
    val cashoutBetId: Long,
    val isSuspended: Boolean,
    val isPreliveOnLive: Boolean,
    val isCashBack: Boolean,
    val minimumCashoutable: Double,
    var maximumCashoutable: Double,
    val isLive: Boolean,
    val isEnded: Boolean,
    val stake: Double,
    val odds: Double,
    val potentialWinnings: Double,
    val details: List<CashoutBetDetails>,
    val simpleCashoutSuspendingReason: SimpleCashoutSuspendingReason,
    val isMultiple: Boolean,
    val isMultiplusApplied: Boolean
) : Parcelable {

    /**
     * Each constant carries an integer dtoValue, 0 to 4 in declaration order.
     */
    enum class SimpleCashoutSuspendingReason(val dtoValue: Int) {
        UNDEFINED(0),
        GAME_START_FOR_PRELIVE_NOT_HAVING_CORRESPONDING_LIVE_OFFER(1),
        ONLY_SELECTIONS_WHERE_GAME_STARTED_FOR_PRELIVE_NOT_HAVING_CORRESPONDING_LIVE_OFFER(2),
        OFFER_SUSPENDED(3),
        OTHER_REASON(4)
    }

    /**
     * Takes suspension, maximum cashoutable, stake, potential winnings and the converted
     * suspending reason from updatedCashout. Arguments are positional, so they must follow the
     * constructor order, because swapping same-typed Doubles or Booleans would still compile.
     */
    fun update(updatedCashout: CashoutBetUpdated) =
        CashoutBet(
            this.cashoutBetId,
            updatedCashout.isSuspended,
            this.isPreliveOnLive,
            this.isCashBack,
            this.minimumCashoutable,
            updatedCashout.maximumCashoutable,
            this.isLive,
            this.isEnded,
            updatedCashout.stake,
            this.odds,
            updatedCashout.potentialWinnings,
            this.details,
            updatedCashout.cashoutSuspendingReason.toSimpleCashoutSuspendingReason(),
            this.isMultiple,
            this.isMultiplusApplied
        )
}
