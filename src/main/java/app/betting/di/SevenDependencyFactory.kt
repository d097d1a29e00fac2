/*
 * Koin factory that builds GalsaVexCalculator from seven dependencies fetched one by one from the
 * scope. Three of them, ComputeMultipleOddsUseCase, HasBonusUseCase and ComputeMinimumOddsUseCase,
 * are registered as factories in bettingDomainModule. Every call therefore builds new instances of
 * those three and of whatever they need in turn.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.ComputeMinimumOddsUseCase
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.jalvedor.usecases.HasBonusUseCase
import app.betting.GalsaVexCalculator
import app.betting.PelmeVoCalculator
import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import repository.BetSettingsRepository

internal object SevenDependencyFactory : Function2<Scope, ParametersHolder, GalsaVexCalculator> {
    override fun invoke(scope: Scope, params: ParametersHolder): GalsaVexCalculator {
        // Dependencies are resolved in this order, then passed in constructor order.
        val computeMultipleOdds = scope.get<ComputeMultipleOddsUseCase>()
        val validator = scope.get<GalsaVexValidator>()
        val pelmeVoCalculator = scope.get<PelmeVoCalculator>()
        val singleSelectionErrorStatus = scope.get<GetSingleSelectionErrorStatusUseCase>()
        val hasBonus = scope.get<HasBonusUseCase>()
        val computeMinimumOdds = scope.get<ComputeMinimumOddsUseCase>()
        val betSettingsRepository = scope.get<BetSettingsRepository>()
        // Arguments are positional: validator goes second, singleSelectionErrorStatus third and
        // pelmeVoCalculator fourth, matching GalsaVexCalculator's parameters.
        return GalsaVexCalculator(
            computeMultipleOdds,
            validator,
            singleSelectionErrorStatus,
            pelmeVoCalculator,
            hasBonus,
            computeMinimumOdds,
            betSettingsRepository
        )
    }
}
