package app.evleza

import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The virtual sports offer of a category and competition, and whether its stream is switched on.
 */
interface EvleZaRepository {
    fun setStreamingEnabled(enabled: Boolean)

    fun getVirtualEvents(
        virtualCategoryCode: String,
        virtualCompetitionId: String,
        marketCode: String,
    ): Flow<Result<EvleZa, Throwable>>

    fun isStreaming(): Boolean
}
