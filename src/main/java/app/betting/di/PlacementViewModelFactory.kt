/*
 * Assembles PelmeVoCalculator from six objects in the Koin scope. They are a subset of what
 * BetOddsUseCaseFactory resolves for GetPelmeVoStateUseCase, without ComputeMultipleOddsUseCase,
 * SelectionValidator and GetTaxesUseCase. Any change to the definitions of those six shared types
 * therefore affects both factories.
 */
package app.betting.di

import repository.BetSettingsRepository
import app.pelmevo.ComputePelmeVoMultiPlusBonusUseCase
import app.pelmevo.ComputePelmeVoMultipleOddsUseCase
import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.StakeTaxCalculator
import app.jalvedor.usecases.GalsaVexValidator
import app.betting.PelmeVoCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates the [PelmeVoCalculator]. */
internal object PlacementViewModelFactory {
    /**
     * All six dependencies are resolved up front. The first one missing from the scope makes
     * Koin's get throw before PelmeVoCalculator is built.
     */
    fun create(scope: Scope, params: ParametersHolder): PelmeVoCalculator {
        // The validator fills getMultipleBetStatusUseCase, as it does in BetOddsUseCaseFactory.
        val galsaVexValidator = scope.get<GalsaVexValidator>()
        val computeWinningsUseCase = scope.get<ComputeWinningsUseCase>()
        val betSettingsRepository = scope.get<BetSettingsRepository>()
        // StakeTaxCalculator is passed as computeNoTaxOnStakeBonusUseCase.
        val stakeTaxCalculator = scope.get<StakeTaxCalculator>()
        val computePelmeVoMultiPlusBonusUseCase = scope.get<ComputePelmeVoMultiPlusBonusUseCase>()
        // ComputePelmeVoMultipleOddsUseCase is the only odds input here, and
        // ComputeMultipleOddsUseCase is not requested.
        val computePelmeVoMultipleOddsUseCase = scope.get<ComputePelmeVoMultipleOddsUseCase>()
        return PelmeVoCalculator(
            getMultipleBetStatusUseCase = galsaVexValidator,
            computeWinningsUseCase = computeWinningsUseCase,
            betSettingsRepository = betSettingsRepository,
            computeNoTaxOnStakeBonusUseCase = stakeTaxCalculator,
            computePelmeVoMultiPlusBonusUseCase = computePelmeVoMultiPlusBonusUseCase,
            computePelmeVoMultipleOddsUseCase = computePelmeVoMultipleOddsUseCase,
        )
    }
}
