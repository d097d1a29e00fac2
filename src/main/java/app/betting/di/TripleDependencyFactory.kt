/*
 * Koin factory building SystemBetTaxCalculator from three scope lookups, each typed by the
 * matching constructor parameter of that calculator.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyderio.SystemBetTaxCalculator

internal object TripleDependencyFactory : Function2<Scope, ParametersHolder, SystemBetTaxCalculator> {
    override fun invoke(scope: Scope, params: ParametersHolder): SystemBetTaxCalculator = SystemBetTaxCalculator(scope.get(), scope.get(), scope.get())
}
