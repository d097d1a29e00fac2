/*
 * Plain factory functions for the streaming feature. Four PlayerController variants differ only in
 * StreamType and the final boolean argument. The module also builds an OkHttp client with
 * persisted cookies, a Retrofit instance over a client, and a Moshi-backed DTO parser. The Factory
 * classes in this package call these functions directly. Each call constructs a new object, and
 * the object holds no state.
 */
package app.streaming.internal

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import android.content.Context
import app.network.okhttp.addNetworkInterceptors
import app.resources.ids.StreamingUseCase
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import streaming.player.PlayerController
import streaming.player.ServiceIntentProvider
import streaming.player.StreamType
import streaming.remote.StreamingDtoParser

object StreamingModule {

    fun provideAllBetsStreamingController(
        appContext: Context,
        streamingManager: StreamingUseCase,
        serviceIntentProvider: ServiceIntentProvider
    ) = PlayerController(
        appContext,
        streamingManager,
        StreamType.AllBets,
        serviceIntentProvider,
        false
    )

    fun providePipStreamingController(
        appContext: Context,
        streamingManager: StreamingUseCase,
        serviceIntentProvider: ServiceIntentProvider
    ) = PlayerController(
        appContext,
        streamingManager,
        StreamType.Pip,
        serviceIntentProvider,
        false
    )

    /**
     * Match is the only variant here that passes true as the last argument; all-bets, pip and
     * popular pass false.
     */
    fun provideMatchStreamingController(
        appContext: Context,
        streamingManager: StreamingUseCase,
        serviceIntentProvider: ServiceIntentProvider
    ) = PlayerController(
        appContext,
        streamingManager,
        StreamType.Match,
        serviceIntentProvider,
        true
    )

    fun provideStreamingHttpClient(
        networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        context: Context,
    ) = OkHttpClient.Builder()
        .addNetworkInterceptors(networkInterceptors)
        .cookieJar(
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(context),
            )
        )
        .build()

    /**
     * Identical to the all-bets variant except for StreamType.Popular.
     */
    fun providePopularStreamingController(
        appContext: Context,
        streamingManager: StreamingUseCase,
        serviceIntentProvider: ServiceIntentProvider
    ) = PlayerController(
        appContext,
        streamingManager,
        StreamType.Popular,
        serviceIntentProvider,
        false,
    )

    /**
     * Retrofit rejects a base URL whose path does not end in '/'. Responses are decoded with the
     * given Moshi, and service methods may return RxJava 2 types.
     */
    fun provideStreamingRetrofit(
        streamingBaseUrl: String,
        httpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(streamingBaseUrl)
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Wraps the shared Moshi instance; no network client is involved.
     */
    fun provideStreamingService(moshi: Moshi): StreamingDtoParser = StreamingDtoParser(moshi)
}
