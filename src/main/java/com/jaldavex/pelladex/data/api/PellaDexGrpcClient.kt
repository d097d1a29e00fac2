/*
 * Opens the streaming call on the stub for a match request and hands back its responses as a cold
 * flow.
 */
package com.jaldavex.pelladex.data.api

import com.jaldavex.grpc.extensions.isExpectedGrpcError
import com.jaldavex.grpc.extensions.retryIf
import com.jaldavex.offering.access.api.AccessApiProto3.MatchRequest
import com.jaldavex.offering.access.api.AccessApiProto3.Response
import com.jaldavex.offering.access.api.MyCombiStub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class PellaDexGrpcClient(
    private val ioDispatcher: CoroutineDispatcher,
    private val stub: MyCombiStub,
) {
    fun streamRequest(request: MatchRequest): Flow<Response> {
        return stub.getMyCombiWithNotifications(request)
            .retryIf { it.isExpectedGrpcError() }
            .flowOn(ioDispatcher)
    }
}
