/*
 * Client stub for the getScoreboards server-streaming method: one MatchIdsMessage goes out and
 * PayloadMessage replies come back as a Flow. build lets the base stub copy it with new call
 * options on the same channel.
 */
package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import kotlinx.coroutines.flow.Flow

public class GetScoreboardsCoroutineStub
    constructor(channel: Channel, callOptions: CallOptions = DEFAULT) :
    AbstractCoroutineStub<GetScoreboardsCoroutineStub>(channel, callOptions) {
  override fun build(channel: Channel, callOptions: CallOptions): GetScoreboardsCoroutineStub =
      GetScoreboardsCoroutineStub(channel, callOptions)

  // Not suspend: the returned Flow is cold, so no call is sent until it is collected, and each
  // collection starts a new call.
  public fun getScoreboards(request: SportInjector.MatchIdsMessage, headers: Metadata = Metadata()): Flow<SportInjector.PayloadMessage> =
      serverStreamingRpc(
    channel,
    ScoreboardServiceMethods.getScoreboardsMethod(),
    request,
    callOptions,
    headers
  )
}
