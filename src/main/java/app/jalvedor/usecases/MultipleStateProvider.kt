/*
 * Exposes GetMultipleStateUseCase as a MultipleStateSource, declaring no members itself.
 */
package app.jalvedor.usecases

import multiple.MultipleStateSource

class MultipleStateProvider(
    private val getMultipleStateUseCase: GetMultipleStateUseCase,
) : MultipleStateSource {
}
