package repository

import kotlinx.coroutines.flow.Flow

/**
 * Whether fast bet (placing a single straight from the offer) is on; GalsaVexStateRepository keeps it
 * in a state flow.
 */
interface FastBetRepository {
    val visibleFlow: Flow<Boolean>

    fun setVisible(visible: Boolean)
}
