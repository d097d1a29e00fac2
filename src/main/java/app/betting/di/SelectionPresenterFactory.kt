package app.betting.di

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.MultipleBetPlacementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MultipleBetPlacer
import unnamed.MultipleBetPlacementAdapter

/** Binds [MultipleBetPlacer] to its implementation. */
internal object SelectionPresenterFactory {
    /**
     * The return type hides MultipleBetPlacementAdapter. Changing the implementation only touches this
     * factory, not code that asks for MultipleBetPlacer.
     */
    fun create(scope: Scope, params: ParametersHolder): MultipleBetPlacer {
        val multipleBetPlacementUseCase = scope.get<MultipleBetPlacementUseCase>()
        return MultipleBetPlacementAdapter(
            placeMultipleBetUseCase = multipleBetPlacementUseCase,
        )
    }
}
