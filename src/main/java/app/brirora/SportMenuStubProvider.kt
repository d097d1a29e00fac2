/*
 * Yields a SportMenuStub to the Dagger graph. get() takes a ManagedChannel and RegulationHeaders
 * from its providers, and provideClient forwards them to OfferingApiModule.createPromoClient,
 * failing on null.
 */
package app.brirora

import com.jaldavex.offering.access.api.SportMenuStub
import app.regulation.headers.RegulationHeaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ManagedChannel
import javax.inject.Provider

class SportMenuStubProvider(
  private val grpcChannel: Provider<ManagedChannel>,
  private val grpcHeaderProvider: Provider<RegulationHeaders>
) : Factory<SportMenuStub> {
  /**
   * Each invocation resolves both providers again before building a stub.
   */
  public override fun `get`(): SportMenuStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: Provider<ManagedChannel>,
        grpcHeaderProvider: Provider<RegulationHeaders>): SportMenuStubProvider =
        SportMenuStubProvider(grpcChannel, grpcHeaderProvider)

    // A null from createPromoClient makes checkNotNull throw a NullPointerException carrying the
    // message below.
    public fun provideClient(grpcChannel: ManagedChannel, grpcHeaderProvider: RegulationHeaders):
        SportMenuStub = Preconditions.checkNotNull(OfferingApiModule.createPromoClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
