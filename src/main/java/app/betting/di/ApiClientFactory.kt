/*
 * Builds a BetSettingsDataSource from the scope's KtorNetworkClient and the CoroutineContext named
 * Dispatchers.IO; definition parameters are ignored.
 */
package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.data.api.BetSettingsDataSource
import com.jaldavex.frontsharedcomponents.network.KtorNetworkClient
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The qualifier string must match the context's registration exactly; a mismatch shows up only
 * when Koin resolves it.
 */
object ApiClientFactory :
    Function2<Scope, ParametersHolder, BetSettingsDataSource> by(
        { scope: Scope, _: ParametersHolder ->
            BetSettingsDataSource(
                scope.get<KtorNetworkClient>(),
                scope.get<CoroutineContext>(named("Dispatchers.IO")),
            )
        }
        )
