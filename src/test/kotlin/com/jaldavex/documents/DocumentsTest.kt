/*
 * Builds a real DocumentManager whose API client talks to an interceptor that records every
 * request in a shared list and answers each one with a fixed JSON body. Each test makes its own
 * manager through documents(), with Moshi reading RFC 3339 dates, RxJava2 call adapters, a proxy
 * in place of the authentication repository and the FR regulation. The first test reads the sent
 * documents and works out which account requirements are still pending. The second posts a mailed
 * code, then checks the order of the calls and the posted body.
 */
package com.jaldavex.documents

import app.documents.mapper.DocumentTypeMapper
import app.documents2.AccountRequirement
import app.documents2.AccountValidations
import app.documents2.ActivateResult
import app.documents2.ActivationCodeStatus
import app.documents2.DocumentStatus
import app.fetchcache.CacheFactory
import app.platform.SystemWrapper
import app.regulation.config.RegulationConfig
import build.constants.AppRegulation
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.documents.data.api.DocumentsApiClient
import com.jaldavex.documents.domain.usecase.GetDocumentsUseCase
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import documents.mapping.AccountValidationsMapper
import documents.mapping.DocumentMapper
import documents.mapping.DocumentRefusalReasonMapper
import documents.mapping.DocumentStatusMapper
import kotlinx.coroutines.Dispatchers
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy
import java.util.Date
import kotlin.io.path.createTempDirectory

/** The documents screens read the sent documents and the mailed address code through the document manager. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {

    /**
     * Filled by the interceptor of every manager built here; JUnit makes a new instance for each
     * test, so each test starts with an empty list.
     */
    private val requests = mutableListOf<Request>()

    /** The documents API answering every call with [body]. */
    private fun documents(body: String): DocumentManager {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // uploaded_at is RFC 3339 text, which this adapter parses into a Date.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // A dynamic proxy whose handler returns Unit for every call; the tests do not exercise
        // authentication.
        val authentication = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, _, _ -> Unit }
            as AuthenticationRepository
        return DocumentManager(
            DocumentsApiClient(retrofit, Cache(createTempDirectory().toFile(), 1024), Dispatchers.Unconfined, AccountValidationsMapper()),
            SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined),
            RegulationConfig(AppRegulation.FR),
            CacheFactory(),
            SystemWrapper(),
            DocumentMapper(DocumentTypeMapper(), DocumentStatusMapper(), DocumentRefusalReasonMapper()),
            DocumentTypeMapper(),
            Dispatchers.Unconfined,
        )
    }

    @Test
    fun aRefusedIdentityDocumentLeavesTheIdentityProofPending() {
        val documents = documents(
            """[{"id":"1","filename":"passport.jpg","type":"passport","status":"refused","uploaded_at":"2026-01-02T10:00:00Z"},
                {"id":"2","filename":"rib.pdf","type":"bank","status":"validated","uploaded_at":"2026-01-02T10:00:00Z"}]"""
        )
        // The use case is invoked as a function, and blockingGet waits for its Rx result.
        val sent = GetDocumentsUseCase(documents)().blockingGet()

        assertEquals("/v1/me/documents", requests.single().url.encodedPath)
        // "refused" maps to DECLINED and "validated" to VALIDATED, in the answer's order.
        assertEquals(listOf(DocumentStatus.DECLINED, DocumentStatus.VALIDATED), sent.map { it.status })
        val all = listOf(AccountRequirement.IDENTITY, AccountRequirement.ADDRESS, AccountRequirement.BANK)
        // Worked case: all three requirements are in both lists; the validated bank proof drops
        // BANK, the refused passport keeps IDENTITY, and with no address document sent ADDRESS
        // stays.
        assertEquals(
            listOf(AccountRequirement.IDENTITY, AccountRequirement.ADDRESS),
            documents.getPendingValidations(AccountValidations(all, all, null), sent, ActivationCodeStatus.NOT_REQUESTED),
        )
    }

    @Test
    fun anAcceptedMailedCodeValidatesTheAddress() {
        // Both calls get the same {"status":"validated"} body, which this result is read from.
        val result = documents("""{"status":"validated"}""").validateActivationCode("4821").blockingGet()

        assertEquals(ActivateResult.VALIDATED, result)
        // The accepted code is sent, then the code status is read again for the documents screen.
        assertEquals(
            listOf("POST /v1/me/validations/address/codes/activate", "GET /v1/me/address-validation-code"),
            requests.map { it.method + " " + it.url.encodedPath },
        )
        // The code is posted as a JSON string, quotes included, in the first recorded request.
        assertEquals("\"4821\"", Buffer().also { requests.first().body!!.writeTo(it) }.readUtf8())
    }
}
