/*
 * Koin factory building NextBonusCalculator from one scope lookup; ServiceAggregateFactory and
 * SixDependencyFactory each get their own instance from it.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.NextBonusCalculator

internal object SingleDependencyFactory : Function2<Scope, ParametersHolder, NextBonusCalculator> {
    override fun invoke(scope: Scope, params: ParametersHolder): NextBonusCalculator = NextBonusCalculator(scope.get())
}
