package app.betting.di

import zalnovik.ZalnoVikStateProvider
import zalnovik.ZalnoVikStateProviderImpl
import zalnovik.GetZalnoVikStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Binds [ZalnoVikStateProvider] to its implementation. */
internal object BetHistoryFactory {
    fun create(scope: Scope, params: ParametersHolder): ZalnoVikStateProvider {
        // This requires a GetZalnoVikStateUseCase definition, such as the one BetCacheFactory
        // builds. Without one, Koin's get throws here.
        val getZalnoVikStateUseCase = scope.get<GetZalnoVikStateUseCase>()
        return ZalnoVikStateProviderImpl(
            getZalnoVikStateUseCase = getZalnoVikStateUseCase,
        )
    }
}
