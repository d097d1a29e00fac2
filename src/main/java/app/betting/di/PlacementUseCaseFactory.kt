package app.betting.di

import repository.BetPlacementRepository
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.PlaceBetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates [PlaceBetUseCase] backed by the betting repository. */
internal object PlacementUseCaseFactory {
    fun create(scope: Scope, params: ParametersHolder): PlaceBetUseCase {
        // The lookup has no qualifier, so it takes the BetPlacementRepository definition registered
        // without one.
        val betPlacementRepository = scope.get<BetPlacementRepository>()
        return PlaceBetUseCase(
            betPlacementRepository = betPlacementRepository,
        )
    }
}
