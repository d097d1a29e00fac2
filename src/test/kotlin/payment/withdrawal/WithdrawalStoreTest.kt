/*
 * Checks how WithdrawalStore turns the payment API's withdrawal answer into a
 * WithdrawalDisplayState, read through ObservePaymentUpdates after a token is saved. A safe
 * withdrawal in EUR first waits and then becomes displayable once ClearPaymentCache runs. An
 * unsafe one waits as failed, and one in USD gives None.
 */
package payment.withdrawal

import api.PaymentApiClient
import app.format.CurrencyManager
import app.locale.LocaleProvider
import app.payment.WithdrawalDisplayState
import com.jaldavex.feature.payment.domain.usecase.ClearPaymentCache
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdates
import com.squareup.moshi.Moshi
import error.logging.ErrorReporter
import mapper.PaymentMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The automatic-withdrawal flow: the payment API's answer, then the display the main screen reads. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalStoreTest {

    /**
     * Builds a store whose HTTP client answers every request with 200 and the given JSON, so each
     * test fixes the API's answer up front.
     */
    private fun store(json: String): WithdrawalStore {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return WithdrawalStore(
            PaymentApiClient(retrofit),
            ErrorReporter(emptySet()),
            CurrencyManager(LocaleProvider(RuntimeEnvironment.getApplication())),
            PaymentMapper(),
        )
    }

    /**
     * blockingFirst takes the first state the observation emits.
     */
    private fun WithdrawalStore.lastState() = ObservePaymentUpdates(this).observe().blockingFirst()

    @Test
    fun automaticWithdrawalIsShownOnceAcknowledged() {
        // A 12.5 EUR total with withdrawal_while_unsafe false is the case expected to wait for a
        // successful display.
        val store = store("""{"withdrawal_amount_total": 12.5, "withdrawal_while_unsafe": false, "withdrawal_currency": "EUR"}""")
        store.saveToken("2026-01-01T00:00:00+0000")
        assertEquals(WithdrawalDisplayState.WaitingForDisplaySuccessfulWithdrawal(12.5), store.lastState())

        // Clearing the cache moves the same 12.5 amount from waiting to display.
        ClearPaymentCache(store).clear()
        assertEquals(WithdrawalDisplayState.DisplaySuccessfulWithdrawal(12.5), store.lastState())
    }

    @Test
    fun failedOrForeignWithdrawals() {
        // These two stores each differ from the first test in a single field:
        // withdrawal_while_unsafe is true, or the currency is USD.
        val failed = store("""{"withdrawal_amount_total": 12.5, "withdrawal_while_unsafe": true, "withdrawal_currency": "EUR"}""")
        failed.saveToken("2026-01-01T00:00:00+0000")
        assertEquals(WithdrawalDisplayState.WaitingForDisplayFailedWithdrawal.INSTANCE, failed.lastState())

        val foreign = store("""{"withdrawal_amount_total": 12.5, "withdrawal_while_unsafe": false, "withdrawal_currency": "USD"}""")
        foreign.saveToken("2026-01-01T00:00:00+0000")
        assertEquals(WithdrawalDisplayState.None.INSTANCE, foreign.lastState())
    }
}
