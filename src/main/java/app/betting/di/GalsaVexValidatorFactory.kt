/*
 * Creates a GalsaVexValidator with no dependencies and ignores the scope and parameters.
 */
package app.betting.di

import app.jalvedor.usecases.GalsaVexValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call builds a new instance, so sharing depends on how it is registered.
 */
class GalsaVexValidatorFactory :
    Function2<Scope, ParametersHolder, GalsaVexValidator> by (
        { _: Scope, _: ParametersHolder ->
            GalsaVexValidator()
        }
        )
