package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * A stub for issuing RPCs to the MyCombi service.
 */
class MyCombiStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<MyCombiStub>(channel, callOptions) {

    /**
     * The base stub uses this to create copies with different call options.
     */
    override fun build(channel: Channel, callOptions: CallOptions): MyCombiStub =
      MyCombiStub(channel, callOptions)

    /**
     * Returns a [Flow] that, when collected, executes this server streaming RPC and emits
     * responses from the server as they arrive.
     *
     * @param request The request message to send to the server.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun getMyCombiWithNotifications(request: AccessApiProto3.MatchRequest, headers: Metadata = Metadata()): Flow<AccessApiProto3.Response> {
        // One request, many responses: the call starts only when the flow is collected, each
        // collection starts a separate call, and the flow ends when the server closes the stream.
        return ClientCalls.serverStreamingRpc(
          channel, MyCombiServiceMethods.getMyCombiMethod(), request, callOptions, headers
        )
    }

}
