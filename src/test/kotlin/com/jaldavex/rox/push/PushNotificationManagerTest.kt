/*
 * Registers the same push token twice through PushNotificationManager. It uses real
 * DataStore-backed identity and preferences and a Retrofit client whose interceptor answers each
 * request with the next status in statuses. The first call meets a 500 and must fail. The second
 * meets a 200 and must succeed, and the emptied status list then shows that both calls reached the
 * server.
 */
package com.jaldavex.rox.push

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.abtest.AbTestStorage
import app.consent3.UserConsentStore
import app.rox.RoxConfig
import app.rox.RoxUniverse
import app.settings.LocalPreferences
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.settings.data.repository.NightModeRepositoryImpl
import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.rox.batching.BatchScheduler
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.data.AbTestRepository
import com.jaldavex.rox.network.PushTokenClient
import com.jaldavex.rox.network.RoxEventsClient
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The push token sent to ROX (POST tokens), skipped while its hash is stored. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dataStore = DataStoreRepository(AppDataStore(context), Dispatchers.IO)
    private val preferences = LocalPreferences(dataStore)
    private val identity = RoxIdentityStore(context, dataStore, preferences, AbTestStorage(dataStore))
    private val config = RoxConfig("android", RoxUniverse.SPORT, "sport", "1.0", null, "http://rox.test/", "http://rox.test/", "http://rox.test/")
    /**
     * Statuses are read front to back, one per request, and a third request would make removeAt(0)
     * throw IndexOutOfBoundsException inside the interceptor.
     */
    private val statuses = mutableListOf(500, 200)
    /**
     * Shared by PushTokenClient and the RoxEventsClient inside analytics, so a request from either
     * one takes a status from the same list.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://rox.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(statuses.removeAt(0)).message("rox")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
    private val analytics = RoxAnalytics(
        identity, context,
        RoxBatchingManager(RoxEventsClient(retrofit), AbTestRepository(dataStore), BatchScheduler.BatchSchedulerFactory(Dispatchers.IO)),
        config, UserConsentStore(preferences, false, emptyList(), Moshi.Builder().build()), dataStore,
        GetNightModeUseCase(NightModeRepositoryImpl(dataStore, Dispatchers.IO)), Dispatchers.IO,
    )
    /**
     * Identity and config are the same instances that analytics holds.
     */
    private val manager = PushNotificationManager(context, PushTokenClient(retrofit), analytics, identity, config, preferences)

    @Test
    fun aTokenTheServerRefusedIsSentAgainNextTime() = runBlocking {
        // runCatching keeps the exception from the 500 answer so the test can go on to the second
        // registration.
        val refused = runCatching { manager.registerPushToken("token-1", "en", "app.id") }
        // This call is left unwrapped, so if the 200 answer still made it throw, the test fails
        // here.
        manager.registerPushToken("token-1", "en", "app.id")

        // The 500 must have come out as an exception rather than a quiet return.
        assertTrue(refused.isFailure)
        // Both answers were used: the refused token was not taken as registered.
        assertEquals(emptyList<Int>(), statuses)
    }
}
