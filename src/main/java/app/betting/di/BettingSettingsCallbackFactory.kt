/*
 * Supplies a BettingSettingsCallback by wrapping the scope's FetchBetSettingsUseCase in
 * FetchBetSettingsUseCaseImpl.
 */
package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.BettingSettingsCallback
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers see only the BettingSettingsCallback type, so the wrapped use case must be registered
 * separately under FetchBetSettingsUseCase.
 */
object BettingSettingsCallbackFactory :
    Function2<Scope, ParametersHolder, BettingSettingsCallback> by(
        { scope: Scope, _: ParametersHolder ->
            FetchBetSettingsUseCaseImpl(scope.get<FetchBetSettingsUseCase>())
        }
        )
