package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.ComputeMinimumOddsUseCase

internal object SingleWrapFactory : Function2<Scope, ParametersHolder, ComputeMinimumOddsUseCase> {
    /**
     * ComputeMinimumOddsUseCase is injected into GalsaVexCalculator, and its dependency type
     * follows the constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ComputeMinimumOddsUseCase = ComputeMinimumOddsUseCase(scope.get())
}
