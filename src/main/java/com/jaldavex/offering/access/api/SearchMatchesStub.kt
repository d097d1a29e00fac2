/*
 * Coroutine gRPC client for the search service: searchMatches sends one Query and returns a cold
 * Flow of SearchResponse messages, opening a new server-streaming call on each collection. build()
 * lets the base stub copy itself with new call options.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto4.Query
import com.jaldavex.offering.access.api.AccessApiProto4.SearchResponse
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

public class SearchMatchesStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<SearchMatchesStub>(channel, callOptions) {

	fun searchMatches(request: Query, headers: Metadata = Metadata()): Flow<SearchResponse> {
		return ClientCalls.serverStreamingRpc(channel, SearchServiceMethods.getSearchMatchesWithNotificationsMethod(), request, callOptions, headers)
	}

	override fun build(channel: Channel, callOptions: CallOptions): SearchMatchesStub {
		return SearchMatchesStub(channel, callOptions)
	}

}
