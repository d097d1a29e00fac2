/*
 * Wires PersonalInformationViewModel to a real repository whose Retrofit client is served by an
 * interceptor that records every path. /v2/me returns a fixed identity and address, and any other
 * path gets an empty 200 body. Dependencies the start-up path must never touch come from unused().
 * After onStart, the test pumps the main looper until the loader hides or five seconds pass. It
 * then checks the calls made and the displayed fields.
 */
package com.jaldavex.feature.personalinformation

import address2.AddressMapper
import analytics.AnalyticsManager
import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.fetchcache.CacheFactory
import app.layout.CountryResolver
import app.network.di.NetworkModule
import app.platform.SystemWrapper
import build.constants.AppRegulation
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCase
import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.feature.personalinformation.data.api.PersonalInformationService
import com.jaldavex.feature.personalinformation.data.mapper.PersonalInformationMapper
import com.jaldavex.feature.personalinformation.data.repository.PersonalInformationRepositoryImpl
import com.jaldavex.feature.personalinformation.domain.usecase.IsFranceRegulation
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.ResolveRegulationNavigation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationStateMapper
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModel
import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.di.AppModule
import java.lang.reflect.Proxy

/** The personal information screen shows the user's identity and address read from v2/me. */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationScreenTest {

    /**
     * Every call on this proxy throws. That includes toString, equals and hashCode, which a proxy
     * also routes through its handler. Touching such a dependency fails the test with "unused".
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    @Test
    fun theScreenShowsTheUsersIdentityAndAddressAndMayEditIt() {
        val paths = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath.also { paths += it }
            // Any other path, including /v1/me/update-allowed, gets a 200 with an empty body.
            val body = if (path == "/v2/me") {
                """{"username":"jdoe","email":{"address":"j@doe.test"},
                    "identity":{"firstname":"Jean","middle_names":["Paul"],"lastname":"Doe","birthdate":"1990-02-01"},
                    "postal_address":{"address_line_1":"1 rue Haute","city":"Lyon","postal_code":"69001","country_code":"FR"}}"""
            } else ""
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Uses the app's own Moshi provider, so JSON fields map as they do in the app.
        val retrofit = NetworkModule.provideRetrofitWithMoshi(client, "http://api.test/", AppModule.provideMoshi())
        val repository = PersonalInformationRepositoryImpl(
            PersonalInformationService(retrofit, Dispatchers.Unconfined), PersonalInformationMapper(),
            com.jaldavex.feature.personalinformation.data.mapper.AddressMapper(), CacheFactory(), SystemWrapper(), Dispatchers.Unconfined,
        )
        val screen = PersonalInformationViewModel(
            RuntimeEnvironment.getApplication(),
            IsFranceRegulation(AppRegulation.FR),
            AnalyticsManager(AnalyticsDispatcher(emptySet())),
            SessionManager(ClearAuthenticationUseCase(unused()), Dispatchers.Unconfined),
            SubmitPersonalInformation(repository, AppRegulation.FR),
            RefreshPersonalInformation(repository),
            ResolveRegulationNavigation(AppRegulation.FR),
            PersonalInformationStateMapper(AddressMapper(CountryResolver())),
            LiftExclusionUseCase(unused(), CredentialsStorage(unused()) { unused() }, ForceLogoutUseCase(unused())),
        )

        // onStart is handed a throwing owner, so the start-up path must not call anything on its
        // argument.
        screen.onStart(unused<LifecycleOwner>())
        // The deadline is 5000 ms. Idling runs work posted to the main looper, and the sleep gives
        // background threads time to finish. If the loader never clears, the asserts run on
        // whatever state exists then.
        val end = System.currentTimeMillis() + 5_000
        while (screen.currentState.displayLoader && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val state = screen.currentState
        // Checks the exact list: update-allowed before /v2/me, and no other calls.
        assertEquals(listOf("/v1/me/update-allowed", "/v2/me"), paths)
        assertTrue(state.displayData && !state.displayLoader && state.displayModifyButton)
        // firstNames joins the first name with the middle names, so "Jean" and ["Paul"] give "Jean
        // Paul".
        assertEquals(listOf("Doe", "Jean Paul", "jdoe", "j@doe.test", "1 rue Haute"),
            listOf(state.lastName, state.firstNames, state.username, state.email, state.addressStreet))
        // Only containment is checked, so the town's exact format is not pinned here. The actual
        // value doubles as the failure message.
        assertTrue(state.addressTown, state.addressTown.contains("69001") && state.addressTown.contains("Lyon"))
    }
}
