package app.betting.di

import jalvedor.system.SystemBetValidator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No collaborators: a fresh SystemBetValidator per call, with parameters ignored.
 */
class SystemBetValidatorFactory :
    Function2<Scope, ParametersHolder, Any> by (
        { _, _ ->
            SystemBetValidator()
        }
        )
