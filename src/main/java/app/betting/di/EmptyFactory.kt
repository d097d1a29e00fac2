/*
 * Koin factory definition that creates a BetDtoMapper, using neither the scope nor the parameters.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mapping2.BetDtoMapper

class EmptyFactory : Function2<Scope, ParametersHolder, BetDtoMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = BetDtoMapper()
}
