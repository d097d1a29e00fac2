package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/**
 * A stub for issuing RPCs to the sport menu service.
 */
class SportMenuStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<SportMenuStub>(channel, callOptions) {

    /**
     * AbstractCoroutineStub calls this to make copies with new call options, such as a deadline,
     * so it must return this same stub type.
     */
    override fun build(channel: Channel, callOptions: CallOptions): SportMenuStub = SportMenuStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes.
     *
     * @param request The request message to send to the server.
     *
     * @return The single response from the server.
     */
    suspend fun getSportMenu(request: AccessApiProto2.LanguageRequest, headers: Metadata = Metadata()): AccessApiProto2.Envelope {
        // Suspends until the single response arrives; a non-OK status is thrown as an exception
        // instead of being returned.
        return ClientCalls.unaryRpc(
          channel, SportMenuServiceMethods.getSportMenuMethod(), request, callOptions, headers
        )
    }

}
