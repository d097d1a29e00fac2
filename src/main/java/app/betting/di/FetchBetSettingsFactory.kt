/*
 * Koin factory definition building FetchBetSettingsUseCase from one dependency resolved by type;
 * bettingDomainModule registers it under FetchBetSettingsUseCase.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase

internal object FetchBetSettingsFactory : Function2<Scope, ParametersHolder, FetchBetSettingsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchBetSettingsUseCase = FetchBetSettingsUseCase(scope.get())
}
