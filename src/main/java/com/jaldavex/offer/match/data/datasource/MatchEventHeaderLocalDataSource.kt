/*
 * Keeps per-match header results that one side publishes and others observe. Both publish and
 * observe lazily create the same replaying shared flow for an id, so a late observer still
 * receives the last result; when an observer's collection completes, the entry is removed if it
 * has no subscribers left.
 */
package com.jaldavex.offer.match.data.datasource

import app.matchheader.MatchHeaderDomain
import com.github.michaelbull.result.Result
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion

class MatchEventHeaderLocalDataSource {

    // One shared flow per match that replays the latest result; it is dropped once nobody collects it.
    private val flows = ConcurrentHashMap<Long, MutableSharedFlow<Result<MatchHeaderDomain, Throwable>>>()

    fun observe(eventId: Long): Flow<Result<MatchHeaderDomain, Throwable>> {
        return getOrCreateFlow(eventId).onCompletion { removeIfEmpty(eventId) }
    }

    /**
     * A result published before anyone observes is kept as the replay for the next observer.
     */
    suspend fun publish(matchId: Long, result: Result<MatchHeaderDomain, Throwable>) {
        getOrCreateFlow(matchId).emit(result)
    }

    private fun removeIfEmpty(matchId: Long) {
        // A missing entry makes this check null rather than 0, so nothing is removed.
        if (flows[matchId]?.subscriptionCount?.value == 0) {
            flows.remove(matchId)
        }
    }

    private fun getOrCreateFlow(matchId: Long): MutableSharedFlow<Result<MatchHeaderDomain, Throwable>> {
        // computeIfAbsent makes concurrent first calls for one id share a single flow.
        return flows.computeIfAbsent(matchId) {
            MutableSharedFlow<Result<MatchHeaderDomain, Throwable>>(replay = 1)
        }
    }
}
