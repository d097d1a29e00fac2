/*
 * Koin factory assembling GetGalsaVexStateUseCase from dependencies fetched one at a time from the
 * scope. StakeTaxCalculator and NextBonusCalculator come from AdapterFactory and
 * SingleDependencyFactory, so each call triggers their own nested lookups and yields instances not
 * shared with MultipleBetCalculator.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.NextBonusCalculator
import jalvedor.calculation.ComputeWinningsUseCase
import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxesUseCase
import jalvedor.calculation.GetGalsaVexStateUseCase
import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import jalvedor.calculation.StakeTaxCalculator
import repository.BetSettingsRepository

internal object SixDependencyFactory : Function2<Scope, ParametersHolder, GetGalsaVexStateUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetGalsaVexStateUseCase {
        // Dependencies are resolved in this order, then passed in constructor order.
        val singleSelectionErrorStatus = scope.get<GetSingleSelectionErrorStatusUseCase>()
        val getTaxes = scope.get<GetTaxesUseCase>()
        val computeWinnings = scope.get<ComputeWinningsUseCase>()
        val getTaxOnStakeRate = scope.get<GetTaxOnStakeRateUseCase>()
        val stakeTaxCalculator = scope.get<StakeTaxCalculator>()
        val betSettingsRepository = scope.get<BetSettingsRepository>()
        val nextBonusCalculator = scope.get<NextBonusCalculator>()
        // Arguments are passed by position and must follow GetGalsaVexStateUseCase's parameter
        // order, not the resolution order above.
        return GetGalsaVexStateUseCase(
            computeWinnings,
            singleSelectionErrorStatus,
            getTaxes,
            getTaxOnStakeRate,
            stakeTaxCalculator,
            betSettingsRepository,
            nextBonusCalculator
        )
    }
}
