/*
 * Supplies a VirtualMatchesStub for injection. get() reads a ManagedChannel and RegulationHeaders
 * from their providers and passes them to provideClient. provideClient obtains the stub from
 * OfferingApiModule.createPaymentClient and rejects a null result.
 */
package app.brirora

import com.jaldavex.offering.access.api.VirtualMatchesStub
import app.regulation.headers.RegulationHeaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ManagedChannel
import javax.inject.Provider

class VirtualMatchesStubProvider(
  private val grpcChannel: Provider<ManagedChannel>,
  private val grpcHeaderProvider: Provider<RegulationHeaders>
) : Factory<VirtualMatchesStub> {
  /**
   * Resolves both providers anew on every call and keeps nothing, so any reuse of the stub is
   * decided by the graph's scoping.
   */
  public override fun `get`(): VirtualMatchesStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    // @JvmStatic gives Java callers VirtualMatchesStubProvider.create. provideClient lacks it, so Java
    // reaches it through Companion.
    @JvmStatic
    public fun create(grpcChannel: Provider<ManagedChannel>,
        grpcHeaderProvider: Provider<RegulationHeaders>): VirtualMatchesStubProvider =
        VirtualMatchesStubProvider(grpcChannel, grpcHeaderProvider)

    // Callable directly when a channel and headers are already in hand. If createPaymentClient
    // returns null, checkNotNull throws a NullPointerException with the message below.
    public fun provideClient(grpcChannel: ManagedChannel, grpcHeaderProvider: RegulationHeaders):
        VirtualMatchesStub = Preconditions.checkNotNull(OfferingApiModule.createPaymentClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
