/*
 * Creates a SystemStakeCalculator with no dependencies, which is passed fifth to
 * GetSystemStateUseCase; the scope and parameters are ignored.
 */
package app.betting.di

import jalvedor.system.SystemStakeCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SystemStakeCalculatorFactory :
    Function2<Scope, ParametersHolder, SystemStakeCalculator> by (
        { _: Scope, _: ParametersHolder ->
            SystemStakeCalculator()
        }
        )
