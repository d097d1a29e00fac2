package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SingleBetPlacer
import unnamed.SingleBetPlacementAdapter

/** Binds [SingleBetPlacer] to its implementation. */
internal object PlacementPresenterFactory {
    /**
     * Callers depending on SingleBetPlacer get SingleBetPlacementAdapter. The concrete type never leaves
     * this factory.
     */
    fun create(scope: Scope, params: ParametersHolder): SingleBetPlacer {
        val singleBetPlacementUseCase = scope.get<SingleBetPlacementUseCase>()
        return SingleBetPlacementAdapter(
            placeSingleBetUseCase = singleBetPlacementUseCase,
        )
    }
}
