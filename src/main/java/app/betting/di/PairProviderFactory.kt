/*
 * Koin factory building IsInsuranceApplicableUseCase from two dependencies, each looked up in the
 * scope by its constructor parameter's declared type.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.IsInsuranceApplicableUseCase

internal object PairProviderFactory : Function2<Scope, ParametersHolder, IsInsuranceApplicableUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): IsInsuranceApplicableUseCase = IsInsuranceApplicableUseCase(scope.get(), scope.get())
}
