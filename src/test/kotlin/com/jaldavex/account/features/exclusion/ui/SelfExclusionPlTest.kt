/*
 * Runs the PL self-exclusion view model over a real Retrofit client, repository and use cases,
 * with no network. An OkHttp interceptor records each request and answers it locally. The test
 * resumes the view model, which fetches the reasons, then selects the panic reason, confirms the
 * modal and waits for the bottom sheet. It then checks the recorded POST path and body, the
 * positive icon, and that the force-logout flag stayed off. The file-level suppression lets the
 * test compile against declarations the compiler would otherwise reject as not visible from here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.account.features.exclusion.ui

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.exclusion.mapper.ExclusionMapper
import app.forcelogout.ForceLogoutEnabledLocalDatasource
import app.httpmsg.SyncStub
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.exclusion.data.api.ExclusionApiClient
import com.jaldavex.feature.exclusion.data.repository.ExclusionRepositoryImpl
import com.jaldavex.feature.exclusion.domain.usecase.ApplyExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCase
import com.jaldavex.feature.login.data.repository.ForceLogoutRepository
import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import error.logging.RemoteLogger
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/** In PL, the panic button loads its reason, confirms, and posts a one-day self-exclusion. */
@RunWith(RobolectricTestRunner::class)
class SelfExclusionPlTest {

    /**
     * Requests in the order the interceptor saw them; the interceptor appends under a lock on the
     * list, and the final read takes the same lock.
     */
    private val requests = mutableListOf<Request>()
    /**
     * Kept as a field so the assertions can read the same flag instance that the
     * ForceLogoutRepository was given.
     */
    private val forceLogoutFlag = ForceLogoutEnabledLocalDatasource()

    /**
     * T must be an interface, since Proxy only implements interfaces. Each call is answered with
     * Unit, which Proxy discards for void methods but cannot cast for a method returning a
     * primitive or an unrelated type.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    /**
     * Served for every GET. panic_button has a one-day minimum and a one-day maximum, which
     * matches the duration_in_days of 1 asserted in the POST.
     */
    private val reasons = """[
        {"reason_code":"panic_button","minimum_duration_unit":"day","minimum_duration_value":1,
         "maximum_duration_unit":"day","maximum_duration_value":1,"rox_action_name":"panic"},
        {"reason_code":"default_temporary","minimum_duration_unit":"day","minimum_duration_value":1,
         "maximum_duration_unit":"year","maximum_duration_value":1,"rox_action_name":"temporary"}]"""

    /**
     * Every dispatcher is Unconfined, so coroutine work starts on the calling thread without
     * waiting for a scheduler.
     */
    private fun viewModel(): SelfExclusionPlViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            synchronized(requests) { requests += chain.request() }
            // The response is chosen by HTTP method alone: any GET gets the reasons list, and any
            // other method gets an empty body.
            val body = if (chain.request().method == "GET") reasons else ""
            // The status follows the body, so an empty body gives 204 and the reasons give 200.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (body.isEmpty()) 204 else 200)
                .message("-").body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // A gRPC channel that throws on any attempt to start a call and answers only its
        // authority, enough to build the sync stub the event repository needs.
        val noSync = object : Channel() {
            override fun <Q, A> newCall(method: MethodDescriptor<Q, A>, options: CallOptions): ClientCall<Q, A> = error("no sync stream here")
            override fun authority() = "sync.test"
        }
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        val gordon = GordonEventRepository(SyncStub(noSync), session, AppForegroundObserver(), Dispatchers.Unconfined, unused<RemoteLogger>())
        val repository = ExclusionRepositoryImpl(ExclusionApiClient(retrofit, Dispatchers.Unconfined, ExclusionMapper()), Dispatchers.Unconfined)
        return ExclusionViewModelDelegateFactory.newInstance(
            ApplicationProvider.getApplicationContext(),
            session,
            GetSelfExclusionReasonsUseCase(repository),
            ApplyExclusionUseCase(repository, ForceLogoutUseCase(ForceLogoutRepository(gordon, forceLogoutFlag))),
        )
    }

    /**
     * Polls for up to 5 s, running queued main-looper tasks between checks so that work posted to
     * the main thread can run. On timeout it returns silently and leaves the failure to the
     * assertion that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thePanicButtonSelfExcludesForOneDay() {
        val vm = viewModel()
        // Reading this owner's lifecycle throws, so the test passes only while onResume does not
        // touch it.
        vm.onResume(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })

        // Read straight after onResume with no wait, so the test relies on the reasons GET having
        // finished by then; requests.single() also checks that it was the only request.
        val panic = vm.currentState.panicItem.exclusionReason!!
        assertTrue(vm.currentState.isContentDisplayed)
        assertEquals("/v2/me/self-exclusion/reasons", requests.single().url.encodedPath)

        vm.dispatch(ModalAction.SelectReason(panic))
        val confirm = vm.currentState.modalViewState
        assertTrue(confirm.displayed)
        // The modal's positive action sends the POST. The bottom sheet is awaited because it can
        // appear only after main-looper tasks have run.
        vm.dispatch(confirm.onPositiveClickAction!!)
        waitFor { vm.currentState.bottomSheetViewState.displayed }

        val post = synchronized(requests) { requests.last() }
        assertEquals("/v2/me/self-exclusion", post.url.encodedPath)
        // Writes the request body into an okio Buffer to read back the exact JSON that Moshi
        // produced.
        val sent = Buffer().also { post.body!!.writeTo(it) }.readUtf8()
        assertEquals("""{"reason_code":"panic_button","duration_in_days":1}""", sent)
        assertEquals(IconViewState.AnimatedStatus(BottomSheetState.POSITIVE), vm.currentState.bottomSheetViewState.iconViewState)
        // A one-day panic exclusion must leave force logout off, as seen through the datasource
        // the repository was given.
        assertFalse(forceLogoutFlag.observeForceLogoutEnabled().value)
    }
}
