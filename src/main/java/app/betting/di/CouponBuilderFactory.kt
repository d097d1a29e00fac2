/*
 * Creates SingleBetTaxCalculator from four objects in the Koin scope: the GalsaVex state use case,
 * the two tax rate use cases and StakeTaxCalculator.
 */
package app.betting.di

import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import jalvedor.calculation.GetGalsaVexStateUseCase
import jalvedor.calculation.StakeTaxCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyderio.SingleBetTaxCalculator

/** Creates the [SingleBetTaxCalculator]. */
internal object CouponBuilderFactory {
    fun create(scope: Scope, params: ParametersHolder): SingleBetTaxCalculator {
        // GetGalsaVexStateUseCase is passed as getSingleStateUseCase. The same type also feeds
        // SingleBetPlacementUseCase in PlacementCoordinatorFactory.
        val getGalsaVexStateUseCase = scope.get<GetGalsaVexStateUseCase>()
        val getTaxOnStakeRateUseCase = scope.get<GetTaxOnStakeRateUseCase>()
        val getTaxOnWinningsRateUseCase = scope.get<GetTaxOnWinningsRateUseCase>()
        // StakeTaxCalculator fills computeNoTaxOnStakeBonusUseCase here too.
        val stakeTaxCalculator = scope.get<StakeTaxCalculator>()
        return SingleBetTaxCalculator(
            getSingleStateUseCase = getGalsaVexStateUseCase,
            getTaxOnWinningsRateUseCase = getTaxOnWinningsRateUseCase,
            getTaxOnStakeRateUseCase = getTaxOnStakeRateUseCase,
            computeNoTaxOnStakeBonusUseCase = stakeTaxCalculator,
        )
    }
}
