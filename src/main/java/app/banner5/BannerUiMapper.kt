/*
 * Converts the slip summary into the banner's bet model by picking the BetModel subtype that
 * matches the item's kind. Fields pass through unchanged except odds and winnings, which are
 * converted with toBigDecimal, and the item's noTaxOnStakeAvailable flag, which fills
 * noTaxOnStakeBonusAvailable. The mapper keeps no state, so each call depends only on its
 * argument.
 */
package app.banner5

import bet.model.BetModel
import betting4.JalveDorItem
import javax.inject.Inject

/**
 * Turns the slip summary the betting module computes (GalsaVexCalculator.getBettingResult) into the
 * bet model the AlriTor banners read; odds and winnings become BigDecimal.
 */
class BannerUiMapper @Inject constructor() {

    /**
     * Each non-empty branch copies the three bonus flags and whichever names, counts and amounts
     * that kind carries. For example, a Multiple with odds 2.5 over three selections becomes a
     * BetModel.Multiple with odds 2.5 as a BigDecimal and numberOfSelection 3.
     */
    fun toBannerUiState(item: JalveDorItem): BetModel = when (item) {
        // Empty is an object, so it is matched by equality rather than with is, and it maps to
        // BetModel.Empty with nothing to copy.
        JalveDorItem.Empty -> BetModel.Empty
        is JalveDorItem.Single -> BetModel.Single(
            marketName = item.marketName,
            status = item.status,
            odds = item.odds.toBigDecimal(),
            selectionName = item.selectionName,
            noTaxOnStakeBonusAvailable = item.noTaxOnStakeAvailable,
            isAvailableForMultiPlus = item.isAvailableForMultiPlus,
            superSubAvailable = item.superSubAvailable,
        )
        is JalveDorItem.Singles -> BetModel.Singles(
            selectionNames = item.selectionNames,
            numberOfSelection = item.numberOfSelection,
            noTaxOnStakeBonusAvailable = item.noTaxOnStakeAvailable,
            isAvailableForMultiPlus = item.isAvailableForMultiPlus,
            superSubAvailable = item.superSubAvailable,
        )
        is JalveDorItem.Multiple -> BetModel.Multiple(
            odds = item.odds.toBigDecimal(),
            selectionNames = item.selectionNames,
            numberOfSelection = item.numberOfSelection,
            noTaxOnStakeBonusAvailable = item.noTaxOnStakeAvailable,
            isAvailableForMultiPlus = item.isAvailableForMultiPlus,
            superSubAvailable = item.superSubAvailable,
        )
        is JalveDorItem.MyCombi -> BetModel.MyCombi(
            odds = item.odds.toBigDecimal(),
            selectionNames = item.selectionNames,
            numberOfSelection = item.numberOfSelection,
            noTaxOnStakeBonusAvailable = item.noTaxOnStakeAvailable,
            isAvailableForMultiPlus = item.isAvailableForMultiPlus,
            superSubAvailable = item.superSubAvailable,
        )
        is JalveDorItem.PelmeVo -> BetModel.PelmeVo(
            winnings = item.winnings.toBigDecimal(),
            odds = item.odds.toBigDecimal(),
            numberOfSelection = item.numberOfSelection,
            noTaxOnStakeBonusAvailable = item.noTaxOnStakeAvailable,
            isAvailableForMultiPlus = item.isAvailableForMultiPlus,
            superSubAvailable = item.superSubAvailable,
        )
    }
}
