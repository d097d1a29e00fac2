package app.grpc.module

import app.httpmsg.SyncStub
import sp0.r0_2

object ChannelModule {

    @JvmStatic
    fun provideClient(grpcChannel: r0_2): SyncStub {
        return SyncStub(grpcChannel)
    }
}
