/*
 * Builds a GetZalnoVikStateUseCase for Koin. Its one dependency, the BetSettingsRepository, comes
 * from the scope passed in.
 */
package app.betting.di

import repository.BetSettingsRepository
import zalnovik.GetZalnoVikStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates [GetZalnoVikStateUseCase] backed by the bet settings repository. */
internal object BetCacheFactory {
    fun create(scope: Scope, params: ParametersHolder): GetZalnoVikStateUseCase {
        // Koin's get throws here if no repository definition is reachable.
        val betSettingsRepository = scope.get<BetSettingsRepository>()
        return GetZalnoVikStateUseCase(
            betSettingsRepository = betSettingsRepository,
        )
    }
}
