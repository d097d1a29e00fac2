/*
 * Creates a GetSingleSelectionErrorStatusUseCase with no dependencies;
 * GetSystemBetCombinationsUseCaseFactory and GetSystemTemplatesUseCaseFactory both resolve this
 * type from the scope.
 */
package app.betting.di

import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetSingleSelectionErrorStatusUseCaseFactory :
    Function2<Scope, ParametersHolder, GetSingleSelectionErrorStatusUseCase> by (
        { _: Scope, _: ParametersHolder ->
            GetSingleSelectionErrorStatusUseCase()
        }
        )
