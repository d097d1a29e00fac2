/*
 * Assembles GetPelmeVoStateUseCase from nine objects looked up in the Koin scope by type alone,
 * with no qualifiers. Several are passed under parameter names that differ from their own type
 * names, so the constructor call's name mapping decides which role each object plays.
 */
package app.betting.di

import repository.BetSettingsRepository
import app.pelmevo.ComputePelmeVoMultiPlusBonusUseCase
import app.pelmevo.ComputePelmeVoMultipleOddsUseCase
import taxes.GetTaxesUseCase
import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.StakeTaxCalculator
import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.jalvedor.usecases.SelectionValidator
import app.pelmevo.GetPelmeVoStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates [GetPelmeVoStateUseCase]. */
internal object BetOddsUseCaseFactory {
    /**
     * Nine dependencies are all resolved before construction. Any missing definition makes Koin's
     * get throw, and no GetPelmeVoStateUseCase is created.
     */
    fun create(scope: Scope, params: ParametersHolder): GetPelmeVoStateUseCase {
        // Lookup order only decides which missing definition Koin reports first, because the
        // arguments below are passed by name.
        val computeWinningsUseCase = scope.get<ComputeWinningsUseCase>()
        val computeMultipleOddsUseCase = scope.get<ComputeMultipleOddsUseCase>()
        // The GalsaVexValidator instance is handed to the parameter named
        // getMultipleBetStatusUseCase.
        val galsaVexValidator = scope.get<GalsaVexValidator>()
        // Likewise, SelectionValidator fills getMultipleSelectionErrorStatusUseCase.
        val selectionValidator = scope.get<SelectionValidator>()
        val getTaxesUseCase = scope.get<GetTaxesUseCase>()
        // StakeTaxCalculator fills computeNoTaxOnStakeBonusUseCase, as it does in
        // PlacementViewModelFactory and CouponBuilderFactory.
        val stakeTaxCalculator = scope.get<StakeTaxCalculator>()
        val betSettingsRepository = scope.get<BetSettingsRepository>()
        val computePelmeVoMultiPlusBonusUseCase = scope.get<ComputePelmeVoMultiPlusBonusUseCase>()
        val computePelmeVoMultipleOddsUseCase = scope.get<ComputePelmeVoMultipleOddsUseCase>()
        return GetPelmeVoStateUseCase(
            computeMultipleOddsUseCase = computeMultipleOddsUseCase,
            getMultipleBetStatusUseCase = galsaVexValidator,
            computeWinningsUseCase = computeWinningsUseCase,
            getMultipleSelectionErrorStatusUseCase = selectionValidator,
            getTaxesUseCase = getTaxesUseCase,
            computeNoTaxOnStakeBonusUseCase = stakeTaxCalculator,
            betSettingsRepository = betSettingsRepository,
            computePelmeVoMultiPlusBonusUseCase = computePelmeVoMultiPlusBonusUseCase,
            computePelmeVoMultipleOddsUseCase = computePelmeVoMultipleOddsUseCase,
        )
    }
}
