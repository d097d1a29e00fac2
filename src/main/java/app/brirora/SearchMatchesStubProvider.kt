/*
 * Produces a SearchMatchesStub for injection. get() resolves the channel and RegulationHeaders
 * providers, then provideClient builds the stub through OfferingApiModule.createCasinoClient and
 * refuses a null result.
 */
package app.brirora

import com.jaldavex.offering.access.api.SearchMatchesStub
import app.regulation.headers.RegulationHeaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ManagedChannel
import javax.inject.Provider

class SearchMatchesStubProvider(
  private val grpcChannel: Provider<ManagedChannel>,
  private val grpcHeaderProvider: Provider<RegulationHeaders>
) : Factory<SearchMatchesStub> {
  /**
   * The channel and headers are fetched fresh on each call, and no stub is kept here.
   */
  public override fun `get`(): SearchMatchesStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: Provider<ManagedChannel>,
        grpcHeaderProvider: Provider<RegulationHeaders>): SearchMatchesStubProvider =
        SearchMatchesStubProvider(grpcChannel, grpcHeaderProvider)

    // Throws a NullPointerException with the message below when createCasinoClient yields null.
    public fun provideClient(grpcChannel: ManagedChannel, grpcHeaderProvider: RegulationHeaders):
        SearchMatchesStub = Preconditions.checkNotNull(OfferingApiModule.createCasinoClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
