package unnamed

/**
 * What the betting module exposes for placing a multiple bet; MultipleBetPlacementAdapter wraps the
 * multiple bet placement use case for it.
 */
interface MultipleBetPlacer
