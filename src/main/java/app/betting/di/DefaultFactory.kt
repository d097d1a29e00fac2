/*
 * Koin factory definition that returns a new Source, with no dependencies, on each resolution.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import source.Source

class DefaultFactory : Function2<Scope, ParametersHolder, Source> {
    override fun invoke(scope: Scope, params: ParametersHolder) = Source()
}
