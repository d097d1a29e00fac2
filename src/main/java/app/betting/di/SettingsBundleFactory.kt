/*
 * Assembles GetMultipleStateUseCase from eleven scope lookups, the largest set in this package,
 * covering odds, bet calculation, validation, taxes, bonus percentage, insurance, minimum odds and
 * bet settings. ViewModelStateFactory then wraps the result as a MultipleStateSource.
 */
package app.betting.di

import app.jalvedor.usecases.PeltaRixCalculator
import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.BonusPercentageFinder
import app.jalvedor.usecases.ComputeMinimumOddsUseCase
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.jalvedor.usecases.IsInsuranceApplicableUseCase
import app.jalvedor.usecases.MultipleBetCalculator
import app.jalvedor.usecases.SelectionValidator
import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.BetSettingsRepository

/**
 * Lookups run left to right in argument order, so a missing definition fails at the first
 * unresolved one. The order must also match the constructor's positional parameters.
 */
object SettingsBundleFactory :
    Function2<Scope, ParametersHolder, GetMultipleStateUseCase> by(
        { scope: Scope, _: ParametersHolder ->
            GetMultipleStateUseCase(
                scope.get<ComputeMultipleOddsUseCase>(),
                scope.get<MultipleBetCalculator>(),
                scope.get<GalsaVexValidator>(),
                scope.get<GetTaxesUseCase>(),
                scope.get<SelectionValidator>(),
                scope.get<PeltaRixCalculator>(),
                scope.get<BonusPercentageFinder>(),
                scope.get<IsInsuranceApplicableUseCase>(),
                scope.get<ComputeMinimumOddsUseCase>(),
                scope.get<BetSettingsRepository>(),
                scope.get<GetTaxOnStakeRateUseCase>(),
            )
        }
        )
