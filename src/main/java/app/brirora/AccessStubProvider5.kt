package app.brirora

import com.jaldavex.offering.access.api.VirtualMatchesStub
import app.regulation.headers.RegulationHeaders
import mo0.c_2
import mo0.e_2
import sp0.r0_2
import vq0.a_2

class AccessStubProvider5(
  private val grpcChannel: a_2<r0_2>,
  private val grpcHeaderProvider: a_2<RegulationHeaders>
) : c_2<VirtualMatchesStub> {
  /**
   * Both wrappers are read on every call; this provider keeps no stub between calls.
   */
  public override fun `get`(): VirtualMatchesStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    // @JvmStatic gives Java callers AccessStubProvider5.create. provideClient lacks it, so Java
    // reaches it through Companion.
    @JvmStatic
    public fun create(grpcChannel: a_2<r0_2>,
        grpcHeaderProvider: a_2<RegulationHeaders>): AccessStubProvider5 =
        AccessStubProvider5(grpcChannel, grpcHeaderProvider)

    public fun provideClient(grpcChannel: r0_2, grpcHeaderProvider: RegulationHeaders):
        VirtualMatchesStub = e_2.b(OfferingApiModule.createPaymentClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
