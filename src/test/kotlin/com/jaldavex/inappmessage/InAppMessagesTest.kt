/*
 * Fetches in-app messages through InAppMessageRepository, with a Retrofit over an interceptor that
 * records each request and answers with two messages. InAppMessageTemplateMapper builds the
 * templates, and the session decides whether a call is made at all. One test logs a user in and
 * expects only the message with a known template, carrying its url. The other leaves the session
 * empty and expects an empty list and no request. JUnit builds a new instance for each test, so
 * requests and session start empty every time.
 */
package com.jaldavex.inappmessage

import account.ErrorCode
import account.LoggedInSession
import app.di.adapters.InAppMessageAdapterModule
import app.platform.SystemWrapper
import build.constants.AppRegulation
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.inappmessage.model.PriteFenTemplate
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import offer.CyroVanProgressMapper
import offer.DocumentTypeMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import regulation2.RegulationFlags
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/** The in-app messages of a logged-in user are fetched and built into their screens; unknown ones are dropped. */
@RunWith(RobolectricTestRunner::class)
class InAppMessagesTest {

    private val requests = mutableListOf<Request>()
    /**
     * Its authentication repository is a proxy whose handler answers every call with Unit.
     */
    private val session = SessionManager(
        ClearAuthenticationUseCase(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, _, _ -> Unit } as AuthenticationRepository
        ),
        Dispatchers.Unconfined,
    )

    /**
     * A new repository on each call, sharing requests and session with the test.
     */
    private fun messages(): InAppMessageRepository {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // m1 uses fullscreen_html with a url and a priority; m2 names a template the test
            // expects to be dropped.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-").body(
                """[{"identifier":"m1","template":"fullscreen_html","content":{"url":"https://promo.test/page.html"},"priority":2},
                    {"identifier":"m2","template":"some_future_template","content":{"url":"https://promo.test/x"}}]"""
                    .toResponseBody("application/json".toMediaType())
            ).build()
        }.build()
        // Adds the module's adapter factory so the message JSON, templates included, can be read.
        val moshi = Moshi.Builder().add(InAppMessageAdapterModule.provideJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val templates = InAppMessageTemplateMapper(DocumentTypeMapper(), CyroVanProgressMapper(), RegulationFlags(AppRegulation.FR))
        // One mapper in the list; the session is consulted before any call.
        return InAppMessageRepository(retrofit, listOf(templates), session, SystemWrapper())
    }

    @Test
    fun aLoggedInUserGetsTheMessagesThatHaveAScreen() {
        // A logged-in session must be set before fetching, or no call is made.
        session.setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )

        val shown = messages().getInAppMessages().blockingGet()

        // Exactly one request, on this path.
        assertEquals("/v2/me/messages", requests.single().url.encodedPath)
        assertEquals(listOf("m1"), shown.map { it.identifier })
        // fullscreen_html is read as a PriteFenTemplate that carries the content url.
        assertEquals("https://promo.test/page.html", (shown.single().template as PriteFenTemplate).url)
    }

    @Test
    fun aLoggedOutUserGetsNoneWithoutACall() {
        // No session was set, so the result is empty.
        assertTrue(messages().getInAppMessages().blockingGet().isEmpty())
        // Empty as well, because the logged-out path makes no HTTP call.
        assertTrue(requests.isEmpty())
    }
}
