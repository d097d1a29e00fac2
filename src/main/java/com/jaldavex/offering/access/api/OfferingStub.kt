/*
 * Coroutine gRPC client for the offering match service: each method pairs one request type with a
 * method descriptor from MatchServiceMethods and hands both, with the stub's channel and call
 * options, to grpc-kotlin's ClientCalls. One call is a suspending unary request that returns a
 * single total count. The rest are server-streaming calls exposed as a Flow, so no request is sent
 * until the flow is collected, and each collection starts a new call. Optional headers travel as
 * request metadata.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto5.AccessResponse
import com.jaldavex.offering.access.api.AccessApiProto5.ClientInfo
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionRequest
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionResponse
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionSearchRequest
import com.jaldavex.offering.access.api.AccessApiProto5.HighlightsUpdate
import com.jaldavex.offering.access.api.AccessApiProto5.MarketPageRequest
import com.jaldavex.offering.access.api.AccessApiProto5.MatchDetailsSyncPayload
import com.jaldavex.offering.access.api.AccessApiProto5.MatchFeatures
import com.jaldavex.offering.access.api.AccessApiProto5.OfferingResponse
import com.jaldavex.offering.access.api.AccessApiProto5.OutrightRequest
import com.jaldavex.offering.access.api.AccessApiProto5.OutrightResponse
import com.jaldavex.offering.access.api.AccessApiProto5.Response
import com.jaldavex.offering.access.api.AccessApiProto5.SportFilter
import com.jaldavex.offering.access.api.AccessApiProto5.TotalCountResponse
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * Stub instances are immutable. Option changes such as deadlines go through
 * AbstractCoroutineStub's with-methods, which call build() to create a copy on the same channel.
 */
public class OfferingStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<OfferingStub>(channel, callOptions) {

	/**
	 * Suspends until the server returns its single response, and a non-OK status is thrown as an
	 * exception from ClientCalls.
	 */
	suspend fun getLiveCount(request: com.google.protobuf.Empty, headers: Metadata = Metadata()): TotalCountResponse {
		return ClientCalls.unaryRpc(channel, MatchServiceMethods.getLiveCountMethod(), request, callOptions, headers)
	}

	/**
	 * Streams MatchDetailsSyncPayload messages for one match's features. The flow completes when
	 * the server ends the stream and fails if the call ends with an error status.
	 */
	fun getMatch(request: MatchFeatures, headers: Metadata = Metadata()): Flow<MatchDetailsSyncPayload> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getMatchWithNotificationMethod(), request, callOptions, headers)
	}

	fun getMatchCalendar(request: SportFilter, headers: Metadata = Metadata()): Flow<Response> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getMatchCalendarWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getMatchesByCompetition(request: CompetitionRequest, headers: Metadata = Metadata()): Flow<CompetitionResponse> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getMatchesByCompetitionWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getMatchesByMultiCompetitions(request: CompetitionSearchRequest, headers: Metadata = Metadata()): Flow<OfferingResponse> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getMatchesByMultiCompetitionsMethod(), request, callOptions, headers)
	}

	fun getMatchesBySport(request: MarketPageRequest, headers: Metadata = Metadata()): Flow<AccessResponse> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getMatchesBySportWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getOutrightMarkets(request: OutrightRequest, headers: Metadata = Metadata()): Flow<OutrightResponse> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getOutrightMarketsWithNotificationsMethod(), request, callOptions, headers)
	}

	fun getPopularMatches(request: ClientInfo, headers: Metadata = Metadata()): Flow<HighlightsUpdate> {
		return ClientCalls.serverStreamingRpc(channel, MatchServiceMethods.getPopularMatchesWithNotificationsMethod(), request, callOptions, headers)
	}

	/**
	 * The base class uses this to recreate the stub with new options, so it must return the same
	 * stub type for with-method chaining to keep working.
	 */
	override fun build(channel: Channel, callOptions: CallOptions): OfferingStub {
		return OfferingStub(channel, callOptions)
	}

}
