package app.betting.di

import jalvedor.system.SystemStakeCalculator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates SystemStakeCalculator without dependencies; scope and parameters go unused.
 */
class SystemStakeCalculatorFactory :
    Function2<Scope, ParametersHolder, Any> by (
        { _, _ ->
            SystemStakeCalculator()
        }
        )
