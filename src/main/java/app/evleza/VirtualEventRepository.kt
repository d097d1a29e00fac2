package app.evleza

import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * One virtual match, followed live by its id and code.
 */
interface VirtualEventRepository {
    fun observeMatch(matchId: Long, code: String): Flow<Result<VirtualEvent, Throwable>>
}
