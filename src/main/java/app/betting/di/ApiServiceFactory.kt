/*
 * Builds a BetPlacementDataSource from the same two inputs as ApiClientFactory: the scope's
 * KtorNetworkClient and the CoroutineContext named Dispatchers.IO.
 */
package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.data.api.BetPlacementDataSource
import com.jaldavex.frontsharedcomponents.network.KtorNetworkClient
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Implementing Function2 of Scope and ParametersHolder lets this object be passed wherever Koin
 * expects a definition lambda; the parameters go unused.
 */
object ApiServiceFactory :
    Function2<Scope, ParametersHolder, BetPlacementDataSource> by(
        { scope: Scope, _: ParametersHolder ->
            BetPlacementDataSource(
                scope.get<KtorNetworkClient>(),
                scope.get<CoroutineContext>(named("Dispatchers.IO")),
            )
        }
        )
