/*
 * Factory that resolves the managed channel on each get and turns it into a SyncStub through
 * ChannelModule.
 */
package app.grpc.module

import app.httpmsg.SyncStub
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import io.grpc.ManagedChannel

class ChannelProvider(
    grpcChannel: Provider<ManagedChannel>
) : Factory<SyncStub> {
    private val channelProvider: Provider<ManagedChannel> = grpcChannel

    override fun get(): SyncStub {
        return provideClient(channelProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(grpcChannel: Provider<ManagedChannel>): ChannelProvider {
            return ChannelProvider(grpcChannel)
        }

        fun provideClient(grpcChannel: ManagedChannel): SyncStub {
            // checkNotNull throws a NullPointerException with this message if the module returns
            // null.
            return Preconditions.checkNotNull(ChannelModule.provideClient(grpcChannel), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
