package com.jaldavex.offer.match.data.datasource

import com.github.michaelbull.result.Result
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion

class MatchEventHeaderLocalDataSource {

    // One shared flow per match that replays the latest result; it is dropped once nobody collects it.
    private val flows = ConcurrentHashMap<Long, MutableSharedFlow<Result<Unit, Throwable>>>()

    fun observe(eventId: Long): Flow<Result<Unit, Throwable>> {
        // The flow is removed when a collector ends, but only if no other collector still uses it.
        return getOrCreateFlow(eventId).onCompletion { removeIfEmpty(eventId) }
    }

    /**
     * Publishing before anyone observes still creates the flow, so the first observer gets this
     * result from the replay.
     */
    suspend fun publish(matchId: Long, result: Result<Unit, Throwable>) {
        getOrCreateFlow(matchId).emit(result)
    }

    private fun removeIfEmpty(matchId: Long) {
        if (flows[matchId]?.subscriptionCount?.value == 0) {
            flows.remove(matchId)
        }
    }

    private fun getOrCreateFlow(matchId: Long): MutableSharedFlow<Result<Unit, Throwable>> {
        return flows[matchId]
            ?: MutableSharedFlow<Result<Unit, Throwable>>(replay = 1).also { flows[matchId] = it }
    }
}
