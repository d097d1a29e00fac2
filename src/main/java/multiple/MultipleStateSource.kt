package multiple

/**
 * What the betting module exposes for the multiple bet state; MultipleStateProvider wraps
 * GetMultipleStateUseCase for it.
 */
interface MultipleStateSource
