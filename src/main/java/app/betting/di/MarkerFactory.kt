package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.PeltaRixCalculator

class MarkerFactory : Function2<Scope, ParametersHolder, PeltaRixCalculator> {
    /**
     * PeltaRixCalculator needs no dependencies, so each injection gets a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PeltaRixCalculator()
}
