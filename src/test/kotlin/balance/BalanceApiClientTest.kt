/*
 * Tests BalanceApiClient over a Retrofit with Moshi and RxJava2 adapters. Its OkHttp interceptor
 * records every request path and answers 200 with a given wallets array. One test checks how
 * wallet names map onto LoggedInBalance fields. The other checks that a second fetch without
 * refresh sends nothing, while refresh = true sends a request again.
 */
package balance

import account.LoggedInBalance
import app.platform.SystemWrapper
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

/** Balances: GET v4/me/wallets, mapped into one balance and cached for five seconds. */
class BalanceApiClientTest {

    /**
     * Filled by the interceptor, one path per request, so its size counts the HTTP calls made.
     */
    private val requestedPaths = mutableListOf<String>()

    private fun client(walletsJson: String): BalanceApiClient {
        // Never calls chain.proceed, so every request gets the given body whatever its path.
        val answer = Interceptor { chain ->
            requestedPaths += chain.request().url.encodedPath
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(walletsJson.toResponseBody("application/json".toMediaType()))
                .build()
        }
        val retrofit = Retrofit.Builder()
            .baseUrl("http://wallets.test/")
            .client(OkHttpClient.Builder().addInterceptor(answer).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return BalanceApiClient(retrofit, SystemWrapper())
    }

    @Test
    fun walletsAreMappedByTypeAndMissingOnesCountAsZero() {
        // There are two cash entries. The expected 12.5 shows the first one is used and the later
        // 99.0 ignored. No virtual_money_casino entry is present.
        val apiClient = client(
            """[{"name":"cash","currency":"EUR","balance":12.5},
                {"name":"dradalor","currency":"EUR","balance":3.0},
                {"name":"cash","currency":"EUR","balance":99.0}]"""
        )

        val balance = apiClient.fetchBalance(refresh = false).blockingGet() as LoggedInBalance

        // Exactly one request, to /v4/me/wallets.
        assertEquals(listOf("/v4/me/wallets"), requestedPaths)
        assertEquals(12.5, balance.withdrawable, 0.0)
        // totalBalance equals the cash 12.5 alone, without the dradalor 3.0.
        assertEquals(12.5, balance.totalBalance, 0.0)
        assertEquals(3.0, balance.dradalorBalance, 0.0)
        // A wallet missing from the answer counts as 0.0.
        assertEquals(0.0, balance.virtualMoneyCasinoBalance, 0.0)
    }

    @Test
    fun aSecondFetchIsServedFromTheCacheUnlessRefreshIsAsked() {
        val apiClient = client("""[{"name":"virtual_money_casino","currency":"EUR","balance":7.0}]""")

        apiClient.fetchBalance(refresh = false).blockingGet()
        val cached = apiClient.fetchBalance(refresh = false).blockingGet() as LoggedInBalance
        // The second fetch without refresh sent nothing, so only one path was recorded.
        assertEquals(1, requestedPaths.size)
        assertEquals(7.0, cached.virtualMoneyCasinoBalance, 0.0)

        // refresh = true bypasses the cache and sends a second request.
        apiClient.fetchBalance(refresh = true).blockingGet()
        assertEquals(2, requestedPaths.size)
    }
}
