package zalnovik

/**
 * What the betting module exposes for the bet receipt (ZalnoVik) state; bound to
 * ZalnoVikStateProviderImpl.
 */
interface ZalnoVikStateProvider
