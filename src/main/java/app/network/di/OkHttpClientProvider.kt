package app.network.di

import com.jaldavex.network.interceptor.AppHeadersInterceptor
import injection.Preconditions
import injection.Provider
import logging.LoggingInterceptor
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import provision.InstanceProvider

/**
 * Takes no token interceptor, query-encoding interceptor or cache, unlike
 * AuthenticatedOkHttpClientProvider.
 */
public class OkHttpClientProvider(
  private val builder: InstanceProvider<OkHttpClient.Builder>,
  private val interceptors: InstanceProvider<MutableSet<Interceptor>>,
  private val networkInterceptors: InstanceProvider<MutableSet<Interceptor>>,
  private val eventListenerFactory: InstanceProvider<EventListener.Factory>,
  private val headerInterceptor: InstanceProvider<AppHeadersInterceptor>,
  private val httpLoggingInterceptor: InstanceProvider<LoggingInterceptor>,
) : Provider<OkHttpClient> {

  /**
   * Each call fetches all six dependencies and builds through NetworkModule again. No client is
   * kept here.
   */
  override fun get(): OkHttpClient = createOkHttpClient(builder.get(),
      interceptors.get(), networkInterceptors.get(),
      eventListenerFactory.get(), headerInterceptor.get(),
      httpLoggingInterceptor.get())

  public companion object {
    @JvmStatic
    public fun create(
      builder: InstanceProvider<OkHttpClient.Builder>,
      interceptors: InstanceProvider<MutableSet<Interceptor>>,
      networkInterceptors: InstanceProvider<MutableSet<Interceptor>>,
      eventListenerFactory: InstanceProvider<EventListener.Factory>,
      headerInterceptor: InstanceProvider<AppHeadersInterceptor>,
      httpLoggingInterceptor: InstanceProvider<LoggingInterceptor>,
    ): OkHttpClientProvider = OkHttpClientProvider(builder, interceptors,
        networkInterceptors, eventListenerFactory, headerInterceptor,
        httpLoggingInterceptor)

    // interceptors and networkInterceptors share a type, so swapping them still compiles; keep
    // NetworkModule's order. A null eventListenerFactory is accepted for direct calls. A null
    // result fails with the message below.
    public fun createOkHttpClient(
      builder: OkHttpClient.Builder,
      interceptors: MutableSet<Interceptor>,
      networkInterceptors: MutableSet<Interceptor>,
      eventListenerFactory: EventListener.Factory?,
      headerInterceptor: AppHeadersInterceptor,
      httpLoggingInterceptor: LoggingInterceptor,
    ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.provideInterceptedClient(builder,
        interceptors, networkInterceptors, eventListenerFactory, headerInterceptor,
        httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
