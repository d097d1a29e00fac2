/*
 * Koin factory building PelmeVoTaxCalculator from four scope lookups, each resolving the type of
 * the matching constructor parameter, in argument order.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyderio.PelmeVoTaxCalculator

internal object QuadDependencyFactory : Function2<Scope, ParametersHolder, PelmeVoTaxCalculator> {
    override fun invoke(scope: Scope, params: ParametersHolder): PelmeVoTaxCalculator = PelmeVoTaxCalculator(scope.get(), scope.get(), scope.get(), scope.get())
}
