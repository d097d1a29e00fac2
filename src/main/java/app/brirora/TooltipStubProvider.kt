/*
 * Provides a GetTooltipByMarketIdCoroutineStub. get() resolves the ManagedChannel and
 * RegulationHeaders providers and hands the values to provideClient, which takes the stub from
 * OfferingApiModule.createLiveClient and does not let null through.
 */
package app.brirora

import com.jaldavex.offering.access.api.GetTooltipByMarketIdCoroutineStub
import app.regulation.headers.RegulationHeaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ManagedChannel
import javax.inject.Provider

class TooltipStubProvider(
  private val grpcChannel: Provider<ManagedChannel>,
  private val grpcHeaderProvider: Provider<RegulationHeaders>
) : Factory<GetTooltipByMarketIdCoroutineStub> {
  /**
   * Both dependencies are looked up on every call, so this factory holds no stub between calls.
   */
  public override fun `get`(): GetTooltipByMarketIdCoroutineStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: Provider<ManagedChannel>,
        grpcHeaderProvider: Provider<RegulationHeaders>): TooltipStubProvider =
        TooltipStubProvider(grpcChannel, grpcHeaderProvider)

    // checkNotNull turns a null from createLiveClient into a NullPointerException with the message
    // below.
    public fun provideClient(grpcChannel: ManagedChannel, grpcHeaderProvider: RegulationHeaders):
        GetTooltipByMarketIdCoroutineStub = Preconditions.checkNotNull(OfferingApiModule.createLiveClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
