package jalvedor.calculation

/**
 * Declares no members of its own and only holds the GetGalsaVexStateUseCase.
 */
class GalsaVexStateProviderImpl(
    private val getSingleStateUseCase: GetGalsaVexStateUseCase,
) : GalsaVexStateProvider
