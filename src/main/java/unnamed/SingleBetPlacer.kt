package unnamed

/**
 * What the betting module exposes for placing a single bet; SingleBetPlacementAdapter wraps the
 * single bet placement use case for it.
 */
interface SingleBetPlacer
