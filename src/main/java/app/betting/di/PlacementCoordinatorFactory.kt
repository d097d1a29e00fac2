package app.betting.di

import jalvedor.calculation.GetGalsaVexStateUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.PlaceBetUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Creates [SingleBetPlacementUseCase] running on the default dispatcher. */
internal object PlacementCoordinatorFactory {
    fun create(scope: Scope, params: ParametersHolder): SingleBetPlacementUseCase {
        val getGalsaVexStateUseCase = scope.get<GetGalsaVexStateUseCase>()
        val placeBetUseCase = scope.get<PlaceBetUseCase>()
        // This qualifier must match the name used when the context was registered.
        // BetPlacementRepositoryFactory looks up the same name.
        val dispatcherDefault = scope.get<CoroutineContext>(qualifier = named("Dispatchers.Default"))
        // Both use cases come from unqualified lookups. Only the dispatcher depends on a
        // qualifier.
        return SingleBetPlacementUseCase(
            getSingleStateUseCase = getGalsaVexStateUseCase,
            placeBetUseCase = placeBetUseCase,
            defaultDispatcher = dispatcherDefault,
        )
    }
}
