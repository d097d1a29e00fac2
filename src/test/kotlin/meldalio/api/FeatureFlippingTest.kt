package meldalio.api

import app.meldalio.FeatureFlag
import app.meldalio.MeldaLioItem
import app.meldalio.mapping.MeldaLioMapper
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class FeatureFlippingTest {

    @Test
    fun fetchedFlipsBecomeItemsOfTheKnownFlags() = runBlocking {
        var request: Request? = null
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            request = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(
                    """[{"featureName":"PelmeVoEnabled","isEnabled":true},
                       {"featureName":"CSNativeChatbotAIEnabled","isEnabled":false},
                       {"featureName":"NoSuchFlag","isEnabled":true}]""".toResponseBody("application/json".toMediaType())
                ).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://flags.test/").client(server)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(MeldaLioApi::class.java)

        val items = api.getFeatureFlips(listOf("PelmeVoEnabled"), "5.1").mapNotNull(MeldaLioMapper()::toDomain)

        assertEquals("/v2/featureflipping", request!!.url.encodedPath)
        assertEquals("5.1", request!!.url.queryParameter("version"))
        assertEquals(
            listOf(MeldaLioItem(FeatureFlag.PelmeVoEnabled, true), MeldaLioItem(FeatureFlag.NativeChatbot, false)),
            items,
        )
    }
}
