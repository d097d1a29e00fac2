/*
 * Wraps the resolved SystemBetPlacementUseCase in SystemBetPlacementAdapter and exposes it only as
 * SystemBetPlacer.
 */
package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SystemBetPlacementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SystemBetPlacer
import unnamed.SystemBetPlacementAdapter

/** Binds [SystemBetPlacer] to its implementation. */
internal object HistoryPresenterFactory {
    fun create(scope: Scope, params: ParametersHolder): SystemBetPlacer {
        // Resolved by type, such as the instance PlacementValidatorFactory creates. With no
        // definition, Koin's get throws.
        val systemBetPlacementUseCase = scope.get<SystemBetPlacementUseCase>()
        return SystemBetPlacementAdapter(
            placeSystemBetUseCase = systemBetPlacementUseCase,
        )
    }
}
