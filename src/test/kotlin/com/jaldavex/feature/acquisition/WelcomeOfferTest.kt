package com.jaldavex.feature.acquisition

import androidx.test.core.app.ApplicationProvider
import app.abtest3.AbTestRepository
import app.abtest4.AbTestLabelProvider
import app.acquisition.cyrovan.CyroVanRepository
import app.loginstate.LoginFlagStore
import app.mapping.UniverseMapper
import build.constants.AppRegulation
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.acquisition.data.repository.AcquisitionRepositoryImpl
import com.squareup.moshi.Moshi
import config.BackOfficeConstants
import device.DeviceIdentifier
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import regulation.RegulationRules
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import universe.Universe
import welcome.PartnerData
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** Job 33: the welcome offer of each product of the regulation is fetched for the affiliate the user came from. */
@RunWith(RobolectricTestRunner::class)
class WelcomeOfferTest {

    @Test
    fun theSportWelcomeBonusIsFetchedForTheAffiliate() {
        val requests = mutableListOf<Request>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body("""{"bonus_value":100}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val abTests = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbTestRepository::class.java)) { _, method, _ ->
            error("no A/B test in FR: ${method.name}")
        } as AbTestRepository
        val offers = AcquisitionRepositoryImpl(
            CyroVanRepository(retrofit, BackOfficeConstants("android", "app", 1, "sport"), DeviceIdentifier(app), UniverseMapper()),
            LoginFlagStore(DataStoreRepository(AppDataStore(app), Dispatchers.IO)),
            RegulationRules(AppRegulation.FR),
            abTests,
            AbTestLabelProvider(abTests),
            Dispatchers.IO,
        )

        offers.refreshWelcomeOffers(PartnerData(partner = "aff-12", area = "zone-3"))
        val received = offers.observeWelcomeOffers().timeout(5, TimeUnit.SECONDS).blockingFirst()

        assertEquals(setOf(Universe.SPORT), received.keys)
        assertEquals(100, received.getValue(Universe.SPORT).bonusAmount)
        val url = requests.single().url
        assertEquals("/v3/acquisition/bonus", url.encodedPath)
        assertEquals(listOf("android", "aff-12", "zone-3"), listOf("application_id", "partner", "zone").map { url.queryParameter(it) })
    }
}
