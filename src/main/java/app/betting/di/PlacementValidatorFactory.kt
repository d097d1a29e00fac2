/*
 * Builds SystemBetPlacementUseCase from the system state use case and PlaceBetUseCase.
 * HistoryPresenterFactory then wraps the result as SystemBetPlacer.
 */
package app.betting.di

import jalvedor.system.GetSystemStateUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.PlaceBetUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SystemBetPlacementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates [SystemBetPlacementUseCase]. */
internal object PlacementValidatorFactory {
    fun create(scope: Scope, params: ParametersHolder): SystemBetPlacementUseCase {
        // Both lookups are by type only. A missing definition for either makes Koin's get throw
        // before construction.
        val getSystemStateUseCase = scope.get<GetSystemStateUseCase>()
        val placeBetUseCase = scope.get<PlaceBetUseCase>()
        return SystemBetPlacementUseCase(
            getSystemStateUseCase = getSystemStateUseCase,
            placeBetUseCase = placeBetUseCase,
        )
    }
}
