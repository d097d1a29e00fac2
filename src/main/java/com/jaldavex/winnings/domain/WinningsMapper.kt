/*
 * Converts the app's winnings summary state into the legacy screen's Winnings. Bets keep their
 * order, and each selection's outcome is folded into one of the four BetStatus values.
 */
package com.jaldavex.winnings.domain

import app.bet.model.Bet
import app.bet.model.BetOutcome
import app.bet.model.BetSelection
import app.betting.model2.BetType
import state.WinningsState
import java.util.Date

/** The user's last winnings, as the app's winnings summary holds them, in the legacy screen's form. */
object WinningsMapper {

    fun toWinnings(state: WinningsState): Winnings = Winnings(state.totalWinnings, state.bets.map(::toWinningBet))

    /**
     * A bet's winnings is the sum of its winning details, which is zero when there are none.
     */
    private fun toWinningBet(bet: Bet) = WinningBet(
        selections = bet.selections.map(::toWinningSelection),
        betType = when {
            // The order of these branches matters: a bet with one selection is always SINGLE, even
            // when it has system info. For example, 1 selection with system info gives SINGLE, 3
            // selections with system info give SYSTEM, and 3 without give MULTIPLE.
            bet.selections.size == 1 -> BetType.SINGLE
            bet.systemInfo != null -> BetType.SYSTEM
            else -> BetType.MULTIPLE
        },
        odds = bet.odds,
        stake = bet.stake,
        systemType = bet.systemInfo?.name,
        winnings = bet.winningDetails.sumOf { it.amount },
        isMultiboost = bet.multiplusBonusPercentage != null,
        isDradalor = bet.isDradalor,
    )

    // The summary names no competition, so that line stays empty.
    private fun toWinningSelection(selection: BetSelection) = WinningSelection(
        selectionName = selection.label,
        betStatus = statusOf(selection.result),
        eventName = selection.event.name,
        sportId = selection.event.sport.id.toIntOrNull() ?: 0,
        competitionName = "",
        eventDate = Date(selection.event.date),
        marketName = selection.market.name,
    )

    /**
     * There is no else branch, so a new BetOutcome value won't compile until it is mapped here. A
     * cash-out counts as a win.
     */
    private fun statusOf(outcome: BetOutcome): BetStatus = when (outcome) {
        BetOutcome.WON, BetOutcome.CASHOUT -> BetStatus.WIN
        BetOutcome.LOST -> BetStatus.LOST
        BetOutcome.REFUNDED, BetOutcome.CANCELED, BetOutcome.VOIDED -> BetStatus.CANCELLED
        BetOutcome.NOT_SET -> BetStatus.PENDING
    }
}
