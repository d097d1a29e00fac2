/*
 * Exposes the fast bet repository's visible flag as a flow of booleans.
 */
package app.betting2

import kotlinx.coroutines.flow.Flow
import repository.FastBetRepository

class FastPelsaTroSource(
    private val fastBetRepository: FastBetRepository,
) {
    fun observe(): Flow<Boolean> = fastBetRepository.visibleFlow
}
