package com.jaldavex.rox.abtest

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.abtest.AbTestStorage
import app.rox.RoxAbTest
import app.settings.LocalPreferences
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.network.RoxAbTestApiClient
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The A/B test experiences the app asks ROX for at start (POST /api/v1/experience-requests). */
@RunWith(RobolectricTestRunner::class)
class AbTestRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dataStore = DataStoreRepository(AppDataStore(context), Dispatchers.IO)
    private val identity = RoxIdentityStore(context, dataStore, LocalPreferences(dataStore), AbTestStorage(dataStore))

    private fun repository(code: Int, json: String) = AbTestRepository(
        RoxAbTestApiClient(
            Retrofit.Builder()
                .baseUrl("http://rox.test/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("rox")
                        .body(json.toResponseBody("application/json".toMediaType())).build()
                }.build())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build(),
        ),
        identity,
    )

    @Test
    fun theServersExperienceIsUsedAndStillAppliesWhenRoxIsDown() = runBlocking {
        val defaults = listOf(RoxAbTest("new_slip", "A"))
        // The call is capped at 1,500 ms: a first failed call loads Retrofit and Moshi, so that the timed
        // call below does not spend the cap on class loading on a busy machine.
        repository(500, "{}").fetchAbTests(defaults)

        assertEquals(
            listOf(RoxAbTest("new_slip", "B")),
            repository(200, """[{"name":"new_slip","experience":"B"}]""").fetchAbTests(defaults),
        )
        // The experience the server gave is stored (written asynchronously), so a later failed request keeps it
        // instead of the default.
        withTimeout(5_000) {
            while (identity.buildAbTests(listOf("new_slip")).single().experience != "B") delay(20)
        }
        assertEquals(listOf(RoxAbTest("new_slip", "B")), repository(500, "{}").fetchAbTests(defaults))
    }

    @Test
    fun withoutAnyAnswerTheDefaultExperienceIsKept() = runBlocking {
        assertEquals(listOf(RoxAbTest("new_slip", "A")), repository(500, "{}").fetchAbTests(listOf(RoxAbTest("new_slip", "A"))))
    }
}
