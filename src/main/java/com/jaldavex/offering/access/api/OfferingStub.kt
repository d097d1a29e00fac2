package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.OfferingProto.ClientInfo
import com.jaldavex.offering.access.api.OfferingProto.CompetitionRequest
import com.jaldavex.offering.access.api.OfferingProto.CompetitionRequest2
import com.jaldavex.offering.access.api.OfferingProto.CompetitionSearchRequest
import com.jaldavex.offering.access.api.OfferingProto.Config2
import com.jaldavex.offering.access.api.OfferingProto.MarketPageRequest
import com.jaldavex.offering.access.api.OfferingProto.MatchFeatures
import grpc.CallOptions
import grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine client for the match service. Every method passes this stub's channel and call options
 * plus per-call headers.
 */
public class OfferingStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<OfferingStub>(channel, callOptions) {

	/**
	 * This is the only unary call. It suspends until the single response arrives and throws if the
	 * call ends with a non-OK status.
	 */
	suspend fun getLiveCount(request: com.google.protobuf.Empty, headers: Metadata = Metadata()): Response? {
		return ClientCalls.unaryRpc(channel, MatchServiceMethods.getGetLiveCountMethod(), request, callOptions, headers)
	}

	/**
	 * The server-streaming calls below return cold Flows. Each RPC starts on collection, and a
	 * failed status is thrown from the Flow.
	 */
	fun getMatch(request: MatchFeatures, headers: Metadata = Metadata()): Flow<Response?> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getGetMatchWithNotificationMethod(), request, callOptions, headers)
	}

	fun getMatchCalendar(request: Config2, headers: Metadata = Metadata()): Flow<Response?> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getGetMatchCalendarWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getMatchesByCompetition(request: CompetitionRequest, headers: Metadata = Metadata()): Flow<Response?> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getGetMatchesByCompetitionWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getMatchesByMultiCompetitions(request: CompetitionSearchRequest, headers: Metadata = Metadata()): Flow<Response?> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getGetMatchesByMultiCompetitionsMethod(), request, callOptions, headers)
	}

	fun getMatchesBySport(request: MarketPageRequest, headers: Metadata = Metadata()): Flow<Response?> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getGetMatchesBySportWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getOutrightMarkets(request: CompetitionRequest2, headers: Metadata = Metadata()): Flow<Response?> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getGetOutrightMarketsWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getPopularMatches(request: ClientInfo, headers: Metadata = Metadata()): Flow<Response?> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getGetPopularMatchesWithNotificationsMethod(), request, callOptions, headers)
	}

	/**
	 * AbstractCoroutineStub needs this so helpers such as withDeadline can produce a reconfigured
	 * copy of this stub.
	 */
	override fun build(channel: Channel, callOptions: CallOptions): OfferingStub {
		return OfferingStub(channel, callOptions)
	}

}
