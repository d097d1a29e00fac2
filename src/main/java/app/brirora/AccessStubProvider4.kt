package app.brirora

import com.jaldavex.offering.access.api.GetTooltipByMarketIdCoroutineStub
import app.regulation.headers.RegulationHeaders
import mo0.c_2
import mo0.e_2
import sp0.r0_2
import vq0.a_2

/**
 * The constructor only stores the two wrappers; nothing is resolved before get().
 */
class AccessStubProvider4(
  private val grpcChannel: a_2<r0_2>,
  private val grpcHeaderProvider: a_2<RegulationHeaders>
) : c_2<GetTooltipByMarketIdCoroutineStub> {
  public override fun `get`(): GetTooltipByMarketIdCoroutineStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: a_2<r0_2>,
        grpcHeaderProvider: a_2<RegulationHeaders>): AccessStubProvider4 =
        AccessStubProvider4(grpcChannel, grpcHeaderProvider)

    // Usable without the wrappers when a channel and headers are already in hand. It forwards them
    // to OfferingApiModule.createLiveClient.
    public fun provideClient(grpcChannel: r0_2, grpcHeaderProvider: RegulationHeaders):
        GetTooltipByMarketIdCoroutineStub = e_2.b(OfferingApiModule.createLiveClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
