/*
 * Supplies an OkHttpClient from NetworkModule.provideAuthenticatedClient, which takes nine inputs.
 * Each input is held as a provider and is only resolved when a client is requested. get() resolves
 * every provider and passes the values to createOkHttpClient. That method forwards them unchanged
 * to the module method and rejects a null result. Compared with OkHttpClientProvider, it adds
 * AuthTokenInterceptor, EncodedQueryInterceptor and Cache to the same six inputs.
 */
package app.network.di

import com.jaldavex.network.interceptor.AppHeadersInterceptor
import com.jaldavex.network.interceptor.AuthTokenInterceptor
import com.jaldavex.network.interceptor.EncodedQueryInterceptor
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Every field is a provider rather than a value, so nothing is resolved at construction and each
 * get() call asks every provider again.
 */
public class AuthenticatedOkHttpClientProvider(
  private val jwtInterceptor: dagger.internal.Provider<AuthTokenInterceptor>,
  private val urlEncoderInterceptor: dagger.internal.Provider<EncodedQueryInterceptor>,
  private val cache: dagger.internal.Provider<Cache>,
  private val builder: dagger.internal.Provider<OkHttpClient.Builder>,
  private val interceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
  private val networkInterceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
  private val eventListenerFactory: dagger.internal.Provider<EventListener.Factory>,
  private val headerInterceptor: dagger.internal.Provider<AppHeadersInterceptor>,
  private val httpLoggingInterceptor: dagger.internal.Provider<HttpLoggingInterceptor>,
) : Provider<OkHttpClient> {

  /**
   * Kotlin evaluates arguments left to right, so jwtInterceptor is queried first and
   * httpLoggingInterceptor last. A provider that throws stops the build before the module method
   * runs.
   */
  override fun get(): OkHttpClient = createOkHttpClient(jwtInterceptor.get(),
      urlEncoderInterceptor.get(), cache.get(), builder.get(),
      interceptors.get(), networkInterceptors.get(),
      eventListenerFactory.get(), headerInterceptor.get(),
      httpLoggingInterceptor.get())

  public companion object {
    // Only passes the nine providers to the constructor in the same order and resolves none of
    // them.
    @JvmStatic
    public fun create(
      jwtInterceptor: dagger.internal.Provider<AuthTokenInterceptor>,
      urlEncoderInterceptor: dagger.internal.Provider<EncodedQueryInterceptor>,
      cache: dagger.internal.Provider<Cache>,
      builder: dagger.internal.Provider<OkHttpClient.Builder>,
      interceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
      networkInterceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
      eventListenerFactory: dagger.internal.Provider<EventListener.Factory>,
      headerInterceptor: dagger.internal.Provider<AppHeadersInterceptor>,
      httpLoggingInterceptor: dagger.internal.Provider<HttpLoggingInterceptor>,
    ): AuthenticatedOkHttpClientProvider =
        AuthenticatedOkHttpClientProvider(jwtInterceptor, urlEncoderInterceptor,
        cache, builder, interceptors, networkInterceptors,
        eventListenerFactory, headerInterceptor, httpLoggingInterceptor)

    // eventListenerFactory may be null when called directly, and it is handed on unchanged.
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    public fun createOkHttpClient(
      jwtInterceptor: AuthTokenInterceptor,
      urlEncoderInterceptor: EncodedQueryInterceptor,
      cache: Cache,
      builder: OkHttpClient.Builder,
      interceptors: MutableSet<Interceptor>,
      networkInterceptors: MutableSet<Interceptor>,
      eventListenerFactory: EventListener.Factory?,
      headerInterceptor: AppHeadersInterceptor,
      httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.provideAuthenticatedClient(
        jwtInterceptor, urlEncoderInterceptor, cache,
        builder, interceptors, networkInterceptors, eventListenerFactory, headerInterceptor,
        httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
