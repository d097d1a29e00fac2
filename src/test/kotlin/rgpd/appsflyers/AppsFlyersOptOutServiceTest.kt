/*
 * Checks which endpoint each opt-out call reaches: the service runs on a Retrofit client whose
 * interceptor records each request's path and answers it locally, and the test compares the
 * recorded order with the call order.
 */
package rgpd.appsflyers

import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** AppsFlyers' opt-out list: "add" puts a device on it, "remove" takes it off. */
class AppsFlyersOptOutServiceTest {

    /**
     * Filled in request order; blockingAwait lets each call finish before the next one starts.
     */
    private val requestedPaths = mutableListOf<String>()

    private val service = AppsFlyersOptOutService(
        Retrofit.Builder()
            .baseUrl("http://optout.test/")
            .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
                requestedPaths += chain.request().url.encodedPath
                // Never calls chain.proceed, so nothing reaches the network; the 200 with an empty
                // JSON body lets the call complete.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody("application/json".toMediaType())).build()
            }).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build(),
    )

    @Test
    fun optingInTakesTheDeviceOffTheOptOutListAndOptingOutPutsItOn() {
        service.optIn("gaid-1", "app-1").blockingAwait()
        service.optOut("gaid-1", "app-1").blockingAwait()

        // optIn goes to /remove and optOut to /add.
        assertEquals(listOf("/remove", "/add"), requestedPaths)
    }
}
