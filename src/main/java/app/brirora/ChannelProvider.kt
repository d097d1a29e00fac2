package app.brirora

import android.content.Context
import app.network.breaker.GrpcCircuitBreaker
import build.constants.AppEnvironment
import mo0.c_2
import mo0.e_2
import sp0.r0_2
import vq0.a_2

/**
 * Stores the five wrappers unresolved; none is read until get() runs.
 */
class ChannelProvider(
  private val endpoint: a_2<String>,
  private val flipperGrpcInterceptor: a_2<Set<*>>,
  private val serverStateInterceptor: a_2<GrpcCircuitBreaker>,
  private val appEnvironment: a_2<AppEnvironment>,
  private val applicationContext: a_2<Context>
) : c_2<r0_2> {
  /**
   * Each call reads all five wrappers and runs createChannel again; this class keeps no result
   * between calls.
   */
  public override fun `get`(): r0_2 = createChannel(endpoint.get(), flipperGrpcInterceptor.get(), serverStateInterceptor.get(), appEnvironment.get(), applicationContext.get())

  public companion object {
    // @JvmStatic lets Java call ChannelProvider.create directly. createChannel lacks it, so Java
    // reaches it through Companion.
    @JvmStatic
    public fun create(
      endpoint: a_2<String>,
      flipperGrpcInterceptor: a_2<Set<*>>,
      serverStateInterceptor: a_2<GrpcCircuitBreaker>,
      appEnvironment: a_2<AppEnvironment>,
      applicationContext: a_2<Context>
    ): ChannelProvider = ChannelProvider(endpoint, flipperGrpcInterceptor, serverStateInterceptor,
        appEnvironment, applicationContext)

    public fun createChannel(
      endpoint: String,
      flipperGrpcInterceptor: Set<*>,
      serverStateInterceptor: GrpcCircuitBreaker,
      appEnvironment: AppEnvironment,
      applicationContext: Context
    ): r0_2 = e_2.b(OfferingApiModule.createServerStateChannel(endpoint,
        flipperGrpcInterceptor, serverStateInterceptor, appEnvironment, applicationContext),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
