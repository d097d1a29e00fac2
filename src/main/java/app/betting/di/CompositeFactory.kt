/*
 * Koin factory definition building a MultipleBetTaxCalculator from two dependencies, each resolved
 * from the scope by its constructor parameter's type.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyderio.MultipleBetTaxCalculator

internal object CompositeFactory : Function2<Scope, ParametersHolder, MultipleBetTaxCalculator> {
    override fun invoke(scope: Scope, params: ParametersHolder): MultipleBetTaxCalculator = MultipleBetTaxCalculator(scope.get(), scope.get())
}
