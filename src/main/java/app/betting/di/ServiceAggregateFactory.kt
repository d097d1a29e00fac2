/*
 * Koin factory that assembles MultipleBetCalculator from six separately resolved use cases and
 * calculators. Each get names its type, so resolution does not depend on the constructor. Four of
 * the six (ComputeMultipleOddsUseCase, BonusPercentageFinder, StakeTaxCalculator,
 * NextBonusCalculator) come from factories in bettingDomainModule, so each call builds fresh
 * instances all the way down the chain.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.BonusPercentageFinder
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.jalvedor.usecases.NextBonusCalculator
import app.jalvedor.usecases.MultipleBetCalculator
import taxes.GetTaxOnStakeRateUseCase
import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.StakeTaxCalculator

internal object ServiceAggregateFactory : Function2<Scope, ParametersHolder, MultipleBetCalculator> {
    override fun invoke(scope: Scope, params: ParametersHolder): MultipleBetCalculator {
        // Dependencies are resolved in this order, then passed in constructor order.
        val computeMultipleOdds = scope.get<ComputeMultipleOddsUseCase>()
        val bonusPercentageFinder = scope.get<BonusPercentageFinder>()
        val getTaxOnStakeRate = scope.get<GetTaxOnStakeRateUseCase>()
        val computeWinnings = scope.get<ComputeWinningsUseCase>()
        val stakeTaxCalculator = scope.get<StakeTaxCalculator>()
        val nextBonusCalculator = scope.get<NextBonusCalculator>()
        // computeWinnings is passed third and getTaxOnStakeRate fourth, the reverse of the order
        // in which they were fetched.
        return MultipleBetCalculator(
            computeMultipleOdds,
            bonusPercentageFinder,
            computeWinnings,
            getTaxOnStakeRate,
            stakeTaxCalculator,
            nextBonusCalculator
        )
    }
}
