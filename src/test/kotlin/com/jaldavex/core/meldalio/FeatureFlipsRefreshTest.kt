/*
 * Builds the feature-flip repository on a stub OkHttp client that records each request and answers
 * with two flags, plus a DataStore-backed local source on the Robolectric application. refresh()
 * runs first, then the test blocks on observeInitialFlags() before reading any flag. It checks
 * that one request went to the flipping path carrying the build's version name, that both fetched
 * flags read their fetched values, and that a flag missing from the answer reads false.
 */
package com.jaldavex.core.meldalio

import app.meldalio.FeatureFlag
import app.meldalio.mapping.MeldaLioMapper
import app.network.di.NetworkModule
import com.jaldavex.core.meldalio.data.datasource.MeldaLioDataSource
import com.jaldavex.core.meldalio.data.datasource.MeldaLioRemoteDataSource
import com.jaldavex.core.meldalio.data.repository.MeldaLioRepositoryImpl
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.di.AppModule

/** The app's feature flips are refreshed from v2/featureflipping and then read by the features, over their defaults. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlipsRefreshTest {

    @Test
    fun refreshedFlipsReplaceTheDefaults() = runBlocking {
        val requests = mutableListOf<Request>()
        // Answers without proceeding, so the request never leaves the JVM.
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(
                    """[{"featureName":"PelmeVoEnabled","isEnabled":true},{"featureName":"isSystemBetEnabled","isEnabled":false}]"""
                        .toResponseBody("application/json".toMediaType())
                ).build()
        }.build()
        val flips = MeldaLioRepositoryImpl(
            MeldaLioMapper(),
            MeldaLioRemoteDataSource(
                NetworkModule.provideRetrofitWithMoshi(server, "http://api.test/", AppModule.provideMoshi()),
                AppModule.provideBuildConstants(), Dispatchers.IO,
            ),
            MeldaLioDataSource(DataStoreRepository(AppDataStore(RuntimeEnvironment.getApplication()), Dispatchers.IO), Dispatchers.IO),
            Dispatchers.IO,
        )

        flips.refresh()
        // blockingGet waits on the Rx Single, so the flag reads below run only after it has
        // emitted.
        flips.observeInitialFlags().blockingGet()

        val url = requests.single().url
        assertEquals("/v2/featureflipping", url.encodedPath)
        // The version query parameter must equal the build constants' version name.
        assertEquals(AppModule.provideBuildConstants().versionName, url.queryParameter("version"))
        assertEquals(true, flips.observeFeature(FeatureFlag.PelmeVoEnabled).first())
        assertEquals(false, flips.observeFeature(FeatureFlag.SystemBetsEnabled).first())
        // NativeChatbot was not sent, so false here is what the repository gives for a flag
        // missing from the server's answer.
        assertEquals(false, flips.observeFeature(FeatureFlag.NativeChatbot).first())
    }
}
