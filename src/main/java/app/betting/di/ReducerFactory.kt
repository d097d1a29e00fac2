package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import jalvedor.calculation.GalsaVexStateProvider
import jalvedor.calculation.GalsaVexStateProviderImpl

internal object ReducerFactory : Function2<Scope, ParametersHolder, GalsaVexStateProvider> {
    /**
     * Bound to the GalsaVexStateProvider interface, consumers receive
     * GalsaVexStateProviderImpl without naming it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GalsaVexStateProvider = GalsaVexStateProviderImpl(scope.get())
}
