/*
 * Turns a list of match ids into a live scoreboard flow. It builds one MatchIdsMessage with the
 * current language code, opens the client stream and passes it through retryGrpcCall.
 * ScoreboardListFlow then unwraps each PayloadMessage into its list of LiveMatchState.
 */
package com.jaldavex.core.scoreboard.data.api

import com.jaldavex.grpc.extensions.retryGrpcCall
import com.jaldavex.offering.access.api.MatchIdsDsl
import com.jaldavex.offering.access.api.AccessApiProto.LiveMatchState
import com.jaldavex.offering.access.api.SportInjector.MatchIdsMessage
import com.jaldavex.offering.access.api.SportInjector.PayloadMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import localization.LanguageCodeRepository

class ScoreboardRepository(
    private val scoreboardGrpcClient: ScoreboardGrpcClient,
    private val languageCodeRepository: LanguageCodeRepository,
) {
    fun observeScoreboard(matchesIds: List<String>): Flow<List<LiveMatchState>> {
        val request = MatchIdsDsl.create(MatchIdsMessage.newBuilder()).apply {
            // The language is read once, so the returned flow keeps this code even if the code
            // changes later.
            language = languageCodeRepository.languageCode
            // Ids are parsed when this method is called, so a non-numeric id throws
            // NumberFormatException before any flow is returned. An empty list sends a request
            // with no ids.
            matchIds.addAll(matchesIds.map { it.toLong() })
        }.build()

        return retryGrpcCall(
            flow = ScoreboardListFlow(flow = scoreboardGrpcClient.streamScoreboard(request)),
        )
    }

    class ScoreboardListFlow(private val flow: Flow<PayloadMessage>) :
        Flow<List<LiveMatchState>> {

        override suspend fun collect(
            collector: FlowCollector<List<LiveMatchState>>,
        ) = flow.collect(ScoreboardListFlowCollector(collector))

        class ScoreboardListFlowCollector(
            private val collector: FlowCollector<List<LiveMatchState>>,
        ) : FlowCollector<PayloadMessage> {
            // Maps one to one: each payload message becomes one emitted list, so a message holding
            // 3 states emits a 3-item list.
            override suspend fun emit(value: PayloadMessage) = collector.emit(value.payloadList)
        }
    }
}
