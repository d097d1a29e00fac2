/*
 * Checks how a match's stream is resolved, in two tests. The first builds StreamingUseCase by hand
 * on a Retrofit whose OkHttp interceptor answers every request by its path and records each host,
 * path and query. It then asserts both the result and the exact order of calls. The second starts
 * MainActivity signed in, opens match deep links, and reads the showing dialogs and the requests
 * StubBackend recorded. Order matters in the second test: the 403 delivery answer is registered
 * before the first match page opens, and the 200 answers only before the second.
 */
package app.resources.ids

import account.ErrorCode
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.message.dialog.AppMessageActionDialog
import account.LoggedInSession
import app.network.di.NetworkModule
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import com.jaldavex.feature.login.launch
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.waitFor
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import perform.streaming.PerformStreamingApiClient
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.di.AppModule
import reg.jaldavex.sport.navigation.MainActivity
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
import testenv.StubBackend
import testenv.all
import java.lang.reflect.Proxy

/** A match's Sportradar stream is asked for the user's address from the detection service, then played from its HLS URL. */
@RunWith(RobolectricTestRunner::class)
class MatchStreamTest {

    /**
     * Implements interface T through java.lang.reflect.Proxy. Every call ignores its arguments and
     * returns answer(method name), so one lambda can serve several methods by switching on the
     * name, as the AutoLaunchRepository below does for isAutoLaunchEnabled. Making T reified,
     * which needs the inline function and a crossinline lambda, gives the Class object at run
     * time.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Expects three calls in this order. First comes the detection-URL request carrying match_id.
     * Next comes the URL that answer returned (host detect.test, path /ip, no query). Last comes
     * the delivery request with match_id and the detected address as user_ip. The delivery's
     * hls_url becomes the Success URL.
     */
    @Test
    fun aSportradarStreamIsResolvedThroughTheIpDetection() {
        // Each request is stored as host, encoded path, '?' and query. A request without a query
        // leaves a bare trailing '?', which is why the expected entry reads detect.test/ip?.
        val calls = mutableListOf<String>()
        // The interceptor never calls chain.proceed; it answers every request itself with a 200
        // JSON body. No socket is opened, and each URL's host only shows up in the recorded calls.
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            calls += "${url.host}${url.encodedPath}?${url.query.orEmpty()}"
            val body = when (url.encodedPath) {
                "/v2/me/streaming-delivery/sportradar-ip-detection-url" -> """{"url":"http://detect.test/ip","is_sport_radar_url":false}"""
                "/ip" -> """{"ip":"user-address"}"""
                else -> """{"provider":"SPORT_RADAR","is_user_eligible":true,"is_available":true,"hls_url":"https://stream.test/42.m3u8"}"""
            }
            // OkHttp needs request, protocol, code and message to build a Response; the message
            // text itself is not read.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The same Moshi instance feeds both Retrofit's converter and StreamingDtoParser.
        val moshi = AppModule.provideMoshi()
        val retrofit = NetworkModule.provideRetrofitWithMoshi(server, "http://api.test/", moshi)
        // The AuthenticationRepository returns Unit for every call. Dispatchers.Unconfined runs
        // the session's coroutines on the calling thread.
        val session = SessionManager(ClearAuthenticationUseCase(answering<AuthenticationRepository> { Unit }), Dispatchers.Unconfined)
        session.setSession(LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK)))
        // Every part is real except the two repositories built with answering, so the whole HTTP
        // path runs through the interceptor above. The auto-launch repository answers true to
        // isAutoLaunchEnabled and Unit to anything else.
        val streams = StreamingUseCase(
            StreamingRepositoryImpl(StreamingDataSource(retrofit), StreamingMapper(), StreamingIpInfosMapper()),
            IpRepositoryImpl(IpRemoteDataSource(retrofit)),
            ImgStreamingProvider(StreamingApiClient(retrofit)),
            PerformStreamingProvider(PerformStreamingApiClient(retrofit)),
            StreamingDtoParser(moshi),
            IsTvAutoLaunchEnabledUseCase(answering<AutoLaunchRepository> { if (it == "isAutoLaunchEnabled") true else Unit }),
            session,
        )

        // blockingGet waits on the returned single. Match id 42 is expected as match_id in both
        // api.test requests.
        val result = streams.streamFor(42, StreamingProvider.SPORT_RADAR, StreamType.Match).blockingGet()

        // shouldAutoPlay is expected to be true, with isAutoLaunchEnabled answering true.
        assertEquals(StreamingResult.Success("https://stream.test/42.m3u8", shouldAutoPlay = true), result)
        // assertEquals on lists checks order as well as content, so the detection request must
        // come before the delivery request.
        assertEquals(
            listOf(
                "api.test/v2/me/streaming-delivery/sportradar-ip-detection-url?match_id=42",
                "detect.test/ip?",
                "api.test/v2/me/streaming-delivery/delivery?match_id=42&user_ip=user-address",
            ),
            calls,
        )
    }

    /**
     * From the app's start, signed in: a live match's link whose stream is refused (403, not eligible) shows the streaming
     * conditions dialog; another live match's (a Perform stream) autoplays: the player asks the stand-in for the HLS URL
     * that Perform's launcher gives.
     */
    @Test
    @Config(application = JaldavexApplication::class)
    fun aRefusedStreamShowsItsDialogAndALiveMatchLinkPlaysItsStream() {
        // Starts the app signed in on its main screen before any match deep link is opened.
        signedInMainScreen()
        val stub = "http://" + System.getProperty("stub.server")
        // Both ids get the same live match with a live stream and provider type PERFORM,
        // registered per id through the @id suffix on the gRPC method key.
        for (id in listOf(1001, 1002)) StubBackend.answerGrpc("offering.access.api.MatchService/GetMatchWithNotification@$id",
            """payload { match { match_id: $id name: "Lyon - Nice" match_date_utc: "2030-05-01T19:00:00.000Z" is_live: true has_live_stream: true
            streaming_provider_type: STREAMING_PROVIDER_TYPE_PERFORM competition { id: 10 name: "Ligue 1" sport { code: "FOOT" name: "Football" } }
            contestants { name: "Lyon" } contestants { name: "Nice" } } }""")
        // The first answer refuses (the stand-in prefers a 200 answer once there is one).
        StubBackend.answer("GET", "v2/me/streaming-delivery/delivery", """{"is_user_eligible":false,"is_available":true}""", 403)
        // Opened while the only delivery answer is the 403 refusal.
        val refused = matchPage(1002)

        // waitFor repeats the check until it holds. The text must appear in a showing
        // AppMessageActionDialog.
        assertTrue(waitFor { refused.dialogTexts().contains("Streaming conditions") })

        // Registered after the refusal, so the next delivery request gets this 200 answer. It
        // carries provider PERFORM, a url to /perform/1001 on the same server, and auth_token tok.
        StubBackend.answer("GET", "v2/me/streaming-delivery/delivery",
            """{"provider":"PERFORM","is_user_eligible":true,"is_available":true,"url":"$stub/perform/1001","auth_token":"tok"}""")
        // The launcher answer holds one streamLauncher, alias hlsmed, whose launcherURL is the
        // match's HLS playlist on the same server.
        StubBackend.answer("GET", "perform/1001", """{"launchInfo":{"streamLauncher":[{"playerAlias":"hlsmed","launcherURL":"$stub/live/1001.m3u8"}]}}""")
        matchPage(1001)

        // A request for the playlist reaching the server shows the player was given the launcher
        // URL.
        assertTrue(waitFor { StubBackend.requests().any { it.path == "/live/1001.m3u8" } })
        // The delivery's auth_token must come back as a Bearer Authorization header on the
        // /perform/1001 request. first throws if no such request was recorded.
        assertEquals("Bearer tok", StubBackend.requests().first { it.path == "/perform/1001" }.headers["Authorization"])
    }

    private fun matchPage(id: Int) =
        Robolectric.buildActivity(MainActivity::class.java, launch(Intent(Intent.ACTION_VIEW, Uri.parse("jaldavex://event/$id")))).setup().get()

    /**
     * Collects the fragment tree, then keeps the AppMessageActionDialog instances whose dialog is
     * showing. It returns the text of every TextView among the views that all() gives for each
     * dialog's view. A dialog without a view contributes nothing.
     */
    private fun MainActivity.dialogTexts(): List<String> {
        // Returns the list plus, recursively, the fragments of each one's childFragmentManager; an
        // empty list ends the recursion.
        fun fragments(f: List<Fragment>): List<Fragment> = f + f.flatMap { fragments(it.childFragmentManager.fragments) }
        return fragments(supportFragmentManager.fragments).filterIsInstance<AppMessageActionDialog>()
            .filter { (it as DialogFragment).dialog?.isShowing == true }
            .flatMap { it.view?.all().orEmpty().mapNotNull { v -> (v as? TextView)?.text?.toString() } }
    }
}
