/*
 * Koin factory definition that builds a StakeTaxCalculator, resolving its one constructor argument
 * from the calling scope by inferred type.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import jalvedor.calculation.StakeTaxCalculator

internal object AdapterFactory : Function2<Scope, ParametersHolder, StakeTaxCalculator> {
    override fun invoke(scope: Scope, params: ParametersHolder): StakeTaxCalculator = StakeTaxCalculator(scope.get())
}
