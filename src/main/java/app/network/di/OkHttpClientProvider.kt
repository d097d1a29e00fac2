/*
 * Supplies an OkHttpClient from NetworkModule.provideInterceptedClient. Its six inputs are a
 * builder, two interceptor sets, an event listener factory, an AppHeadersInterceptor and an
 * HttpLoggingInterceptor. Each input sits behind a provider, and get() resolves all of them before
 * calling createOkHttpClient. createOkHttpClient passes them straight to the module method and
 * rejects a null result. AuthenticatedOkHttpClientProvider takes these same six inputs plus three
 * more.
 */
package app.network.di

import com.jaldavex.network.interceptor.AppHeadersInterceptor
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * interceptors and networkInterceptors share the type Provider of MutableSet of Interceptor, so
 * only their position tells them apart. Swapping them in the constructor or in create still
 * compiles.
 */
public class OkHttpClientProvider(
  private val builder: dagger.internal.Provider<OkHttpClient.Builder>,
  private val interceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
  private val networkInterceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
  private val eventListenerFactory: dagger.internal.Provider<EventListener.Factory>,
  private val headerInterceptor: dagger.internal.Provider<AppHeadersInterceptor>,
  private val httpLoggingInterceptor: dagger.internal.Provider<HttpLoggingInterceptor>,
) : Provider<OkHttpClient> {

  /**
   * Arguments are evaluated left to right, so builder is resolved first and httpLoggingInterceptor
   * last; a throwing provider stops the remaining ones from being asked.
   */
  override fun get(): OkHttpClient = createOkHttpClient(builder.get(),
      interceptors.get(), networkInterceptors.get(),
      eventListenerFactory.get(), headerInterceptor.get(),
      httpLoggingInterceptor.get())

  public companion object {
    // Only wraps the six providers in a new instance, in constructor order, without resolving any
    // of them.
    @JvmStatic
    public fun create(
      builder: dagger.internal.Provider<OkHttpClient.Builder>,
      interceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
      networkInterceptors: dagger.internal.Provider<MutableSet<Interceptor>>,
      eventListenerFactory: dagger.internal.Provider<EventListener.Factory>,
      headerInterceptor: dagger.internal.Provider<AppHeadersInterceptor>,
      httpLoggingInterceptor: dagger.internal.Provider<HttpLoggingInterceptor>,
    ): OkHttpClientProvider = OkHttpClientProvider(builder, interceptors,
        networkInterceptors, eventListenerFactory, headerInterceptor,
        httpLoggingInterceptor)

    // eventListenerFactory is nullable here, so a direct caller can pass null through to the
    // module method. checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    public fun createOkHttpClient(
      builder: OkHttpClient.Builder,
      interceptors: MutableSet<Interceptor>,
      networkInterceptors: MutableSet<Interceptor>,
      eventListenerFactory: EventListener.Factory?,
      headerInterceptor: AppHeadersInterceptor,
      httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.provideInterceptedClient(builder,
        interceptors, networkInterceptors, eventListenerFactory, headerInterceptor,
        httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
