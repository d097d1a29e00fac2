package unnamed

/**
 * What the betting module exposes for placing a system bet; SystemBetPlacementAdapter wraps the
 * system bet placement use case for it.
 */
interface SystemBetPlacer
