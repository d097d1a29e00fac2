package app.betting.di

import app.jalvedor.usecases.GalsaVexValidator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless: no dependencies are resolved, and scope and parameters are ignored.
 */
class GalsaVexValidatorFactory :
    Function2<Scope, ParametersHolder, Any> by (
        { _, _ ->
            GalsaVexValidator()
        }
        )
