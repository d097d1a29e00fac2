/*
 * Runs the deposit-URL lookup against an HTTP client whose interceptor answers every request, and
 * checks both the request path and the PaymentUrl it yields. The file-wide suppression lets the
 * test reach members it could not otherwise see. A WithdrawalStore built on a Retrofit
 * PaymentApiClient serves ObservePaymentMethods.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package payment.deposit

import api.PaymentApiClient
import app.format.CurrencyManager
import app.locale.LocaleProvider
import app.payment.PaymentUrl
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentMethods
import com.squareup.moshi.Moshi
import error.logging.ErrorReporter
import mapper.PaymentMapper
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
import payment.withdrawal.WithdrawalStore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The deposit web view opens on the cashier URL that the payment API gives. */
@RunWith(RobolectricTestRunner::class)
class DepositUrlTest {

    @Test
    fun theDepositPageGetsTheCashierUrl() {
        val requests = mutableListOf<Request>()
        // Every request is recorded and answered with 200 and the same url JSON, without calling
        // proceed.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"url":"https://cashier.test/deposit"}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // ErrorReporter gets an empty set, and the currency manager uses a locale provider over
        // the Robolectric application.
        val payments = WithdrawalStore(
            PaymentApiClient(retrofit),
            ErrorReporter(emptySet()),
            CurrencyManager(LocaleProvider(RuntimeEnvironment.getApplication())),
            PaymentMapper(),
        )

        // blockingGet waits for the first result on the test thread.
        val url = ObservePaymentMethods(payments).observe().blockingGet()

        // single() also requires that exactly one request was sent.
        assertEquals("/v1/me/payments/deposit-url", requests.single().url.encodedPath)
        assertEquals(PaymentUrl("https://cashier.test/deposit"), url)
    }
}
