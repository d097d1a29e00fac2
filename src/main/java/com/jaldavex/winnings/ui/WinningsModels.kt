package com.jaldavex.winnings.ui

import com.jaldavex.sdk.widget.statusselection.StatusItem
import com.jaldavex.winnings.domain.BetStatus
import java.util.Date

/** The top of the winnings list: the user's name and the total won. */
data class WinningsHeaderModel(
    val name: String,
    val amount: Double,
)

/** The odds, stake and winnings block shared by the bet cards. */
data class WinningsAmountModel(
    val odds: Double,
    val stake: Double,
    val winnings: Double,
    val isDradalor: Boolean,
    val isCancelled: Boolean = false,
)

/** A bet of one selection. */
data class WinningsSimpleModel(
    val sportId: Int,
    val date: Date,
    val eventName: String,
    val competition: String,
    val marketName: String,
    val marketResult: String,
    val odds: Double,
    val stake: Double,
    val winnings: Double,
    val dradalor: Boolean,
)

/** A bet of one selection that was cancelled (its stake given back). */
data class WinningsCancelledModel(
    val sportId: Int,
    val date: Date,
    val eventName: String,
    val competition: String,
    val marketName: String,
    val marketResult: String,
    val odds: Double,
    val stake: Double,
    val winnings: Double,
    val dradalor: Boolean,
)

/** A bet of several selections, shown by the status of each. */
data class WinningsMultipleModel(
    val statuses: List<BetStatus>,
    val odds: Double,
    val stake: Double,
    val winnings: Double,
    val dradalor: Boolean,
    val isBoosted: Boolean,
)

/** One selection's icon in a multiple card: a cancelled selection is neither won, lost nor pending. */
class StatusSelectionItem(
    override val isWon: Boolean,
    val isCancelled: Boolean,
    override val isPending: Boolean,
    override val isLost: Boolean,
) : StatusItem
