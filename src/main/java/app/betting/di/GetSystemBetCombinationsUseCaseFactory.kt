/*
 * Assembles GetSystemBetCombinationsUseCase from three scope lookups: the single-selection error
 * status use case, GalsaVexValidator and ComputeMultipleOddsUseCase.
 */
package app.betting.di

import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import jalvedor.system.GetSystemBetCombinationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are evaluated left to right, so if several lookups lack a definition, resolution fails
 * at the first missing one.
 */
object GetSystemBetCombinationsUseCaseFactory :
    Function2<Scope, ParametersHolder, GetSystemBetCombinationsUseCase> by (
        { scope: Scope, _: ParametersHolder ->
            GetSystemBetCombinationsUseCase(
                scope.get<GetSingleSelectionErrorStatusUseCase>(),
                scope.get<GalsaVexValidator>(),
                scope.get<ComputeMultipleOddsUseCase>()
            )
        }
        )
