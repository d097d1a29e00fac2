package app.brirora

import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import app.regulation.headers.RegulationHeaders
import mo0.c_2
import mo0.e_2
import sp0.r0_2
import vq0.a_2

/**
 * Both wrappers stay unresolved until get(); the channel and headers are read fresh on every call.
 */
class AccessStubProvider(
  private val grpcChannel: a_2<r0_2>,
  private val grpcHeaderProvider: a_2<RegulationHeaders>
) : c_2<GetScoreboardsCoroutineStub> {
  public override fun `get`(): GetScoreboardsCoroutineStub = provideClient(grpcChannel.get(),
      grpcHeaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(grpcChannel: a_2<r0_2>,
        grpcHeaderProvider: a_2<RegulationHeaders>): AccessStubProvider =
        AccessStubProvider(grpcChannel, grpcHeaderProvider)

    // Forwards to OfferingApiModule.createSportsClient on every call; nothing here caches the
    // stub.
    public fun provideClient(grpcChannel: r0_2, grpcHeaderProvider: RegulationHeaders):
        GetScoreboardsCoroutineStub = e_2.b(OfferingApiModule.createSportsClient(grpcChannel,
        grpcHeaderProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
