/*
 * Wraps the scope's BetSettingsRepository in GetBetSettingsUseCase, which SettingsMapperFactory in
 * turn wraps as a BettingSettingsObserver.
 */
package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.BetSettingsRepository

object SettingsDomainFactory :
    Function2<Scope, ParametersHolder, GetBetSettingsUseCase> by(
        { scope: Scope, _: ParametersHolder ->
            GetBetSettingsUseCase(scope.get<BetSettingsRepository>())
        }
        )
