package app.betting.di

import taxes.GetTaxOnWinningsRateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates a [GetTaxOnWinningsRateUseCase]; it has no dependencies. */
internal val getTaxOnWinningsRateUseCaseFactory: (Scope, ParametersHolder) -> GetTaxOnWinningsRateUseCase =
    { _, _ -> GetTaxOnWinningsRateUseCase() }
