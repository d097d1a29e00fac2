/*
 * Drives IbanDigestViewModel through its real use cases, wired by hand with fakes at the edges.
 * Those fakes are Retrofit repositories whose calls either fail or are answered by an interceptor,
 * proxies for collaborators never called, and a parent DigestViewModel created without running its
 * constructor. The first test parks the bank-account check on a dispatcher that queues it, clears
 * the field, and only then releases the check, to see whether its late result touches the empty
 * field. The second test counts server calls to follow the country load through its own retry and
 * through the user's retry. After each step the Robolectric main looper is idled, so work posted
 * there runs before the next action or assertion.
 */
package com.jaldavex.feature.login.ui.digest.iban

import analytics.iban.IbanAnalytics
import analytics7.AnalyticsDispatcher
import android.os.Looper
import app.account.data.ConsentStep
import app.iban.BankAccountMapper
import betting2.Visibility
import build.constants.AppEnvironment
import build.constants.AppRegulation
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestUpdateUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.iban.data.api.BankAccountRepository
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.iban.usecase.ExampleIbanUseCase
import com.jaldavex.iban.usecase.FetchBankAccountUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.GetIbanLengthUseCase
import com.jaldavex.iban.usecase.GetIbanMaskUseCase
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.FeatureFlipRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext

/** The IBAN step of the digest: the field validates a full-length IBAN against the server. */
@RunWith(RobolectricTestRunner::class)
class IbanDigestViewModelTest {

    /**
     * Builds a dynamic proxy for interface T whose every method throws
     * IllegalStateException("unused"), so a call into a collaborator the test should not reach
     * fails the test loudly. java.lang.reflect.Proxy accepts only interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    // A collaborator this test never reaches, made without running its constructor.
    private inline fun <reified T> blank(): T =
        (sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe)
            .allocateInstance(T::class.java) as T

    @Test
    fun clearingTheFieldWhileAValidationRunsLeavesTheEmptyFieldWithoutItsResult() {
        // The bank-account check waits here until the test lets it run.
        val held = ArrayDeque<Runnable>()
        // This dispatcher never runs a block by itself: each dispatch appends the block to held.
        // Any coroutine the bank-account manager starts on it stays suspended until the drain loop
        // further down.
        val validation = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) { held += block }
        }
        // A feature-flag repository whose every method answers false.
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlipRepository::class.java)) { _, _, _ -> false } as FeatureFlipRepository
        // The same country use case feeds the length, the mask and the loader, so all three agree
        // on the FR regulation.
        val country = GetIbanDefaultCountryCodeUseCase(AppRegulation.FR)
        val length = GetIbanLengthUseCase(country)
        // Without a converter the call fails, so the server's answer is an error.
        val bank = BankAccountRepository(Retrofit.Builder().baseUrl("http://api.test/").build(), Dispatchers.Unconfined)
        // Only the private digest field is set, to an IBAN step. Every other field keeps its JVM
        // default (null, 0, false), because no constructor ran.
        val parent = blank<DigestViewModel>().also {
            DigestViewModel::class.java.getDeclaredField("digest").apply { isAccessible = true }.set(it, ConsentStep.IbanStep("id", false))
        }
        val screen = IbanDigestViewModel(
            RuntimeEnvironment.getApplication(), parent, IbanAnalytics(AnalyticsDispatcher(emptySet())), blank(),
            ExampleIbanUseCase(AppRegulation.FR), length, SkipDigestUseCase(unused()), DigestUpdateUseCase(unused()),
            FetchBankAccountUseCase(BankAccountManager(bank, AppRegulation.FR, BankAccountMapper(), validation)),
            DigestUiStateMapper(RuntimeEnvironment.getApplication(), AppEnvironment.PROD),
            DigestSelneViaLoader(GetMeldaLioUseCase(flags), country, GetIbanMaskUseCase(length, country)),
        )

        // Enters a 27-character IBAN; any bank-account work it starts on the validation dispatcher
        // waits in held.
        screen.onAction(DigestIbanAction.ChangeIban("FR7630006000011234567890189"))
        // Idling after each action runs whatever the view model posted to the main looper, so the
        // clear is handled only after the change has been fully processed.
        shadowOf(Looper.getMainLooper()).idle()
        screen.onAction(DigestIbanAction.ClearIban)
        shadowOf(Looper.getMainLooper()).idle()
        // Drains held in FIFO order. The loop checks for emptiness again each time, so blocks
        // queued while earlier ones run are run too. The check meets the failing repository only
        // here, after the field was already cleared.
        while (held.isNotEmpty()) held.removeFirst().run()
        // Lets any result that the drained work posts back to the main thread land before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Both assertions pass only if the late validation result left the cleared field's text
        // and input state untouched.
        val field = screen.currentState.ibanViewState
        assertEquals("", field.text)
        assertEquals(InputFieldState.DEFAULT, field.state)
    }

    @Test
    fun retryingTheCountryFetchHidesItsErrorModalOnceTheCountriesLoad() {
        // The first load asks twice (one retry) and fails; the user's retry gets the countries.
        var calls = 0
        // Answers every request in-process. Counting calls from 0, requests 0 and 1 get a 500 with
        // an empty body, and request 2 onward gets a 200 with [], which Moshi reads as an empty
        // list.
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            val ok = calls++ >= 2
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                .code(if (ok) 200 else 500).body((if (ok) "[]" else "").toResponseBody()).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(server)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(MoshiConverterFactory.create()).build()
        // One manager serves both the register presenter's country fetch and the bank-account
        // check; Dispatchers.Unconfined starts its work on the calling thread.
        val countries = BankAccountManager(BankAccountRepository(retrofit, Dispatchers.Unconfined), AppRegulation.FR, BankAccountMapper(), Dispatchers.Unconfined)
        // Only countries is a real collaborator here; every other argument is a blank instance or
        // a throwing proxy.
        val register = RegisterPresenter(
            countries, SessionManager(blank(), Dispatchers.Unconfined), blank(), unused(), blank(), unused(),
            blank(), blank(), blank(), blank(), blank(), Dispatchers.Unconfined,
        )
        val parent = blank<DigestViewModel>().also {
            DigestViewModel::class.java.getDeclaredField("digest").apply { isAccessible = true }.set(it, ConsentStep.IbanStep("id", false))
        }
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlipRepository::class.java)) { _, _, _ -> false } as FeatureFlipRepository
        val country = GetIbanDefaultCountryCodeUseCase(AppRegulation.FR)
        val length = GetIbanLengthUseCase(country)
        val screen = IbanDigestViewModel(
            RuntimeEnvironment.getApplication(), parent, IbanAnalytics(AnalyticsDispatcher(emptySet())), register,
            ExampleIbanUseCase(AppRegulation.FR), length, SkipDigestUseCase(unused()), DigestUpdateUseCase(unused()),
            FetchBankAccountUseCase(countries), DigestUiStateMapper(RuntimeEnvironment.getApplication(), AppEnvironment.PROD),
            DigestSelneViaLoader(GetMeldaLioUseCase(flags), country, GetIbanMaskUseCase(length, country)),
        )

        // Starts the first country load; after idling, its failed calls must have left the error
        // modal visible.
        screen.onCreateHook()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.currentState.modalViewState is Visibility.Visible<*>)
        // The user's retry makes the third call, which is the first one answered with 200.
        screen.onAction(DigestIbanAction.ModalAction.RetryFetchCountries)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly three calls: two from the first load and one from the retry. A missing retry in
        // the first load, or an extra request in the user's retry, would change this count.
        assertEquals(3, calls)
        assertEquals(Visibility.Gone, screen.currentState.modalViewState)
    }
}
