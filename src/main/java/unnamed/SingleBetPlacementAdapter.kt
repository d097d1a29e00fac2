/*
 * Implements SingleBetPlacer and privately holds a SingleBetPlacementUseCase; visible only within
 * this module.
 */
package unnamed

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase

internal class SingleBetPlacementAdapter(
    private val placeSingleBetUseCase: SingleBetPlacementUseCase
) : SingleBetPlacer {
}
