/*
 * Builds the synchronous gRPC stub on a given managed channel.
 */
package app.grpc.module

import app.httpmsg.SyncStub
import io.grpc.ManagedChannel

object ChannelModule {

    @JvmStatic
    fun provideClient(grpcChannel: ManagedChannel): SyncStub {
        return SyncStub(grpcChannel)
    }
}
