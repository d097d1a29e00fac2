/*
 * Builds a real SetExclusionUseCase over a Retrofit client whose interceptor answers every request
 * with one fixed status and records it. The forced logout goes through a GordonEventRepository on
 * a gRPC channel that throws on any call, and through a ForceLogoutEnabledLocalDatasource held as
 * a field so the tests can read the flag afterwards. The suppressions turn off Kotlin's visibility
 * errors so the test can reach members it could not otherwise see.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.feature.exclusion

import app.exclusion.mapper.ExclusionMapper
import app.forcelogout.ForceLogoutEnabledLocalDatasource
import app.httpmsg.SyncStub
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.exclusion.data.api.ExclusionApiClient
import com.jaldavex.feature.exclusion.data.repository.ExclusionRepositoryImpl
import com.jaldavex.feature.exclusion.domain.usecase.SetExclusionUseCase
import com.jaldavex.feature.login.data.repository.ForceLogoutRepository
import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import error.logging.RemoteLogger
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit

/** Taking a break posts the temporary closure with its length in days; the forced logout waits for the answer. */
@RunWith(RobolectricTestRunner::class)
class TakeABreakTest {

    /**
     * Filled by the interceptor in call order. JUnit creates a new instance for each test, so each
     * test sees only its own requests.
     */
    private val requests = mutableListOf<Request>()
    /**
     * Holds the flag that `takeABreak` wires into ForceLogoutRepository; the assertions read the
     * same instance.
     */
    private val forceLogoutFlag = ForceLogoutEnabledLocalDatasource()

    /**
     * Builds a dynamic proxy of interface T on which every method call returns Unit.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    /**
     * `code` is the HTTP status returned for every request, always with an empty JSON body.
     */
    private fun takeABreak(code: Int): SetExclusionUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body("".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Moshi is built with no extra adapters. The RxJava2 adapter lets the API client declare
        // Rx return types.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val noSync = object : Channel() {
            // Any attempt to open the sync stream throws.
            override fun <Q, A> newCall(method: MethodDescriptor<Q, A>, options: CallOptions): ClientCall<Q, A> = error("no sync stream here")
            override fun authority() = "sync.test"
        }
        // The SessionManager starts with no session, and its authentication repository is the
        // Unit-returning proxy.
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        val gordon = GordonEventRepository(SyncStub(noSync), session, AppForegroundObserver(), Dispatchers.Unconfined, unused<RemoteLogger>())
        return SetExclusionUseCase(
            ExclusionRepositoryImpl(ExclusionApiClient(retrofit, Dispatchers.Unconfined, ExclusionMapper()), Dispatchers.Unconfined),
            ForceLogoutUseCase(ForceLogoutRepository(gordon, forceLogoutFlag)),
        )
    }

    /** A break ending in six and a half days. */
    private val breakEnd get() = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(6 * 24 + 12))

    @Test
    fun anAcceptedBreakIsPostedAsWholeDaysAndLeavesTheForcedLogoutOff() = runBlocking {
        // `breakEnd` is 6 × 24 + 12 = 156 hours ahead, which is 6.5 days. A 204 answer makes the
        // result Ok.
        assertTrue(takeABreak(204).execute("STRESS", breakEnd).isOk)

        assertEquals("/v1/me/temporary-closure", requests.single().url.encodedPath)
        // The body is read by writing it into a Buffer; the `!!` is there because this POST must
        // have a body.
        val sent = Buffer().also { requests.single().body!!.writeTo(it) }.readUtf8()
        // 6.5 days, slightly less by the time execute runs, is sent as 7, so the partial day is
        // rounded up to a whole day.
        assertEquals("""{"reason_code":"STRESS","duration_in_days":7}""", sent)
        // After an accepted break the flag reads false.
        assertFalse(forceLogoutFlag.observeForceLogoutEnabled().value)
    }

    @Test
    fun aRefusedBreakTurnsTheForcedLogoutBackOn() = runBlocking {
        // A 500 answer makes the result Err, and the flag is left true.
        assertTrue(takeABreak(500).execute("STRESS", breakEnd).isErr)

        assertTrue(forceLogoutFlag.observeForceLogoutEnabled().value)
    }
}
