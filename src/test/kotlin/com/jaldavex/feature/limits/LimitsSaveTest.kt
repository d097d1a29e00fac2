/*
 * Reads and saves FR limits through the real use cases, repository and mapper. An OkHttp
 * interceptor records each request and its body, and always answers with the same limits JSON. The
 * test reads the limits, builds a changed set with createLimits, and saves it. It then checks the
 * GET, POST, GET sequence on v2/me/limits and what the POST carried. Every answer is the same
 * fixture, so the read-back after the save only has to succeed. The file-level suppression lets it
 * use declarations not visible from this module.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.feature.limits

import app.regulation3.RegulationRules
import build.constants.AppRegulation
import com.github.michaelbull.result.get
import com.jaldavex.feature.limits.data.api.LimitsRemoteDataSource
import com.jaldavex.feature.limits.data.repository.LimitsRepositoryImpl
import com.jaldavex.feature.limits.domain.usecase.GetLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import limits.data.mapping.LimitsMapper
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

/** The FR limits are read from v2/me/limits, and a changed weekly deposit is posted and read back. */
@RunWith(RobolectricTestRunner::class)
class LimitsSaveTest {

    /**
     * JUnit makes a new instance for each test, so both lists start empty.
     */
    private val requests = mutableListOf<Request>()
    private val sentBodies = mutableListOf<String>()

    @Test
    fun aChangedWeeklyDepositIsPostedWithoutTheUnsetLimitsAndReadBack() = runBlocking {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // Only requests with a body are recorded here. The GETs have none, so the single POST
            // leaves exactly one entry.
            chain.request().body?.let { body -> sentBodies += Buffer().also { body.writeTo(it) }.readUtf8() }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(
                    """{"deposits":[{"frequency":"WEEKLY","amount":100.0,"currency":"EUR"}],
                        "wagers":[{"frequency":"WEEKLY","universe":"SPORT","amount":50.0,"currency":"EUR"}]}"""
                        .toResponseBody("application/json".toMediaType())
                ).build()
        }.build()
        // Dates in the limits JSON are parsed as RFC 3339.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // Unconfined dispatchers keep the repository's work on the runBlocking thread, so the
        // calls run in order.
        val repository = LimitsRepositoryImpl(
            LimitsRemoteDataSource(retrofit, Dispatchers.Unconfined),
            RegulationRules(AppRegulation.FR),
            LimitsMapper(),
            Dispatchers.Unconfined,
        )

        // get() yields null for a failed result, and the !! then fails the test.
        val limits = GetLimitsUseCase(repository).execute().get()!!
        assertEquals(100, limits.weeklyDepositAmount())
        assertEquals(50, limits.weeklySportAmount())
        // The fixture has no TURF wager, which reads as 0.
        assertEquals(0, limits.weeklyTurfAmount())

        // The weekly deposit goes from 100 to 80, withdrawal is 0, and weekly sports stays at 50.
        val saved = SaveLimitsUseCase(repository).execute(limits.createLimits(weeklyDeposits = 80, withdrawal = 0, weeklySports = 50))

        assertEquals(listOf("GET", "POST", "GET"), requests.map { it.method })
        assertTrue(requests.all { it.url.encodedPath == "/v2/me/limits" })
        val posted = sentBodies.single()
        // The amount is sent as the integer 80, not 80.0.
        assertTrue(posted, posted.contains(""""deposits":[{"frequency":"WEEKLY","amount":80}]"""))
        // The zero withdrawal and the unset turf limit are left out of the posted body.
        assertFalse(posted, posted.contains("automatic_withdrawal") || posted.contains("TURF"))
        assertTrue(saved.isOk)
    }
}
