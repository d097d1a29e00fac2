/*
 * Provides a GetScoreboardsCoroutineStub. get() pulls the current ManagedChannel and
 * RegulationHeaders from their providers and passes them to provideClient, which obtains the stub
 * from OfferingApiModule.createSportsClient and rejects null.
 */
package app.brirora

import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import app.regulation.headers.RegulationHeaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ManagedChannel
import javax.inject.Provider

class ScoreboardsStubProvider(
  private val grpcChannel: Provider<ManagedChannel>,
  private val grpcHeaderProvider: Provider<RegulationHeaders>
) : Factory<GetScoreboardsCoroutineStub> {
  /**
   * Both providers are read on every call, so each call asks the module for a stub.
   */
  public override fun `get`(): GetScoreboardsCoroutineStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: Provider<ManagedChannel>,
        grpcHeaderProvider: Provider<RegulationHeaders>): ScoreboardsStubProvider =
        ScoreboardsStubProvider(grpcChannel, grpcHeaderProvider)

    // A null stub makes checkNotNull throw a NullPointerException with the message below.
    public fun provideClient(grpcChannel: ManagedChannel, grpcHeaderProvider: RegulationHeaders):
        GetScoreboardsCoroutineStub = Preconditions.checkNotNull(OfferingApiModule.createSportsClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
