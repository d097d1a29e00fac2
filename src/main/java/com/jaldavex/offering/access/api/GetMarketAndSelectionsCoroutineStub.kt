/*
 * Client stub that sends one MatchMarketKey per call to the getMarketAndSelections gRPC method and
 * suspends until the single MatchMarketSelections reply arrives. build lets the
 * AbstractCoroutineStub base make copies that share the channel but carry new call options, such
 * as a deadline.
 */
package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc

public class GetMarketAndSelectionsCoroutineStub
    constructor(channel: Channel, callOptions: CallOptions = DEFAULT) :
    AbstractCoroutineStub<GetMarketAndSelectionsCoroutineStub>(channel, callOptions) {
  override fun build(channel: Channel, callOptions: CallOptions):
      GetMarketAndSelectionsCoroutineStub = GetMarketAndSelectionsCoroutineStub(channel, callOptions)

  // A failed call surfaces as a thrown StatusException. Headers default to an empty Metadata, so
  // callers may omit them.
  public suspend fun getMarketAndSelections(request: MarketOddsProto.MatchMarketKey, headers: Metadata = Metadata()):
      MarketOddsProto.MatchMarketSelections = unaryRpc(
    channel,
    ExternalServiceMethods.getMarketAndSelectionsMethod(),
    request,
    callOptions,
    headers
  )
}
