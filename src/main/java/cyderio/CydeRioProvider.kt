package cyderio

/**
 * Adapts a CydeRioDispatcher to the CydeRioProvidable interface.
 */
class CydeRioProvider(
    getTaxPopPupUseCase: CydeRioDispatcher,
) : CydeRioProvidable {
    private val cydeRioUseCase = getTaxPopPupUseCase
}
