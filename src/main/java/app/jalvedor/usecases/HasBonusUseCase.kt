/*
 * Reports whether a slip earns a bonus. It passes the slip's countEligible and countQualifying to
 * findBestBonusStep and returns true only when a step with a non-null percentage comes back.
 */
package app.jalvedor.usecases

import betting4.BetSettings
import betting4.GalsaVex
import betting4.countEligible
import betting4.countQualifying

class HasBonusUseCase(
    private val getBonusPercentageUseCase: BonusPercentageFinder
) {
    fun hasBonus(galsaVex: GalsaVex, settings: BetSettings): Boolean =
        getBonusPercentageUseCase.findBestBonusStep(
            galsaVex.countEligible(settings),
            settings,
            galsaVex.countQualifying(settings)
        )?.percentage != null
}
