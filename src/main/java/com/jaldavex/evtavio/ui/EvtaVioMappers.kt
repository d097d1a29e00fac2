package com.jaldavex.evtavio.ui

import app.bet.PagingRequest
import betting3.Bet

/**
 * Both Multiple and System map to Bet.MultipleBet, and only Single yields SingleBet. Stake and
 * odds are converted to BigDecimal.
 */
fun PagingRequest.toUiModel(): Bet {
    return when (this) {
        is PagingRequest.Multiple -> {
            val sportLabel = commonValueOrNull()
            Bet.MultipleBet(
                sportLabel = sportLabel,
                isLive = hasAnySelectionFlagged(),
                selectionCount =  selections.size,
                betStake = with(report) { summary.stake }.toBigDecimal(),
                betOdds = with(report) { summary.odds }.toBigDecimal()
            )
        }

        is PagingRequest.Single -> {
            Bet.SingleBet(
                sportLabel = selection.sportLabel,
                isLive = isLive,
                betStake = with(report) { summary.stake }.toBigDecimal(),
                betOdds = with(report) { summary.odds }.toBigDecimal()
            )
        }

        is PagingRequest.System -> {
            val sportLabel = commonValueOrNullForAlternate()
            Bet.MultipleBet(
                sportLabel = sportLabel,
                isLive = hasAnyBetFlagged(),
                selectionCount =  selections.size,
                betStake = with(report) { summary.stake }.toBigDecimal(),
                betOdds = with(report) { summary.odds }.toBigDecimal()
            )
        }
    }
}

fun PagingRequest.Multiple.hasAnySelectionFlagged(): Boolean {
    return selections.any { it.isLive }
}

fun PagingRequest.System.hasAnyBetFlagged(): Boolean {
    return selections.any { it.isLive }
}

fun PagingRequest.Multiple.commonValueOrNull(): String? {
    // first() throws NoSuchElementException when selections is empty, so Multiple and System bets
    // need at least one selection. For example, labels ["A","A"] give "A", and ["A","B"] give
    // null.
    val first = selections.first()
    if (selections.map { selection -> selection.sportLabel == first.sportLabel }.contains(false)) return null
    return first.sportLabel
}

fun PagingRequest.System.commonValueOrNullForAlternate(): String? {
    // This follows the same rule as commonValueOrNull: the result is null as soon as any
    // selection's sportLabel differs from the first.
    val first = selections.first()
    if (selections.map { it.sportLabel == first.sportLabel }.contains(false)) {
        return null
    } else {
        return first.sportLabel
    }
}
