/*
 * Builds AccountExclusionViewModel over a real repository and Retrofit client. Its interceptor
 * records each request and answers every one with 204 and an empty body. The SavedStateHandle
 * receives the createArguments entries plus any restored entries, which stand for state kept
 * across process death. confirm collects navigation effects while it clicks validate and then the
 * modal's positive action, and polls the main looper until an effect arrives or the modal is
 * dismissed. The tests cover a closure using the minimum duration, a restored date overriding it,
 * and an out-of-range self-exclusion that sends nothing.
 */
package com.jaldavex.account.features.exclusion.ui

import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.analytics8.ExclusionAnalytics
import app.exclusion.mapper.ExclusionMapper
import app.forcelogout.ForceLogoutEnabledLocalDatasource
import app.httpmsg.SyncStub
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.exclusion.data.api.ExclusionApiClient
import com.jaldavex.feature.exclusion.data.repository.ExclusionRepositoryImpl
import com.jaldavex.feature.exclusion.domain.model.Duration
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.feature.exclusion.domain.usecase.ApplyExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.SetExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.SetLogoutPendingStateUseCase
import com.jaldavex.feature.login.data.repository.ForceLogoutRepository
import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import error.logging.RemoteLogger
import exclusion.model.ExclusionType
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy
import java.util.Calendar

/** The period screen closes the account until the picked date, or refuses a self-exclusion outside its range. */
@RunWith(RobolectricTestRunner::class)
class TemporaryExclusionTest {

    /**
     * Appended by the interceptor and read by the tests, each under a lock on the list.
     */
    private val requests = mutableListOf<Request>()

    /**
     * T must be an interface; every call returns Unit, which works for void methods and fails to
     * cast for a method returning a primitive or an unrelated type.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    /**
     * restored is added after the creation arguments, so a restored value wins on a shared key.
     * onStart has already run when the screen is returned.
     */
    private fun periodScreen(type: ExclusionType, reason: ExclusionReason, restored: Map<String, Any> = emptyMap()): AccountExclusionViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            synchronized(requests) { requests += chain.request() }
            // GET or POST, every request gets 204 with an empty body, so the tests examine only
            // the request the screen builds.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("-")
                .body("".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val noSync = object : Channel() {
            override fun <Q, A> newCall(method: MethodDescriptor<Q, A>, options: CallOptions): ClientCall<Q, A> = error("no sync stream here")
            override fun authority() = "sync.test"
        }
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        val gordon = GordonEventRepository(SyncStub(noSync), session, AppForegroundObserver(), Dispatchers.Unconfined, unused<RemoteLogger>())
        val forceLogout = ForceLogoutUseCase(ForceLogoutRepository(gordon, ForceLogoutEnabledLocalDatasource()))
        val repository = ExclusionRepositoryImpl(ExclusionApiClient(retrofit, Dispatchers.Unconfined, ExclusionMapper()), Dispatchers.Unconfined)
        return AccountExclusionViewModel(
            RuntimeEnvironment.getApplication(),
            ExclusionAnalytics(AnalyticsDispatcher(emptySet())),
            session,
            SetExclusionUseCase(repository, forceLogout),
            ApplyExclusionUseCase(repository, forceLogout),
            SetLogoutPendingStateUseCase(repository),
            SavedStateHandle(AccountExclusionViewModel.createArguments(type, reason) + restored),
        ).also { it.onStart(unused<LifecycleOwner>()) }
    }

    /**
     * Returns the navigation effects emitted from the validate click until polling stops. The
     * collector is launched before any action, and Unconfined runs it to its first suspension at
     * once, so no effect is missed. It is cancelled before returning so it does not outlive the
     * test.
     */
    private fun AccountExclusionViewModel.confirm(): List<PopularBetsNavigation> {
        val effects = mutableListOf<PopularBetsNavigation>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { effectFlow.collect { effects += it } }
        onAction(DateSelectionEvent.DateValidationButtonClicked.INSTANCE)
        // Validating the date must open the confirmation modal; its positive action is then
        // dispatched as the next action.
        assertTrue(currentState.modalViewState.isDisplayed)
        onAction(currentState.modalViewState.onPositiveClickAction)
        val end = System.currentTimeMillis() + 5_000
        // Stops at the first effect, or when the modal's positive action has become ModalDismissed
        // (the refusal path), or after 5 s.
        while (effects.isEmpty() && currentState.modalViewState.onPositiveClickAction != ModalDismissed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        collector.cancel()
        return effects
    }

    @Test
    fun theAccountIsClosedUntilTheFirstAllowedDay() {
        // No date is picked, so the POST carries the reason's 7-day minimum, the first day closure
        // allows.
        val screen = periodScreen(
            ExclusionType.ACCOUNT_CLOSURE,
            ExclusionReason("STRESS", Duration(Calendar.DATE, 7), Duration(Calendar.MONTH, 6)),
        )

        assertEquals(listOf<PopularBetsNavigation>(PopularBetsNavigation.GoBackToPopularBets.INSTANCE), screen.confirm())
        val post = synchronized(requests) { requests.single() }
        assertEquals("/v1/me/temporary-closure", post.url.encodedPath)
        assertEquals("""{"reason_code":"STRESS","duration_in_days":7}""", Buffer().also { post.body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun aDatePickedBeforeTheProcessDiedIsTheOneSent() {
        val picked = Calendar.getInstance().apply { add(Calendar.DATE, 10) }
        // Ten days ahead lies inside the 7-day to 6-month range, so the restored date is the one
        // sent, as 10 days. The restored month is Calendar's zero-based MONTH field.
        val screen = periodScreen(
            ExclusionType.ACCOUNT_CLOSURE,
            ExclusionReason("STRESS", Duration(Calendar.DATE, 7), Duration(Calendar.MONTH, 6)),
            mapOf(
                "reactivationDateYear" to picked[Calendar.YEAR],
                "reactivationDateMonth" to picked[Calendar.MONTH],
                "reactivationDateDayOfMonth" to picked[Calendar.DAY_OF_MONTH],
            ),
        )

        assertEquals(listOf<PopularBetsNavigation>(PopularBetsNavigation.GoBackToPopularBets.INSTANCE), screen.confirm())
        val post = synchronized(requests) { requests.single() }
        assertEquals("""{"reason_code":"STRESS","duration_in_days":10}""", Buffer().also { post.body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun aSelfExclusionBeyondItsLongestPeriodIsNotSentAndShowsTheError() {
        val screen = periodScreen(
            ExclusionType.SELF_EXCLUSION,
            ExclusionReason("default_temporary", Duration(Calendar.DATE, 1), Duration(Calendar.DATE, 7)),
        )
        // Eight days is one day past this reason's 7-day maximum, so validation must refuse it.
        val late = Calendar.getInstance().apply { add(Calendar.DATE, 8) }
        screen.onAction(DateSelectionEvent.DateSet(late[Calendar.YEAR], late[Calendar.MONTH], late[Calendar.DAY_OF_MONTH]))

        // Refusal yields no navigation, and the polling loop ends on ModalDismissed instead.
        assertTrue(screen.confirm().isEmpty())
        assertTrue(synchronized(requests) { requests.isEmpty() })
        assertEquals(ModalDismissed, screen.currentState.modalViewState.onPositiveClickAction)
    }
}
