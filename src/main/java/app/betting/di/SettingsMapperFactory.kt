/*
 * Supplies a BettingSettingsObserver by wrapping the scope's GetBetSettingsUseCase, the type that
 * SettingsDomainFactory builds, in GetBetSettingsUseCaseImpl.
 */
package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.BettingSettingsObserver
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCaseImpl
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the BettingSettingsObserver type is exposed, so a lookup of GetBetSettingsUseCaseImpl
 * itself would need its own definition.
 */
object SettingsMapperFactory :
    Function2<Scope, ParametersHolder, BettingSettingsObserver> by (
        { scope: Scope, _: ParametersHolder ->
            GetBetSettingsUseCaseImpl(scope.get<GetBetSettingsUseCase>())
        }
        )
