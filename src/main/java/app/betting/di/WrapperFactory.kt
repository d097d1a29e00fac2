/*
 * Koin factory registering SourceWrapper under the Wrapped type, built around one dependency
 * resolved from the scope.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import source.SourceWrapper
import source.Wrapped

internal object WrapperFactory : Function2<Scope, ParametersHolder, Wrapped> {
    override fun invoke(scope: Scope, params: ParametersHolder): Wrapped = SourceWrapper(scope.get())
}
