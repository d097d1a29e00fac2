/*
 * Client stub that sends a MarketLanguage request to the tooltip gRPC method and suspends until
 * one Tooltip reply arrives. build lets the base stub derive copies with changed call options
 * while keeping the channel.
 */
package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc

public class GetTooltipByMarketIdCoroutineStub
    constructor(channel: Channel, callOptions: CallOptions = DEFAULT) :
    AbstractCoroutineStub<GetTooltipByMarketIdCoroutineStub>(channel, callOptions) {
  override fun build(channel: Channel, callOptions: CallOptions):
      GetTooltipByMarketIdCoroutineStub = GetTooltipByMarketIdCoroutineStub(channel, callOptions)

  // The method descriptor comes from TooltipServiceMethods, and a failed call is thrown as
  // StatusException.
  public suspend fun getTooltipByMarketId(request: OfferingAccessApiProto.MarketLanguage, headers: Metadata = Metadata()):
      OfferingAccessApiProto.Tooltip = unaryRpc(
    channel,
    TooltipServiceMethods.getTooltipMethod(),
    request,
    callOptions,
    headers
  )
}
