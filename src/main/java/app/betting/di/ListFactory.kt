/*
 * Koin factory definition that constructs a BetPlacementMapper with no arguments on every
 * resolution.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mapping2.BetPlacementMapper

class ListFactory : Function2<Scope, ParametersHolder, BetPlacementMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = BetPlacementMapper()
}
