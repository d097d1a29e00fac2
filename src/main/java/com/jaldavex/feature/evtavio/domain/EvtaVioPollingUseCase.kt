/*
 * Polls a paged API at a fixed interval, pairing each tick with the latest visible range from the
 * scroll flow so that each request covers that range.
 */
package com.jaldavex.feature.evtavio.domain

import com.jaldavex.core.paging.PagingRange
import com.jaldavex.sdk.flow.withLatestFrom
import com.jaldavex.sdk.polling.tickerFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.time.Duration.Companion.milliseconds
import scroll.ScrollData
import scroll.toPagingScrollState

class EvtaVioPollingUseCase {
    fun <T> pollWhileVisible(
        intervalMillis: Long,
        apiCall: suspend (PagingRange) -> List<T>,
        visibleRangeFlow: Flow<ScrollData>,
    ): Flow<List<T>> {
        // The first tick is set to wait one full interval. For example, with 5000 ms the first
        // request starts about 5 s after collection, which is why an empty list is emitted before
        // any result.
        val tickerFlow = tickerFlow(
            initialDelay = intervalMillis.milliseconds,
            intervalDuration = intervalMillis.milliseconds,
        )
        val combinedFlow = tickerFlow.withLatestFrom(visibleRangeFlow) { _, ranges ->
            ranges
        }

        // Emits an empty list first, then one api result per tick
        return combinedFlow
            .map { ranges -> apiCall(ranges.toPagingScrollState()) }
            .onStart { emit(emptyList()) }
    }
}
