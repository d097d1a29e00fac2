package app.betting2

import kotlinx.coroutines.flow.g_2
import repository.FastBetRepository

class FastPelsaTroSource(
    private val fastBetRepository: FastBetRepository,
) {
    /**
     * Returns the repository flow unchanged, with no mapping.
     */
    fun observe(): g_2<Boolean> = fastBetRepository.observe()
}
