/*
 * Creates ComputeWinningsUseCase from the stake and winnings tax rate use cases. Both types have
 * dependency-free factory lambdas in SettingsStoreFactory and DefaultCouponStoreFactory.
 */
package app.betting.di

import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import jalvedor.calculation.ComputeWinningsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates [ComputeWinningsUseCase] from the tax rate use cases. */
internal object SelectionMapperFactory {
    fun create(scope: Scope, params: ParametersHolder): ComputeWinningsUseCase {
        val getTaxOnStakeRateUseCase = scope.get<GetTaxOnStakeRateUseCase>()
        val getTaxOnWinningsRateUseCase = scope.get<GetTaxOnWinningsRateUseCase>()
        // Arguments are matched by name, so swapping the two lookups above cannot swap the rates.
        return ComputeWinningsUseCase(
            getTaxOnStakeRateUseCase = getTaxOnStakeRateUseCase,
            getTaxOnWinningsRateUseCase = getTaxOnWinningsRateUseCase,
        )
    }
}
