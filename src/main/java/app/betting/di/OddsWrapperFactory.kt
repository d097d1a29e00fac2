package app.betting.di

import app.pelmevo.PelmeVoStateUseCaseImpl
import app.pelmevo.PelmeVoStateUseCase
import app.pelmevo.GetPelmeVoStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Binds [PelmeVoStateUseCase] to its implementation. */
internal object OddsWrapperFactory {
    /**
     * The return type is the interface, so callers see PelmeVoStateUseCase, never
     * PelmeVoStateUseCaseImpl.
     */
    fun create(scope: Scope, params: ParametersHolder): PelmeVoStateUseCase {
        val getPelmeVoStateUseCase = scope.get<GetPelmeVoStateUseCase>()
        return PelmeVoStateUseCaseImpl(
            getPelmeVoStateUseCase = getPelmeVoStateUseCase,
        )
    }
}
