/*
 * Wraps the scope's GetMultipleStateUseCase, which SettingsBundleFactory builds, in
 * MultipleStateProvider and exposes it only as a MultipleStateSource.
 */
package app.betting.di

import app.jalvedor.usecases.GetMultipleStateUseCase
import app.jalvedor.usecases.MultipleStateProvider
import multiple.MultipleStateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelStateFactory :
    Function2<Scope, ParametersHolder, MultipleStateSource> by (
        { scope: Scope, _: ParametersHolder ->
            MultipleStateProvider(scope.get<GetMultipleStateUseCase>())
        }
        )
