/*
 * Supplies GetMarketAndSelectionsCoroutineStub instances for injection. get() resolves the channel
 * and header providers at call time and passes them through provideClient to
 * OfferingApiModule.createOfferingRpcClient, so every call builds a separate stub.
 */
package app.brirora

import app.regulation.headers.RegulationHeaders
import com.jaldavex.offering.access.api.GetMarketAndSelectionsCoroutineStub
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ManagedChannel
import javax.inject.Provider

class OfferingRpcClientFactory(
  private val grpcChannel: Provider<ManagedChannel>,
  private val grpcHeaderProvider: Provider<RegulationHeaders>
) : Factory<GetMarketAndSelectionsCoroutineStub> {
  public override fun `get`(): GetMarketAndSelectionsCoroutineStub =
      provideClient(grpcChannel.get(), grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: Provider<ManagedChannel>,
        grpcHeaderProvider: Provider<RegulationHeaders>): OfferingRpcClientFactory =
        OfferingRpcClientFactory(grpcChannel, grpcHeaderProvider)

    // Can be used without the providers when both arguments are already resolved. A null result
    // from createOfferingRpcClient becomes a NullPointerException.
    public fun provideClient(grpcChannel: ManagedChannel, grpcHeaderProvider: RegulationHeaders):
        GetMarketAndSelectionsCoroutineStub =
        Preconditions.checkNotNull(OfferingApiModule.createOfferingRpcClient(grpcChannel,
            grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
