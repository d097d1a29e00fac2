package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.BetSettingsRepository

/**
 * Depends only on BetSettingsRepository; parameters passed at resolution are ignored.
 */
object SettingsDomainFactory :
    Function2<Scope, ParametersHolder, GetBetSettingsUseCase> by(
        { scope, _ ->
            GetBetSettingsUseCase(scope.get<BetSettingsRepository>())
        }
        )
