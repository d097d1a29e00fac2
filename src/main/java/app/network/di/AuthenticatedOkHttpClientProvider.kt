package app.network.di

import com.jaldavex.network.interceptor.AppHeadersInterceptor
import com.jaldavex.network.interceptor.AuthTokenInterceptor
import com.jaldavex.network.interceptor.EncodedQueryInterceptor
import injection.Preconditions
import injection.Provider
import logging.LoggingInterceptor
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import provision.InstanceProvider

/**
 * Takes the same inputs as OkHttpClientProvider, plus the token interceptor, the query-encoding
 * interceptor and the cache.
 */
public class AuthenticatedOkHttpClientProvider(
  private val jwtInterceptor: InstanceProvider<AuthTokenInterceptor>,
  private val urlEncoderInterceptor: InstanceProvider<EncodedQueryInterceptor>,
  private val cache: InstanceProvider<Cache>,
  private val builder: InstanceProvider<OkHttpClient.Builder>,
  private val interceptors: InstanceProvider<MutableSet<Interceptor>>,
  private val networkInterceptors: InstanceProvider<MutableSet<Interceptor>>,
  private val eventListenerFactory: InstanceProvider<EventListener.Factory>,
  private val headerInterceptor: InstanceProvider<AppHeadersInterceptor>,
  private val httpLoggingInterceptor: InstanceProvider<LoggingInterceptor>,
) : Provider<OkHttpClient> {

  /**
   * The arguments must stay in createOkHttpClient's positional order. Every get() resolves all
   * nine providers again and keeps nothing.
   */
  override fun get(): OkHttpClient = createOkHttpClient(jwtInterceptor.get(),
      urlEncoderInterceptor.get(), cache.get(), builder.get(),
      interceptors.get(), networkInterceptors.get(),
      eventListenerFactory.get(), headerInterceptor.get(),
      httpLoggingInterceptor.get())

  public companion object {
    @JvmStatic
    public fun create(
      jwtInterceptor: InstanceProvider<AuthTokenInterceptor>,
      urlEncoderInterceptor: InstanceProvider<EncodedQueryInterceptor>,
      cache: InstanceProvider<Cache>,
      builder: InstanceProvider<OkHttpClient.Builder>,
      interceptors: InstanceProvider<MutableSet<Interceptor>>,
      networkInterceptors: InstanceProvider<MutableSet<Interceptor>>,
      eventListenerFactory: InstanceProvider<EventListener.Factory>,
      headerInterceptor: InstanceProvider<AppHeadersInterceptor>,
      httpLoggingInterceptor: InstanceProvider<LoggingInterceptor>,
    ): AuthenticatedOkHttpClientProvider =
        AuthenticatedOkHttpClientProvider(jwtInterceptor, urlEncoderInterceptor,
        cache, builder, interceptors, networkInterceptors,
        eventListenerFactory, headerInterceptor, httpLoggingInterceptor)

    // Both interceptor sets are MutableSet<Interceptor>, so passing them in swapped order compiles
    // silently. eventListenerFactory may be null when this is called directly, though get() passes
    // whatever its provider yields. A null client from provideAuthenticatedClient fails with the
    // message below.
    public fun createOkHttpClient(
      jwtInterceptor: AuthTokenInterceptor,
      urlEncoderInterceptor: EncodedQueryInterceptor,
      cache: Cache,
      builder: OkHttpClient.Builder,
      interceptors: MutableSet<Interceptor>,
      networkInterceptors: MutableSet<Interceptor>,
      eventListenerFactory: EventListener.Factory?,
      headerInterceptor: AppHeadersInterceptor,
      httpLoggingInterceptor: LoggingInterceptor,
    ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.provideAuthenticatedClient(
        jwtInterceptor, urlEncoderInterceptor, cache,
        builder, interceptors, networkInterceptors, eventListenerFactory, headerInterceptor,
        httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
