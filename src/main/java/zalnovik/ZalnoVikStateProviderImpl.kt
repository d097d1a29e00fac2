package zalnovik

/**
 * Receives the use case that builds ZalnoVikState from placement responses.
 */
class ZalnoVikStateProviderImpl(
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
) : ZalnoVikStateProvider {

}
