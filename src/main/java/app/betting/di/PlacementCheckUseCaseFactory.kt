/*
 * Builds MultipleBetPlacementUseCase from the multiple bet state use case and PlaceBetUseCase, a
 * type the single and system placement factories also request. SelectionPresenterFactory then
 * wraps the result as MultipleBetPlacer.
 */
package app.betting.di

import app.jalvedor.usecases.GetMultipleStateUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.MultipleBetPlacementUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.PlaceBetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates [MultipleBetPlacementUseCase]. */
internal object PlacementCheckUseCaseFactory {
    fun create(scope: Scope, params: ParametersHolder): MultipleBetPlacementUseCase {
        val getMultipleStateUseCase = scope.get<GetMultipleStateUseCase>()
        // PlacementUseCaseFactory builds this type from a BetPlacementRepository, so that chain
        // must resolve too.
        val placeBetUseCase = scope.get<PlaceBetUseCase>()
        return MultipleBetPlacementUseCase(
            getMultipleStateUseCase = getMultipleStateUseCase,
            placeBetUseCase = placeBetUseCase,
        )
    }
}
