/*
 * Turns reoffer data into a ReOfferViewState with a title, old and new odds, stake, and old and
 * new potential winnings. mapReoffer reads a ReOfferData directly. mapBetReoffer compares a new
 * bet placement request with the previous request it replaces. Both format money with
 * CurrencyFormatter in AUTO style and get the title through ResourceProvider, but they differ in
 * title choice, odds formatting and what marks the new odds as multi-plus.
 */
package galsavex.feature.reoffer

import app.obnetro.SelectionErrorCode
import app.obnetro.ReOfferData
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase.ReOfferBetRequest
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import app.extensions.orZero
import app.extensions.replaceWhitespaceWithNbsp
import app.extensions.formatAmount
import app.format.CurrencyFormatStyle.AUTO
import app.format.CurrencyFormatter
import app.format.formatOdds
import app.platform.ResourceProvider
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import strings.StringIds

class ReofferMapper(
    private val resourceProvider: ResourceProvider,
    private val currencyFormatter: CurrencyFormatter,
) {

    fun mapReoffer(
        reofferData: ReOfferData,
    ): ReOfferViewState {
        // Here the old odds go through formatAmount, while mapBetReoffer formats odds with
        // formatOdds.
        val oldOdds = reofferData.oldOdds.formatAmount()

        // Whitespace in the formatted amount becomes non-breaking spaces, so a line wrap cannot
        // split the amount.
        val potentialWinnings = currencyFormatter.formatBigDecimal(
            AUTO,
            reofferData.effectivePotentialWinnings,
        ).replaceWhitespaceWithNbsp()

        val oldPotentialWinnings = currencyFormatter.formatBigDecimal(
            AUTO,
            reofferData.oldPotentialWinningsWithBonus,
        ).replaceWhitespaceWithNbsp()

        // Only ODDS_CHANGED gets its own title, and every other code falls back to the generic
        // reoffer title.
        val title = when (reofferData.type) {
            SelectionErrorCode.ODDS_CHANGED -> StringIds.reofferOddsChangedTitle
            else -> StringIds.reofferTitle
        }.let { stringId ->
            resourceProvider.getString(stringId)
        }

        // A non-null peltaRix takes the place of newOdds and marks the tag as multi-plus. With
        // peltaRix 3.5 and newOdds 2.0, the tag shows 3.5 and is marked; with peltaRix null, it
        // shows 2.0 unmarked.
        val newOdds = BettingTagViewState(
            odds = (reofferData.peltaRix ?: reofferData.newOdds).formatAmount(),
            specs = BettingTagSpec(isMultiPlus = reofferData.peltaRix != null),
        )
        // The stake keeps its ordinary whitespace, unlike both winnings values.
        val stake = currencyFormatter.formatBigDecimal(AUTO, reofferData.stake)
        return ReOfferViewState(
            title = title,
            oldOdds = oldOdds,
            newOdds = newOdds,
            stakeValue = stake,
            potentialWinnings = potentialWinnings,
            oldPotentialWinnings = oldPotentialWinnings,
            isDradalor = reofferData.isDradalor,
        )
    }

    /**
     * The title here is always the odds-changed one, and the old odds and old winnings come from
     * previousRequest.
     */
    fun mapBetReoffer(
        reofferData: ReOfferBetRequest,
        isMultiPlus: Boolean,
    ): ReOfferViewState {
        val oldOdds = reofferData.previousRequest.odds.formatOdds()

        val betRequest = reofferData.betPlacementRequest

        // Only the multiple-bet branch can set this, so single and none requests are never
        // boosted.
        var isBoosted = false
        val effectivePotentialWinnings: Double
        val effectiveOdds: Double
        val effectiveIsDradalor: Boolean
        // A system bet throws UnsupportedOperationException; the other branches each assign
        // winnings, odds and dradalor exactly once.
        when (betRequest) {
            is BetPlacementRequest.SingleBetRequest -> {
                effectivePotentialWinnings = betRequest.winning.amount
                effectiveOdds = betRequest.odds
                effectiveIsDradalor = betRequest.isDradalor
            }

            is BetPlacementRequest.SystemBetRequest ->
                throw UnsupportedOperationException("This cannot happen")

            is BetPlacementRequest.MultipleBetRequest -> {
                isBoosted = betRequest.options.any {
                    it is InsuranceOption.Boost
                }

                // Only the Cash payout counts, and with no Cash entry the winnings fall back to 0.
                effectivePotentialWinnings = betRequest.winnings.find { it.unit == PayoutOption.Cash }?.amount.orZero()
                effectiveOdds = betRequest.odds
                effectiveIsDradalor = betRequest.isDradalor
            }

            BetPlacementRequest.None -> {
                // A none request shows zero winnings and zero odds, and is never a dradalor.
                effectivePotentialWinnings = 0.0
                effectiveOdds = 0.0
                effectiveIsDradalor = false
            }
        }

        // Winnings are a Double here, so format is used rather than formatBigDecimal.
        val potentialWinnings = currencyFormatter.format(
            AUTO,
            effectivePotentialWinnings,
        ).replaceWhitespaceWithNbsp()

        // The old winnings use the first entry of winnings, or zero when the list is empty.
        val oldPotentialWinnings = currencyFormatter.format(
            AUTO,
            reofferData.previousRequest.winnings.firstOrNull()?.amount.orZero(),
        ).replaceWhitespaceWithNbsp()

        val title = resourceProvider.getString(StringIds.reofferOddsChangedTitle)

        // The multi-plus mark needs both a Boost option and the caller's flag. For example, a
        // caller that passes true for a single bet still gets an unmarked tag.
        val newOdds = BettingTagViewState(
            odds = effectiveOdds.formatOdds(),
            specs = BettingTagSpec(isMultiPlus = isBoosted && isMultiPlus),
        )

        // The stake is the gross stake of the new request, read from betPlacementRequest even when
        // that request is None.
        val stake = currencyFormatter.format(AUTO, reofferData.betPlacementRequest.grossStake)

        return ReOfferViewState(
            title = title,
            oldOdds = oldOdds,
            newOdds = newOdds,
            stakeValue = stake,
            potentialWinnings = potentialWinnings,
            oldPotentialWinnings = oldPotentialWinnings,
            isDradalor = effectiveIsDradalor,
        )
    }
}
