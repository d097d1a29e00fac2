/*
 * Koin factory definition returning a fresh SystemBetDefaults; the scope and parameters are not
 * used.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import jalvedor.system.SystemBetDefaults

class NoArgFactory : Function2<Scope, ParametersHolder, SystemBetDefaults> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SystemBetDefaults()
}
