/*
 * Coroutine gRPC client stub: sends one request on its channel and returns the server's replies as
 * a Flow, using the descriptor from SyncMethodDescriptors.
 */
package app.httpmsg

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

// gRPC stub for sync service backed by generated method descriptors.
class SyncStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<SyncStub>(channel, callOptions) {

    override fun build(channel: Channel, callOptions: CallOptions): SyncStub {
        return SyncStub(channel, callOptions)
    }

    fun sendUnary(
        request: HttpProto.Request,
        headers: Metadata = Metadata()
    ): Flow<HttpProto.Payload> {
        // Server-streaming call, so the flow can emit zero or many payloads; headers default to
        // empty Metadata.
        return ClientCalls.serverStreamingRpc(
            channel,
            SyncMethodDescriptors.getSyncMethod(),
            request,
            callOptions,
            headers
        )
    }
}
