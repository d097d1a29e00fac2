package com.jaldavex.feature.login

import account.ErrorCode
import account.LoggedInSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.forcelogout.ForceLogoutEnabledLocalDatasource
import app.httpmsg.HttpProto
import app.httpmsg.SyncMethodDescriptors
import app.httpmsg.SyncStub
import com.jaldavex.core.authentication.domain.usecase.LoginUseCase as CoreLoginUseCase
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.login.data.repository.ForceLogoutRepository
import com.jaldavex.feature.login.domain.usecase.ForceLogoutHandler
import com.jaldavex.feature.login.domain.usecase.LoginUseCase
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import error.logging.RemoteLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.login.failure.AuthenticationEvent
import app.login.failure.LoginFailureReason
import app.login.failure.UserCredentials
import app.platform.SystemWrapper
import app.profile.CountryInfoMapper
import app.profile.LoginResponseMapper
import app.profile.SectorMapper
import app.settings.LocalPreferences
import app.account.data.Birthdate
import app.account.data.DigestEvent
import app.profile.DigestRequestMapper
import com.jaldavex.feature.login.data.api.LoginRemoteDataSource
import com.jaldavex.feature.login.data.repository.LoginDigestRepository
import digest.DigestOutcome
import documents.mapping.DocumentMapper
import documents.mapping.DocumentRefusalReasonMapper
import documents.mapping.DocumentStatusMapper
import app.documents.mapper.DocumentTypeMapper
import com.github.michaelbull.result.get
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.login.data.api.LoginRemoteDataSource2
import com.jaldavex.feature.login.data.repository.LoginRepositoryImpl
import com.jaldavex.feature.login.domain.usecase.login.LoginWithCredentialsUseCase2
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.BiometricPreferences
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.sdk.secure.SecureStorage
import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import limits.data.mapping.LimitsMapper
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
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timing2.RangeClient
import java.lang.reflect.Proxy
import java.util.Date
import kotlin.coroutines.Continuation

/** Job 20: the login screen's credentials go through the login use case, the repository and POST v2/logins (jobs 21 and 24 run on the same repository). */
@RunWith(RobolectricTestRunner::class)
class LoginWithCredentialsTest {

    private val requests = mutableListOf<Request>()
    private val securelySaved = mutableMapOf<String, String>()
    private val tokenCalls = mutableListOf<String>()

    /** The token store: records what is saved or cleared. */
    private val authentication = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, method, args ->
        tokenCalls += method.name.substringBefore('-') + args.orEmpty().filterNot { it is Continuation<*> }.joinToString(",", "(", ")")
        Unit
    } as AuthenticationRepository

    /** An interface whose calls do nothing; a read with a default (storage, preferences) gives the default. */
    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
        when {
            method.name == "replace" || method.name == "read" -> args[1]
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Long::class.javaPrimitiveType -> 0L
            method.returnType == Int::class.javaPrimitiveType -> 0
            else -> Unit
        }
    } as T

    private lateinit var retrofit: Retrofit
    private lateinit var session: SessionManager
    private lateinit var repository: LoginRepositoryImpl
    private lateinit var responseMapper: LoginResponseMapper

    /** The API answering each path with its body. */
    private fun useCase(vararg answers: Pair<String, String>): LoginWithCredentialsUseCase2 {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(answers.toMap().getValue(chain.request().url.encodedPath).toResponseBody("application/json".toMediaType())).build()
        }.build()
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
        retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val dataStore = quiet<DataStoreSession>()
        val secureStorage = object : SecureStorage by quiet<SecureStorage>() {
            override suspend fun save(key: app.preferences.PreferenceKey, value: String) {
                securelySaved[key.keyName] = value
            }
        }
        val credentials = CredentialsStorage(dataStore) { secureStorage }
        val fingerprintPreferences = FingerprintPreferences(dataStore)
        session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        val biometrics = BiometricAuthManager(RuntimeEnvironment.getApplication(), BiometricPreferences(LocalPreferences(dataStore)))
        responseMapper = LoginResponseMapper(LimitsMapper(), CountryInfoMapper(), SectorMapper())
        repository = LoginRepositoryImpl(
            session,
            LoginRemoteDataSource2(retrofit, Dispatchers.Unconfined),
            FingerprintUseCase(credentials, fingerprintPreferences, biometrics, session),
            quiet<RangeClient>(),
            credentials,
            responseMapper,
            fingerprintPreferences,
            SystemWrapper(),
            Dispatchers.Unconfined,
        )
        return LoginWithCredentialsUseCase2(repository)
    }

    @Test
    fun validatedCredentialsLogInAndKeepTheLoginButNotThePassword() = runBlocking {
        val event = useCase(
            "/v2/logins" to """{"status":"Validated","validated_info":{"is_restricted_access":false,"user_id":7,
               "tokens":{"access_token":"a","refresh_token":"r"}}}"""
        ).login(UserCredentials("jdoe", "s3cret"), "device-1").get()

        assertEquals("/v2/logins", requests.single().url.encodedPath)
        val sent = Buffer().also { requests.single().body!!.writeTo(it) }.readUtf8()
        assertTrue(sent, sent.contains("\"jdoe\"") && sent.contains("\"s3cret\"") && sent.contains("\"device-1\""))
        assertEquals(7L, (event as AuthenticationEvent.LoggedIn).info.userId)
        assertEquals(mapOf("login" to "jdoe"), securelySaved)
    }

    @Test
    fun aWrongPasswordIsAFailedLoginThatSavesNothing() = runBlocking {
        val event = useCase(
            "/v2/logins" to """{"status":"Failed","failed_info":{"reason":"WrongLoginPassword","can_reregister":false}}"""
        ).login(UserCredentials("jdoe", "wrong"), "device-1").get()

        assertEquals(LoginFailureReason.WRONG_LOGIN_PASSWORD, (event as AuthenticationEvent.DigestEvent.Failed).info.reason)
        assertTrue(securelySaved.isEmpty())
    }

    /** Job 21: a login waiting for a digest keeps the credentials until the digest step validates it. */
    @Test
    fun aDigestStepCompletedAfterTheLoginValidatesItAndOnlyThenKeepsTheLogin() = runBlocking {
        val login = useCase(
            "/v2/logins" to """{"status":"DigestToValidate","digest_info":{"login_id":"L1","digest":{"type":"birthdate","skippable":false}}}""",
            "/v2/logins/L1/digests/birthdate" to """{"status":"Validated","validated_info":{"is_restricted_access":false,"user_id":7,
               "tokens":{"access_token":"a","refresh_token":"r"}}}""",
        )
        val digests = LoginDigestRepository(
            Dispatchers.Unconfined,
            LoginRemoteDataSource(retrofit, DocumentMapper(DocumentTypeMapper(), DocumentStatusMapper(), DocumentRefusalReasonMapper()), Dispatchers.Unconfined),
            DigestRequestMapper(),
            responseMapper,
            repository,
            session,
        )

        assertTrue(login.login(UserCredentials("jdoe", "s3cret"), "device-1").get() is AuthenticationEvent.DigestEvent.DigestToValidate)
        // The digest screen opens on the step to complete.
        withTimeout(5_000) { digests.getDigestStateFlow().first { it is DigestEvent.PreLiveState } }
        assertTrue(securelySaved.isEmpty())

        val outcome = digests.submitBirthdate(Birthdate("L1", "1990-04-02")).get()

        assertEquals("/v2/logins/L1/digests/birthdate", requests.last().url.encodedPath)
        assertEquals(7L, (outcome as DigestOutcome.Redirect).info.userId)
        assertEquals(DigestEvent.LiveState, digests.getDigestStateFlow().value)
        assertEquals(mapOf("login" to "jdoe"), securelySaved)
    }

    /** Job 24: a forced logout pushed on the sync stream logs the user out on the server and locally. */
    @Test
    fun aForcedLogoutFromTheServerEndsTheSession() = runBlocking {
        useCase("/v2/me/logout" to """{"tokens":{"access_token":"anonymous"}}""")
        session.setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("jdoe"), ProtectedPropertyJson("jdoe@test"), "J", "EUR", false, ErrorCode.OK))
        )
        val foreground = AppForegroundObserver()
        foreground.onStart(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        val sync = FakeOfferingChannel(
            SyncMethodDescriptors.getSyncMethod().fullMethodName,
            listOf(HttpProto.Payload.newBuilder().setBody("""{"reason":"session_revoked"}""").build()),
        )
        val gordon = GordonEventRepository(SyncStub(sync), session, foreground, Dispatchers.Unconfined, quiet<RemoteLogger>())
        val handler = ForceLogoutHandler(
            LoginUseCase(repository, session, CoreLoginUseCase(authentication), ClearAuthenticationUseCase(authentication)),
            ForceLogoutRepository(gordon, ForceLogoutEnabledLocalDatasource()),
        )

        val watching = launch(Dispatchers.IO) { handler.onForceLogout() }
        withTimeout(5_000) { while (session.isAuthenticated()) delay(10) }
        watching.cancel()

        assertEquals("authentication.force_logout", (sync.requests.single() as HttpProto.Request).name)
        assertEquals("/v2/me/logout", requests.single().url.encodedPath)
        assertEquals(listOf("logout()", "saveTokens(anonymous,null)"), tokenCalls)
    }
}
