package app.betting.di

import app.betting.repository.BettingRepository
import app.mapping2.BetPlacementMapper
import app.mapping2.ReOfferErrorMapper
import com.jaldavex.frontsharedcomponents.betting.data.api.BetPlacementDataSource
import com.jaldavex.frontsharedcomponents.betting.data.repository.BettingRepositoryImpl
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Binds the data-layer [BettingRepository] implementation. */
internal object BettingRepositoryFactory2 {
    /**
     * Dependencies resolve in argument order, and Koin's get throws if any has no definition. The
     * dispatcher qualifier string must match the one it was registered under exactly, or the
     * lookup fails.
     */
    fun create(scope: Scope, params: ParametersHolder): BettingRepository = BettingRepositoryImpl(
        betPlacementDataSource = scope.get<BetPlacementDataSource>(),
        betPlacementMapper = scope.get<BetPlacementMapper>(),
        dispatcher = scope.get<CoroutineContext>(qualifier = named("Dispatchers.Default")),
        reOfferErrorMapper = scope.get<ReOfferErrorMapper>(),
    )
}
