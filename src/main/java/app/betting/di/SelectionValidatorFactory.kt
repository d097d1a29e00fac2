/*
 * Creates a SelectionValidator with no dependencies; GetMultipleStateUseCase in
 * SettingsBundleFactory takes it as its fifth argument.
 */
package app.betting.di

import app.jalvedor.usecases.SelectionValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectionValidatorFactory :
    Function2<Scope, ParametersHolder, SelectionValidator> by (
        { _: Scope, _: ParametersHolder ->
            SelectionValidator()
        }
        )
