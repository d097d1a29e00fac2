/*
 * Converts a BoostTemplate into AppliedBetBonusInfo. Odds and money amounts become BigDecimal
 * values rounded with roundHalfUp, counts pass through unchanged, and each percentage entry
 * becomes a BonusStep in the same order.
 */
package com.jaldavex.user.settings

import app.extensions.roundHalfUp
import app.extensions.zeroTotal
import betting.settings.AppliedBetBonusInfo
import betting.settings.BonusStep
import betting4.BoostTemplate
import betting4.Percentage

class AppliedBonusInfoMapper {

    private fun mapBonusItem(bonusItem: Percentage) = BonusStep(
        numberOfSelections = bonusItem.numberOfSelections,
        bonusPercentage = bonusItem.percentage,
        minLiveChoicesNumber = bonusItem.minNumberLiveSelections
    )

    /**
     * A null maxBoostAmount stays null, but a missing freebetsAmountThreshold falls back to
     * zeroTotal, so that field is never null.
     */
    fun mapAppliedBonusInfo(boostTemplate: BoostTemplate) = AppliedBetBonusInfo(
        minOdds = boostTemplate.minimumOdds.toBigDecimal().roundHalfUp(),
        minNbSelection = boostTemplate.minNumberOfSelection,
        maxNbSelection = boostTemplate.maxNumberOfSelection,
        bonusSteps = boostTemplate.percentages.map(::mapBonusItem),
        maxBoostAmount = boostTemplate.maxBoostAmount?.toBigDecimal()?.roundHalfUp(),
        freebetsAmountThreshold = boostTemplate.freebetsAmountThreshold
            ?.toBigDecimal()?.roundHalfUp() ?: zeroTotal
    )

}
