/*
 * Builds GetTaxesUseCase from the stake-tax and winnings-tax rate use cases, both resolved from
 * the scope.
 */
package app.betting.di

import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import taxes.GetTaxesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because this is a class, it needs an instance before registration; it holds no state.
 */
class CombinedUseCaseFactory :
    Function2<Scope, ParametersHolder, GetTaxesUseCase> by (
        { scope: Scope, _: ParametersHolder ->
            GetTaxesUseCase(scope.get<GetTaxOnStakeRateUseCase>(), scope.get<GetTaxOnWinningsRateUseCase>())
        }
        )
