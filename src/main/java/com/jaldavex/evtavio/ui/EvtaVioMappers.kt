/*
 * Maps app.bet requests to the betting3.Bet display model. toUiModel picks the case by subtype.
 * The helper extensions compute a shared sport label and a live flag over the selections.
 */
package com.jaldavex.evtavio.ui

import app.bet.PagingRequest
import betting3.Bet

/**
 * Both Multiple and System map to Bet.Multiple, and only Single yields Single. Stake and
 * odds are converted to BigDecimal.
 */
fun PagingRequest.toUiModel(): Bet {
    return when (this) {
        is PagingRequest.Multiple -> {
            // This is null when the selections disagree on sport, so a mixed bet shows no label.
            val sportLabel = commonValueOrNull()
            Bet.Multiple(
                sportLabel = sportLabel,
                isLive = hasAnySelectionFlagged(),
                selectionsSize =  selections.size,
                betStake = report.result.stake.toBigDecimal(),
                betOdds = report.result.odds.toBigDecimal()
            )
        }

        is PagingRequest.Single -> {
            // Single takes its label directly from its one selection and its live state from
            // isLive().
            Bet.Single(
                sportLabel = selection.sportLabel,
                isLive = isLive(),
                betStake = report.result.stake.toBigDecimal(),
                betOdds = report.result.odds.toBigDecimal()
            )
        }

        is PagingRequest.System -> {
            val sportLabel = commonValueOrNullForAlternate()
            Bet.Multiple(
                sportLabel = sportLabel,
                isLive = hasAnyBetFlagged(),
                selectionsSize =  selections.size,
                betStake = report.result.stake.toBigDecimal(),
                betOdds = report.result.odds.toBigDecimal()
            )
        }
    }
}

/**
 * This is true if at least one selection is live; an empty list gives false.
 */
fun PagingRequest.Multiple.hasAnySelectionFlagged(): Boolean {
    return selections.any { it.isLive }
}

fun PagingRequest.System.hasAnyBetFlagged(): Boolean {
    return selections.any { it.isLive }
}

fun PagingRequest.Multiple.commonValueOrNull(): String? {
    // first() throws NoSuchElementException on an empty list, so this helper and its System twin
    // need at least one selection.
    val first = selections.first()
    // Example: labels [A, A, B] map to [true, true, false], which contains false, so the result is
    // null. Labels [A, A] return A.
    if (selections.map { selection -> selection.sportLabel == first.sportLabel }.contains(false)) return null
    return first.sportLabel
}

fun PagingRequest.System.commonValueOrNullForAlternate(): String? {
    val first = selections.first()
    if (selections.map { it.sportLabel == first.sportLabel }.contains(false)) {
        return null
    } else {
        return first.sportLabel
    }
}
