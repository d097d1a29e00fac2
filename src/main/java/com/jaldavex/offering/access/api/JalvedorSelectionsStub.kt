package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * A stub for issuing RPCs to the jalvedor service.
 */
class JalvedorSelectionsStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<JalvedorSelectionsStub>(channel, callOptions) {

    /**
     * Rebuild hook used by the base stub when call options change; it keeps the stub type.
     */
    override fun build(channel: Channel, callOptions: CallOptions): JalvedorSelectionsStub =
      JalvedorSelectionsStub(channel, callOptions)

    /**
     * Returns a [Flow] that, when collected, executes this bidirectional streaming RPC and
     * emits responses from the server as they arrive.
     *
     * @param requests A [Flow] of request messages.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun getJalvedorSelectionsWithNotifications(requests: Flow<SelectionProto.Request>, headers: Metadata = Metadata()): Flow<SelectionProto.Response> {
        // The returned flow is cold, so nothing is sent until it is collected, and each collection
        // opens a new call that reads from the requests flow.
        return ClientCalls.bidiStreamingRpc(
          channel, JalvedorServiceMethods.getJalvedorSelectionsMethod(), requests, callOptions, headers
        )
    }

}
