/*
 * Wires the HTTP stack for Hilt's singleton component: two disk caches, a shared
 * OkHttpClient.Builder, several client variants and the Retrofit instances built on them. Each
 * client starts from build().newBuilder() on the shared Builder, so per-client settings never leak
 * back into it. The external and authenticated clients both pass through buildClient, which fixes
 * interceptor order and timeouts. Most Retrofit providers go through createRetrofitBuilder and
 * differ only in client and base URL.
 */
package app.network.di

import android.content.Context
import com.jaldavex.network.interceptor.AppHeadersInterceptor
import com.jaldavex.network.interceptor.AuthTokenInterceptor
import com.jaldavex.network.interceptor.EncodedQueryInterceptor
import com.jaldavex.network.interceptor.HeaderKey
import com.squareup.moshi.Moshi
import app.network.okhttp.addInterceptors
import app.network.okhttp.addNetworkInterceptors
import app.network.okhttp.applyCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.schedulers.Schedulers
import network.errors.NetworkErrorPolicy
import network.retrofit.RetrofitCallAdapterFactory
import error.logging.ErrorPolicy
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger bindings for the HTTP caches, OkHttp clients and Retrofit instances.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Singleton, so every client provider below copies from this same Builder.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideOkHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    @Provides
    @Singleton
    fun provideErrorAdapter(): ErrorPolicy = NetworkErrorPolicy()

    /**
     * The system may clear the app cache directory when storage is low; the byte size is a cap
     * past which OkHttp evicts the least recently used entries.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSmallHttpCache(@ApplicationContext applicationContext: Context): Cache {
        // 10 MiB
        return Cache(File(applicationContext.cacheDir, "small_http_cache"), 10485760L)
    }

    /**
     * Its own directory keeps it apart from the small cache, since two Cache objects must not
     * share one.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideLargeHttpCache(@ApplicationContext applicationContext: Context): Cache {
        // 20 MiB
        return Cache(File(applicationContext.cacheDir, "large_http_cache"), 20971520L)
    }

    /**
     * Gets network interceptors, the injected cache and 60-second timeouts, but none of the
     * application interceptors, header interceptor or logging that buildClient adds.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideOkHttpClient(
        builder: OkHttpClient.Builder,
        networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        cache: Cache
    ): OkHttpClient =
        builder.build().newBuilder().cache(cache).addNetworkInterceptors(networkInterceptors)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * No converter or call adapter is set, so services can use only Retrofit's built-in types;
     * baseUrl throws IllegalArgumentException unless the URL path ends in '/'.
     */
    @Provides
    @JvmStatic
    fun provideRetrofit(okHttpClient: OkHttpClient, @Named(RetrofitConstants.NAMED_BASE_URL_FRONT) baseUrlFront: String) =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrlFront)
            .build()

    /**
     * Unscoped, so each injection builds a new Retrofit on the shared client.
     */
    @Provides
    @JvmStatic
    fun provideRetrofitWithMoshi(okHttpClient: OkHttpClient, @Named(RetrofitConstants.NAMED_BASE_URL_FRONT) baseUrlFront: String, moshi: Moshi): Retrofit {
        return createRetrofitBuilder(okHttpClient, moshi)
            .baseUrl(baseUrlFront)
            .build()
    }

    /**
     * The base URL is fixed here rather than injected, and the unqualified shared client is used.
     */
    @Provides
    @Named(RetrofitConstants.NAMED_STREAMING_RETROFIT)
    @JvmStatic
    fun provideStreamingRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        return createRetrofitBuilder(okHttpClient, moshi)
            .baseUrl("https://streaming-ip.media-host.example/")
            .build()
    }

    /**
     * Singleton client shared by provideBaseRetrofit and provideKongRetrofit; it lacks the token
     * and query-encoding interceptors of the authenticated client.
     */
    @Provides
    @Singleton
    @Named(RetrofitConstants.NAMED_EXTERNAL_CLIENT)
    @JvmStatic
    fun provideInterceptedClient(
        builder: OkHttpClient.Builder,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        eventListenerFactory: EventListener.Factory?,
        headerInterceptor: AppHeadersInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        return buildClient(
            builder = builder.build().newBuilder(),
            interceptors = interceptors,
            networkInterceptors = networkInterceptors,
            eventListenerFactory = eventListenerFactory,
            headerInterceptor = headerInterceptor,
            httpLoggingInterceptor = httpLoggingInterceptor
        ).build()
    }

    @Provides
    @Named(RetrofitConstants.NAMED_EXTERNAL_RETROFIT)
    @JvmStatic
    fun provideBaseRetrofit(
        @Named(RetrofitConstants.NAMED_EXTERNAL_CLIENT) okHttpClient: OkHttpClient,
        @Named(RetrofitConstants.NAMED_BASE_URL_WORLDCUP) baseUrl: String,
        moshi: Moshi
    ) =
        createRetrofitBuilder(okHttpClient, moshi)
            .baseUrl(baseUrl)
            .build()

    @Provides
    @Named(RetrofitConstants.NAMED_BASE_URL_KONG_RETROFIT)
    @JvmStatic
    fun provideKongRetrofit(
        @Named(RetrofitConstants.NAMED_EXTERNAL_CLIENT) okHttpClient: OkHttpClient,
        @Named(RetrofitConstants.NAMED_BASE_URL_KONG) baseUrlKong: String,
        moshi: Moshi
    ) =
        createRetrofitBuilder(okHttpClient, moshi)
            .baseUrl(baseUrlKong)
            .build()

    @Provides
    @Named(RetrofitConstants.NAMED_AUTHENTICATED_CLIENT)
    @JvmStatic
    fun provideAuthenticatedClient(
        jwtInterceptor: AuthTokenInterceptor,
        urlEncoderInterceptor: EncodedQueryInterceptor,
        cache: Cache,
        builder: OkHttpClient.Builder,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        eventListenerFactory: EventListener.Factory?,
        headerInterceptor: AppHeadersInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // These two interceptors are added before buildClient adds the header interceptor, so they
        // run first; with retries on connection failure off, a failed request is not resent
        // silently.
        val authenticatedBuilder = builder.build().newBuilder()
            .retryOnConnectionFailure(false)
            .addInterceptor(jwtInterceptor)
            .addInterceptor(urlEncoderInterceptor)
            .cache(cache)

        return buildClient(
            builder = authenticatedBuilder,
            interceptors = interceptors,
            networkInterceptors = networkInterceptors,
            eventListenerFactory = eventListenerFactory,
            headerInterceptor = headerInterceptor,
            httpLoggingInterceptor = httpLoggingInterceptor
        ).build()
    }

    /**
     * Betting calls pass through the authenticated client's token and query-encoding interceptors.
     */
    @Provides
    @Named(RetrofitConstants.NAMED_BETTING)
    @JvmStatic
    fun provideBettingRetrofit(
        @Named(RetrofitConstants.NAMED_AUTHENTICATED_CLIENT) okHttpClient: OkHttpClient,
        @Named(RetrofitConstants.NAMED_BASE_URL_BETTING) baseUrlBetting: String,
        moshiConfig: Moshi
    ): Retrofit {
        return createRetrofitBuilder(okHttpClient = okHttpClient, moshi = moshiConfig)
            .baseUrl(baseUrlBetting)
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun createLoggingInterceptor() = HttpLoggingInterceptor { message -> logMessage(message) }.apply {
        // BASIC logs only request and response lines, not headers or bodies.
        level = HttpLoggingInterceptor.Level.BASIC
        // Masks the JWT header value whenever headers are logged, which at BASIC happens only if
        // the level is raised.
        redactHeader(HeaderKey.JWT.key)
    }

    /**
     * Mutates the caller's builder in place and returns it, so callers finish with build().
     */
    private fun buildClient(
        builder: OkHttpClient.Builder,
        interceptors: Set<Interceptor>,
        networkInterceptors: Set<Interceptor>,
        eventListenerFactory: EventListener.Factory?,
        headerInterceptor: AppHeadersInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {

        // Application interceptors run in the order added, so the header interceptor sees each
        // request before the injected set.
        val clientWithInterceptors = builder.addInterceptor(headerInterceptor)
            .addInterceptors(interceptors)
            .addNetworkInterceptors(networkInterceptors)
            .applyCache(eventListenerFactory)

        // Added last among application interceptors, it logs each request after the others have
        // changed it.
        return clientWithInterceptors
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
    }

    /**
     * Returns an unfinished builder; callers must set baseUrl, or build throws
     * IllegalStateException.
     */
    private fun createRetrofitBuilder(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit.Builder {
        // Calls through this adapter subscribe on the io scheduler; RetrofitCallAdapterFactory
        // receives it together with Moshi.
        val rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RetrofitCallAdapterFactory(rxJava2CallAdapterFactory, moshi))
    }

    /**
     * Lines appear only if a Timber Tree is planted.
     */
    private fun logMessage(message: String) {
        Timber.d(message)
    }
}
