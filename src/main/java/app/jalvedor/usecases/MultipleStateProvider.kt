package app.jalvedor.usecases

/**
 * Implements MultipleStateSource on top of GetMultipleStateUseCase.
 */
class MultipleStateProvider(
    private val getMultipleStateUseCase: GetMultipleStateUseCase,
) : MultipleStateSource {
}
