/*
 * Supplies a ManagedChannel to the injector. get() resolves the endpoint, the interceptor set, the
 * AuthInterceptor, the environment and the application Context from their providers only when it
 * is called. provideChannel then hands them to OfferingApiModule.createGrpcChannel, and each call
 * builds a fresh channel instead of reusing one.
 */
package app.brirora

import android.content.Context
import build.constants.AppEnvironment
import com.jaldavex.grpc.interceptor.AuthInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ClientInterceptor
import io.grpc.ManagedChannel
import javax.inject.Provider

class GrpcChannelFactory(
  private val endpoint: Provider<String>,
  private val flipperGrpcInterceptor: Provider<Set<ClientInterceptor>>,
  private val jwtClientInterceptor: Provider<AuthInterceptor>,
  private val appEnvironment: Provider<AppEnvironment>,
  private val applicationContext: Provider<Context>
) : Factory<ManagedChannel> {
  public override fun `get`(): ManagedChannel = provideChannel(endpoint.get(),
      flipperGrpcInterceptor.get(), jwtClientInterceptor.get(),
      appEnvironment.get(), applicationContext.get())

  public companion object {
    @JvmStatic
    public fun create(endpoint: Provider<String>,
        flipperGrpcInterceptor: Provider<Set<ClientInterceptor>>,
        jwtClientInterceptor: Provider<AuthInterceptor>,
        appEnvironment: Provider<AppEnvironment>,
        applicationContext: Provider<Context>): GrpcChannelFactory =
        GrpcChannelFactory(endpoint, flipperGrpcInterceptor,
        jwtClientInterceptor, appEnvironment, applicationContext)

    // Returns the channel exactly as createGrpcChannel built it, or throws a NullPointerException
    // if that result is null. Nothing here ever shuts the channel down, so whoever receives it
    // owns its lifetime.
    public fun provideChannel(
      endpoint: String,
      flipperGrpcInterceptor: Set<ClientInterceptor>,
      jwtClientInterceptor: AuthInterceptor,
      appEnvironment: AppEnvironment,
      applicationContext: Context,
    ): ManagedChannel = Preconditions.checkNotNull(OfferingApiModule.createGrpcChannel(endpoint,
        flipperGrpcInterceptor, jwtClientInterceptor, appEnvironment, applicationContext),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
