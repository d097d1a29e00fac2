/*
 * Builds GetSystemTemplatesUseCase around the scope's GetSingleSelectionErrorStatusUseCase; the
 * result is one of the inputs GetSystemStateUseCaseFactory resolves.
 */
package app.betting.di

import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import jalvedor.system.GetSystemTemplatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetSystemTemplatesUseCaseFactory :
    Function2<Scope, ParametersHolder, GetSystemTemplatesUseCase> by (
        { scope: Scope, _: ParametersHolder ->
            GetSystemTemplatesUseCase(scope.get<GetSingleSelectionErrorStatusUseCase>())
        }
        )
