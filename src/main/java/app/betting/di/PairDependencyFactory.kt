/*
 * Koin factory building ComputeMultipleOddsUseCase from two scope lookups, each typed by its
 * constructor parameter; ServiceAggregateFactory and SevenDependencyFactory resolve it.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.ComputeMultipleOddsUseCase

internal object PairDependencyFactory : Function2<Scope, ParametersHolder, ComputeMultipleOddsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComputeMultipleOddsUseCase = ComputeMultipleOddsUseCase(scope.get(), scope.get())
}
