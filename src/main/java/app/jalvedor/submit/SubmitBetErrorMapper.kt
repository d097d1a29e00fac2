/*
 * Sorts a failed placement response by error code into a re-offer, generic or API-code
 * SubmitBetException. For an odds change it also builds a replacement Bet from the response
 * selections, the rounded new winnings and odds, and bonus flags from the current bet.
 * createBetFromResponse is reached only from that branch.
 */
package app.jalvedor.submit

import app.alleto.PelmeVoResponse
import app.obnetro.Bet
import app.obnetro.BetErrorCode
import app.obnetro.BetPlacementStatus
import app.obnetro.ComboSelection
import app.obnetro.ReOfferData
import app.obnetro.Selection
import app.obnetro.SelectionKey
import app.obnetro.SubmitBetErrorType
import app.conversion.SelectionFilters
import app.extensions.BigDecimalUtils
import app.extensions.BigDecimalUtils.roundHalfUp
import com.jaldavex.galsavex.domain.models.SubmitBetException
import java.math.BigDecimal

/**
 * Turns a failed PelmeVoResponse into a SubmitBetException. Only an odds change carries re-offer
 * data; every other code is reported as is.
 */
internal class SubmitBetErrorMapper {

    fun mapSubmitBetError(response: PelmeVoResponse, currentBet: Bet): SubmitBetException =
        when (response.error?.code) {
            BetErrorCode.SELECTION_ODDS_CHANGED -> {
                // newStake is taken from newWinnings and falls back to zeroTotal, while a missing
                // new odd below falls back to zeroAmount.
                val newStake =
                    response.error?.selectionOddsChangedInfo?.newWinnings?.toBigDecimal()
                        ?.roundHalfUp()
                        ?: BigDecimalUtils.zeroTotal
                val newOdd =
                    response.error?.selectionOddsChangedInfo?.newOdds?.toBigDecimal()
                        ?.roundHalfUp()
                        ?: BigDecimalUtils.zeroAmount
                // selectionInError is the first response selection, so an empty selection list
                // makes first() throw NoSuchElementException here.
                SubmitBetException(
                    error = SubmitBetErrorType.REOFFER_ERROR,
                    code = response.error?.code,
                    message = response.error?.userMessage,
                    status = BetPlacementStatus.ODDS_CHANGED,
                    reOfferData =
                        ReOfferData(
                            status = BetPlacementStatus.ODDS_CHANGED,
                            initialStake = response.stake.toBigDecimal().roundHalfUp(),
                            newStake = newStake,
                            newOdd = newOdd,
                            initialOdd = currentBet.odds?.toBigDecimal()?.roundHalfUp()
                                ?: BigDecimalUtils.zeroTotal,
                            potentialGain = currentBet.amount.toBigDecimal().roundHalfUp(),
                            hasDradaLor = response.dradalor,
                            selectionInError = response.selections.first(),
                            betFromResponse = createBetFromResponse(response, currentBet, newStake, newOdd)
                        )
                )
            }
            // A null code, including a response without an error object, is grouped with unmanaged
            // errors and carries no code or message.
            BetErrorCode.UNMANAGED_ERROR, null -> {
                SubmitBetException(
                    error = SubmitBetErrorType.GENERIC_ERROR
                )
            }

            else -> {
                // Any other code passes its code and user message through unchanged.
                SubmitBetException(
                    SubmitBetErrorType.API_CODE_ERROR,
                    code = response.error?.code,
                    message = response.error?.userMessage
                )
            }
        }

    private fun createBetFromResponse(
        response: PelmeVoResponse,
        currentBet: Bet,
        newStake: BigDecimal,
        newOdd: BigDecimal
    ): Bet {
        // These are response selections that isActive rejects and whose id also appears among the
        // current bet's selections.
        val acceptedSelections =
            response.selections.filterNot(SelectionFilters::isActive).filter {
                currentBet.selections.map(Selection::id).contains(it.id)
            }
        // Active response selections are kept only when their matchId matches one of the current
        // bet's combo selections.
        val activeSelections =
            response.selections.filter(SelectionFilters::isActive)
                .filter { selection ->
                    currentBet.comboSelections.map(ComboSelection::matchId).toSet()
                        .contains(selection.matchId)
                }
        // Groups are keyed by matchId in first-seen order, and each becomes one ComboSelection
        // whose odds come from its first member. For example, matchIds 7, 7, 9 give two combos,
        // and the first holds both ids for match 7.
        val comboSelections =
            activeSelections.groupBy { activeSelection -> activeSelection.matchId }
                .mapValues { entry ->
                    val first = entry.value.first()
                    val odds = first.odds
                    val matchId = first.matchId
                    val selectionIdsForMatch = entry.value.map { it.id }
                    // This is null unless every selection in the group has a non-blank marketId.
                    // For example, one blank id in a group of two gives one key against a size of
                    // two. toLong throws on a non-numeric id.
                    val selectionsId =
                        entry.value
                            .filter { it.marketId.isNotBlank() }
                            .map { SelectionKey(marketId = it.marketId.toLong(), selectionId = it.id) }
                            .takeIf { selectionKeys ->
                                selectionKeys.size == entry.value.size
                            }

                    ComboSelection(
                        odds = odds,
                        matchId = matchId,
                        selectionIdsForMatch = selectionIdsForMatch,
                        selectionsId = selectionsId
                    )
                }.values.toList()
        // The stake and odds are the rounded new values converted back to Double, and the bonus
        // settings come from the current bet.
        return Bet(
            selections = acceptedSelections,
            amount = newStake.toDouble(),
            dradalor = response.dradalor,
            comboSelections = comboSelections,
            odds = newOdd.toDouble(),
            multiplusBonus = currentBet.multiplusBonus,
            isMultiplusDradalor = currentBet.isMultiplusBonusDradalor,
            hasTaxFreeOnStakeBonus = currentBet.noTaxOnStakeBonus
        )
    }
}
