/*
 * Builds the data-layer BetPlacementRepositoryImpl and returns it as the BetPlacementRepository
 * interface. It wires in a remote data source, a placement mapper, an error mapper and a named
 * coroutine context.
 */
package app.betting.di

import repository.BetPlacementRepository
import app.mapping2.BetPlacementMapper
import app.mapping2.ReOfferErrorMapper
import com.jaldavex.frontsharedcomponents.betting.data.api.BetPlacementDataSource
import com.jaldavex.frontsharedcomponents.betting.data.repository.BetPlacementRepositoryImpl
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Binds the data-layer [BetPlacementRepository] implementation. */
internal object BetPlacementRepositoryFactory {
    /**
     * Only the CoroutineContext lookup needs the qualifier "Dispatchers.Default", and the other
     * three are found by type. ReOfferErrorMapper fills betPlacementErrorMapper.
     */
    fun create(scope: Scope, params: ParametersHolder): BetPlacementRepository = BetPlacementRepositoryImpl(
        betPlacementRemoteDataSource = scope.get<BetPlacementDataSource>(),
        betPlacementMapper = scope.get<BetPlacementMapper>(),
        defaultDispatcher = scope.get<CoroutineContext>(qualifier = named("Dispatchers.Default")),
        betPlacementErrorMapper = scope.get<ReOfferErrorMapper>(),
    )
}
