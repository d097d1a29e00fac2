/*
 * Redeems a promo code through PromoCodeRepositoryImpl against an HTTP client whose interceptor
 * answers every request, and feeds the result to PromoCodeStateReducer, starting from a view state
 * where "WELCOME10" has been typed. A 200 answer shows the success view with its amount and type.
 * A 409 with a known type shows the matching error text, and an unreadable 500 body falls back to
 * the generic retry message.
 */
package promocode

import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.locale.LocaleProvider
import app.promocode.di.ErrorMessageMapper
import betting2.TextResource
import com.jaldavex.feature.promocode.ui.PromoCodeStateReducer
import com.jaldavex.feature.promocode.ui.PromoCodeViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.squareup.moshi.Moshi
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
import promocodeapi.PromoCodeApiClient
import reg.jaldavex.sport.R
import result2.ResultState
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** A code typed on the promo code screen is redeemed through the repository and shown. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeRedeemTest {

    /**
     * Each call builds a fresh client that answers every request with the given status and body.
     */
    private fun repository(code: Int, json: String) = PromoCodeRepositoryImpl(
        PromoCodeApiClient(
            Retrofit.Builder()
                .baseUrl("http://promo.test/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                        .body(json.toResponseBody("application/json".toMediaType())).build()
                }.build())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        )
    )

    private fun redeem(code: Int, json: String): PromoCodeViewState {
        val localeProvider = LocaleProvider(ApplicationProvider.getApplicationContext())
        val reducer = PromoCodeStateReducer(ErrorMessageMapper(), CurrencyFormatter(CurrencyManager(localeProvider), localeProvider))
        val typed = PromoCodeViewState(inputFieldViewState = PromoCodeViewState.InputFieldViewState(value = TextFieldValue("WELCOME10")))
        // The repository is invoked as a function with the code; its blocking result is wrapped as
        // a ResultState and reduced against the typed state.
        return reducer.reduce(ResultState.ResultWrapper(repository(code, json)("WELCOME10").blockingGet()), typed)
    }

    @Test
    fun aRedeemedCodeShowsItsAmount() {
        val state = redeem(200, """{"amount":10.0,"type":"DRADALOR"}""")

        assertTrue(state.successViewState.isVisible)
        assertTrue(state.successViewState.isDradalor)
        // Only the start is checked because the formatted amount depends on the locale the
        // currency formatter uses.
        assertTrue(state.successViewState.amount.startsWith("10"))
    }

    @Test
    fun aRefusedCodeShowsTheServersReasonOrTheGenericOne() {
        // Only the input field part of each state is kept, since that is where the error shows.
        val expired = redeem(409, """{"traceId":"t1","type":"CODE_EXPIRED"}""").inputFieldViewState
        val broken = redeem(500, "oops").inputFieldViewState

        assertEquals(InputFieldState.ERROR, expired.inputFieldState)
        assertEquals(TextResource.SingularText(R.string.promo_error_expired_code), expired.validationMessages.single().text)
        // The body "oops" is not JSON, so no server type can be read and the generic message is
        // shown.
        assertEquals(TextResource.SingularText(R.string.promo_error_generic_message_retry_again), broken.validationMessages.single().text)
    }
}
