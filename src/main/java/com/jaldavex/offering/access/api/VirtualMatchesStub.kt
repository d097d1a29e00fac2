/*
 * Coroutine gRPC client for the virtual match service: one server-streaming call sends a
 * CompetitionRequest and returns a cold Flow of Response messages, starting a fresh call each time
 * the flow is collected. Extra headers go out as call metadata, and build() recreates the stub
 * when its call options change.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.OfferingAccessProto2.CompetitionRequest
import com.jaldavex.offering.access.api.OfferingAccessProto2.Response
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

public class VirtualMatchesStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<VirtualMatchesStub>(channel, callOptions) {

	fun getVirtualMatchesByMultiCompetitions(request: CompetitionRequest, headers: Metadata = Metadata()): Flow<Response> {
		return ClientCalls.serverStreamingRpc(channel, VirtualMatchServiceMethods.getVirtualMatchesByMultiCompetitionsMethod(), request, callOptions, headers)
	}

	override fun build(channel: Channel, callOptions: CallOptions): VirtualMatchesStub {
		return VirtualMatchesStub(channel, callOptions)
	}

}
