package cyderio

/**
 * Adapts a CydeRioDispatcher to the CydeRioSource interface.
 */
internal class CydeRioProvider(
    getTaxPopPupUseCase: CydeRioDispatcher,
) : CydeRioSource {
    private val cydeRioUseCase = getTaxPopPupUseCase
}
