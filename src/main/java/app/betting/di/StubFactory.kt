/*
 * Koin factory definition that returns a new ReOfferErrorMapper, taking nothing from the scope or
 * parameters.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mapping2.ReOfferErrorMapper

class StubFactory : Function2<Scope, ParametersHolder, ReOfferErrorMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ReOfferErrorMapper()
}
