package app.betting.di

import taxes.GetTaxOnStakeRateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates a [GetTaxOnStakeRateUseCase]; it has no dependencies. */
internal val getTaxOnStakeRateUseCaseFactory: (Scope, ParametersHolder) -> GetTaxOnStakeRateUseCase =
    { _, _ -> GetTaxOnStakeRateUseCase() }
