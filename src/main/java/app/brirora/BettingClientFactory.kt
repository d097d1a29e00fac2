/*
 * Builds MyCombiStub instances for injection. get() reads a ManagedChannel and RegulationHeaders
 * from the providers and passes them through provideClient to
 * OfferingApiModule.createBettingClient. Nothing is cached, so each get() yields a new stub.
 */
package app.brirora

import app.regulation.headers.RegulationHeaders
import com.jaldavex.offering.access.api.MyCombiStub
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ManagedChannel
import javax.inject.Provider

class BettingClientFactory(
  private val grpcChannel: Provider<ManagedChannel>,
  private val grpcHeaderProvider: Provider<RegulationHeaders>
) : Factory<MyCombiStub> {
  public override fun `get`(): MyCombiStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: Provider<ManagedChannel>,
        grpcHeaderProvider: Provider<RegulationHeaders>): BettingClientFactory =
        BettingClientFactory(grpcChannel, grpcHeaderProvider)

    // If createBettingClient returns null, checkNotNull throws a NullPointerException with the
    // message below, so callers never get a null stub.
    public fun provideClient(grpcChannel: ManagedChannel, grpcHeaderProvider: RegulationHeaders):
        MyCombiStub = Preconditions.checkNotNull(OfferingApiModule.createBettingClient(grpcChannel,
            grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
