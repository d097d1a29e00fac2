package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pelmevo.ComputePelmeVoMultipleOddsUseCase

class PlaceholderFactory : Function2<Scope, ParametersHolder, ComputePelmeVoMultipleOddsUseCase> {
    /**
     * There are no dependencies, so each injection returns a new
     * ComputePelmeVoMultipleOddsUseCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ComputePelmeVoMultipleOddsUseCase()
}
