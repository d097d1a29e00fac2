/*
 * Implements SystemBetPlacer and privately holds a SystemBetPlacementUseCase; visible only within
 * this module.
 */
package unnamed

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SystemBetPlacementUseCase

internal class SystemBetPlacementAdapter(
    private val placeSystemBetUseCase: SystemBetPlacementUseCase
) : SystemBetPlacer {
}
