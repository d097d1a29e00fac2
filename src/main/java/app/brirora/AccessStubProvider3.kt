package app.brirora

import com.jaldavex.offering.access.api.SportMenuStub
import app.regulation.headers.RegulationHeaders
import mo0.c_2
import mo0.e_2
import sp0.r0_2
import vq0.a_2

class AccessStubProvider3(
  private val grpcChannel: a_2<r0_2>,
  private val grpcHeaderProvider: a_2<RegulationHeaders>
) : c_2<SportMenuStub> {
  /**
   * Channel and headers come from the wrappers each time, and provideClient runs again on every
   * call.
   */
  public override fun `get`(): SportMenuStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: a_2<r0_2>,
        grpcHeaderProvider: a_2<RegulationHeaders>): AccessStubProvider3 =
        AccessStubProvider3(grpcChannel, grpcHeaderProvider)

    // Passes the channel and headers to OfferingApiModule.createPromoClient in the same order.
    public fun provideClient(grpcChannel: r0_2, grpcHeaderProvider: RegulationHeaders):
        SportMenuStub = e_2.b(OfferingApiModule.createPromoClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
