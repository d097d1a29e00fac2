package app.resources.ids

import account.ErrorCode
import account.LoggedInSession
import app.network.di.NetworkModule
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import perform.streaming.PerformStreamingApiClient
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.AutoLaunchRepository
import streaming.StreamingProvider
import streaming.api.StreamingApiClient
import streaming.mapper.StreamingIpInfosMapper
import streaming.mapper.StreamingMapper
import streaming.player.StreamType
import streaming.remote.IpRemoteDataSource
import streaming.remote.IpRepositoryImpl
import streaming.remote.StreamingDataSource
import streaming.remote.StreamingDtoParser
import streaming.remote.StreamingRepositoryImpl
import streaming.remote.StreamingResult
import java.lang.reflect.Proxy

/** Job 61: a match's Sportradar stream is asked for the user's address from the detection service, then played from its HLS URL. */
@RunWith(RobolectricTestRunner::class)
class MatchStreamTest {

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aSportradarStreamIsResolvedThroughTheIpDetection() {
        val calls = mutableListOf<String>()
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            calls += "${url.host}${url.encodedPath}?${url.query.orEmpty()}"
            val body = when (url.encodedPath) {
                "/v2/me/streaming-delivery/sportradar-ip-detection-url" -> """{"url":"http://detect.test/ip","is_sport_radar_url":false}"""
                "/ip" -> """{"ip":"user-address"}"""
                else -> """{"provider":"SPORT_RADAR","is_user_eligible":true,"is_available":true,"hls_url":"https://stream.test/42.m3u8"}"""
            }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val moshi = AppModule.provideMoshi()
        val retrofit = NetworkModule.provideRetrofitWithMoshi(server, "http://api.test/", moshi)
        val session = SessionManager(ClearAuthenticationUseCase(answering<AuthenticationRepository> { Unit }), Dispatchers.Unconfined)
        session.setSession(LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK)))
        val streams = StreamingUseCase(
            StreamingRepositoryImpl(StreamingDataSource(retrofit), StreamingMapper(), StreamingIpInfosMapper()),
            IpRepositoryImpl(IpRemoteDataSource(retrofit)),
            ImgStreamingProvider(StreamingApiClient(retrofit)),
            PerformStreamingProvider(PerformStreamingApiClient(retrofit)),
            StreamingDtoParser(moshi),
            IsTvAutoLaunchEnabledUseCase(answering<AutoLaunchRepository> { if (it == "isAutoLaunchEnabled") true else Unit }),
            session,
        )

        val result = streams.streamFor(42, StreamingProvider.SPORT_RADAR, StreamType.Match).blockingGet()

        assertEquals(StreamingResult.Success("https://stream.test/42.m3u8", shouldAutoPlay = true), result)
        assertEquals(
            listOf(
                "api.test/v2/me/streaming-delivery/sportradar-ip-detection-url?match_id=42",
                "detect.test/ip?",
                "api.test/v2/me/streaming-delivery/delivery?match_id=42&user_ip=user-address",
            ),
            calls,
        )
    }
}
