/*
 * Builds ComputePelmeVoMultiPlusBonusUseCase from the stake-tax rate use case and
 * ComputePelmeVoMultipleOddsUseCase, both resolved from the scope.
 */
package app.betting.di

import taxes.GetTaxOnStakeRateUseCase
import app.pelmevo.ComputePelmeVoMultiPlusBonusUseCase
import app.pelmevo.ComputePelmeVoMultipleOddsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructor arguments are positional: the stake-tax rate comes first and the odds second.
 */
object PelmeVoMultiPlusBonusFactory :
    Function2<Scope, ParametersHolder, ComputePelmeVoMultiPlusBonusUseCase> by (
        { scope: Scope, _: ParametersHolder ->
            ComputePelmeVoMultiPlusBonusUseCase(scope.get<GetTaxOnStakeRateUseCase>(), scope.get<ComputePelmeVoMultipleOddsUseCase>())
        }
        )
