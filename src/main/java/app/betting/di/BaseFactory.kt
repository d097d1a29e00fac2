/*
 * Koin factory definition that returns a new BonusPercentageFinder on each call, ignoring the
 * scope and parameters.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.BonusPercentageFinder

class BaseFactory : Function2<Scope, ParametersHolder, BonusPercentageFinder> {
    override fun invoke(scope: Scope, params: ParametersHolder) = BonusPercentageFinder()
}
