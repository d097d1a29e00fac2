package app.brirora

import com.jaldavex.offering.access.api.SearchMatchesStub
import app.regulation.headers.RegulationHeaders
import mo0.c_2
import mo0.e_2
import sp0.r0_2
import vq0.a_2

class AccessStubProvider2(
  private val grpcChannel: a_2<r0_2>,
  private val grpcHeaderProvider: a_2<RegulationHeaders>
) : c_2<SearchMatchesStub> {
  /**
   * Reads both wrappers on every call and passes them straight to provideClient; nothing is stored
   * between calls.
   */
  public override fun `get`(): SearchMatchesStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    // @JvmStatic lets Java call create without going through Companion.
    @JvmStatic
    public fun create(grpcChannel: a_2<r0_2>,
        grpcHeaderProvider: a_2<RegulationHeaders>): AccessStubProvider2 =
        AccessStubProvider2(grpcChannel, grpcHeaderProvider)

    public fun provideClient(grpcChannel: r0_2, grpcHeaderProvider: RegulationHeaders):
        SearchMatchesStub = e_2.b(OfferingApiModule.createCasinoClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
