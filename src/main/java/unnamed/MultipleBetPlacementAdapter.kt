/*
 * Implements MultipleBetPlacer and privately holds a MultipleBetPlacementUseCase; visible only
 * within this module.
 */
package unnamed

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.MultipleBetPlacementUseCase

internal class MultipleBetPlacementAdapter(
    private val placeMultipleBetUseCase: MultipleBetPlacementUseCase
) : MultipleBetPlacer {
}
