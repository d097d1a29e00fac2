/*
 * Exposes GetSystemStateUseCase as a SystemStateSource by wrapping it in SystemStateProvider, in
 * the same way ViewModelStateFactory handles the multiple-bet state.
 */
package app.betting.di

import jalvedor.system.GetSystemStateUseCase
import jalvedor.system.SystemStateProvider
import jalvedor.system.SystemStateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SystemStateFactory :
    Function2<Scope, ParametersHolder, SystemStateSource> by (
        { scope: Scope, _: ParametersHolder ->
            SystemStateProvider(scope.get<GetSystemStateUseCase>())
        }
        )
