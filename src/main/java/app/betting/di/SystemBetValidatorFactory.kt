/*
 * Creates a SystemBetValidator with no dependencies; GetSystemStateUseCaseFactory resolves this
 * type as its fourth constructor argument.
 */
package app.betting.di

import jalvedor.system.SystemBetValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SystemBetValidatorFactory :
    Function2<Scope, ParametersHolder, SystemBetValidator> by (
        { _: Scope, _: ParametersHolder ->
            SystemBetValidator()
        }
        )
