/*
 * Supplies a gRPC ManagedChannel to the Dagger graph. get() resolves each of the five injected
 * providers and hands the concrete values to createChannel. createChannel delegates to
 * OfferingApiModule.createServerStateChannel and rejects a null result.
 */
package app.brirora

import android.content.Context
import app.network.breaker.GrpcCircuitBreaker
import build.constants.AppEnvironment
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ClientInterceptor
import io.grpc.ManagedChannel
import javax.inject.Provider

class ChannelProvider(
  private val endpoint: Provider<String>,
  private val flipperGrpcInterceptor: Provider<Set<@JvmSuppressWildcards ClientInterceptor>>,
  private val serverStateInterceptor: Provider<GrpcCircuitBreaker>,
  private val appEnvironment: Provider<AppEnvironment>,
  private val applicationContext: Provider<Context>
) : Factory<ManagedChannel> {
  /**
   * Every call reads all five providers again and builds through createChannel. Nothing is cached
   * here, so whether callers share one channel depends on how the graph scopes this binding.
   */
  public override fun `get`(): ManagedChannel = createChannel(endpoint.get(), flipperGrpcInterceptor.get(), serverStateInterceptor.get(), appEnvironment.get(), applicationContext.get())

  public companion object {
    // @JvmStatic lets Java code call ChannelProvider.create directly. It only stores the providers
    // and resolves nothing until get() runs.
    @JvmStatic
    public fun create(
      endpoint: Provider<String>,
      flipperGrpcInterceptor: Provider<Set<@JvmSuppressWildcards ClientInterceptor>>,
      serverStateInterceptor: Provider<GrpcCircuitBreaker>,
      appEnvironment: Provider<AppEnvironment>,
      applicationContext: Provider<Context>
    ): ChannelProvider = ChannelProvider(endpoint, flipperGrpcInterceptor, serverStateInterceptor,
        appEnvironment, applicationContext)

    // Can be called without providers when the dependencies are already in hand. If
    // createServerStateChannel returns null, checkNotNull throws a NullPointerException with the
    // message below.
    public fun createChannel(
      endpoint: String,
      flipperGrpcInterceptor: Set<@JvmSuppressWildcards ClientInterceptor>,
      serverStateInterceptor: GrpcCircuitBreaker,
      appEnvironment: AppEnvironment,
      applicationContext: Context
    ): ManagedChannel = Preconditions.checkNotNull(OfferingApiModule.createServerStateChannel(endpoint,
        flipperGrpcInterceptor, serverStateInterceptor, appEnvironment, applicationContext),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
