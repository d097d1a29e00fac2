/*
 * Builds NotificationPreferencesRepositoryImpl by hand over a Retrofit client whose OkHttp
 * interceptor answers every call locally. GETs get 200, PUTs take their codes from a queue, and
 * each request body is recorded. Collaborators that the save flow only needs to exist come from
 * quiet(). Each test reads the preferences, makes a save the server refuses, then a save it
 * accepts. It then inspects the body of the last PUT. The file-level Suppress lets the test reach
 * members that are internal to other modules.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.feature.notification

import androidx.test.core.app.ApplicationProvider
import app.notification.NotificationPreferencesService
import app.notification.prefs.NotificationOnboardingPreferences
import app.notification.prefs.PushNotificationsPreferences
import app.platform.NotificationStatus
import app.settings.LocalPreferences
import com.github.michaelbull.result.get
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.notification.data.repository.NotificationPreferencesRepositoryImpl
import com.jaldavex.feature.notification.domain.usecase.GetNotificationPreferences
import com.jaldavex.feature.notification.domain.usecase.SetNotificationPreferenceUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import mapping.NotificationMapper
import model.BetNotificationType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthenticationRepository
import repository.FeatureFlipRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/** A switched preference is saved with all the others, and a refused save is undone before the next one. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesSaveTest {

    /**
     * Dynamic proxy for interface T. A method declared to return Flow gets flowOf(false), and any
     * other method gets Unit. It therefore fits only calls whose results are Flow or ignored, and
     * T must be an interface or newProxyInstance throws.
     */
    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Flow::class.java) flowOf(false) else Unit
    } as T

    @Test
    fun aRefusedSaveIsUndoneAndTheNextSaveSendsEveryCategory() = runBlocking {
        // The first PUT is answered with 500 and the second with 204. A third PUT would make
        // removeFirst throw NoSuchElementException.
        val putCodes = ArrayDeque(listOf(500, 204))
        val sent = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val code = if (request.method == "PUT") putCodes.removeFirst() else 200
            // GET requests have no body, so only PUT payloads are recorded, and sent.last() is the
            // latest save.
            request.body?.let { body -> sent += Buffer().also { body.writeTo(it) }.readUtf8() }
            // Every call, PUTs included, gets this same body, with sports and casino both true.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-").body(
                """{"opt_in_push_sports":true,"opt_in_push_bet_won":true,"opt_in_push_casino":true,"opt_in_push_poker":false,
                    "opt_in_sms_marketing":false,"opt_in_email_marketing":true}""".toResponseBody("application/json".toMediaType())
            ).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val dataStore = DataStoreRepository(AppDataStore(app), Dispatchers.IO)
        // Unconfined dispatchers keep the repository's work in the runBlocking coroutine, so each
        // call finishes before the next line.
        val repository = NotificationPreferencesRepositoryImpl(
            SessionManager(ClearAuthenticationUseCase(quiet<AuthenticationRepository>()), Dispatchers.Unconfined),
            AppForegroundObserver(),
            quiet<FeatureFlipRepository>(),
            NotificationPreferencesService(retrofit),
            NotificationMapper(),
            PushNotificationsPreferences(dataStore),
            NotificationOnboardingPreferences(LocalPreferences(dataStore)),
            NotificationStatus(app),
            Dispatchers.Unconfined,
        )
        val save = SetNotificationPreferenceUseCase(repository)

        // Reading first loads the server values that a later full save is built from. SPORT comes
        // from opt_in_push_sports being true.
        assertEquals(true, GetNotificationPreferences(repository).getPreferences().get()!![BetNotificationType.SPORT])
        // This is the first PUT, so it receives 500 and yields Err.
        assertTrue(save.setPreference(BetNotificationType.SPORT, enabled = false).isErr)
        // This is the second PUT, so it receives 204 and yields Ok.
        assertTrue(save.setPreference(BetNotificationType.CASINO, enabled = false).isOk)

        // Sports is back to true, which shows the refused change was undone. Casino is false from
        // this save, and the remaining fields keep the values read by the GET. Had the refusal
        // stuck, sports would read false.
        assertEquals(
            """{"opt_in_push_sports":true,"opt_in_push_bet_won":true,"opt_in_push_casino":false,"opt_in_push_poker":false,""" +
                """"opt_in_sms_marketing":false,"opt_in_email_marketing":true}""",
            sent.last(),
        )
    }

    /** A refused save of the value a category already holds keeps that value for the next save. */
    @Test
    fun aRefusedSaveOfTheHeldValueKeepsIt() = runBlocking {
        // Same sequence as above: the first PUT is refused and the second accepted.
        val putCodes = ArrayDeque(listOf(500, 204))
        val sent = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val code = if (request.method == "PUT") putCodes.removeFirst() else 200
            request.body?.let { body -> sent += Buffer().also { body.writeTo(it) }.readUtf8() }
            // Sports is already true here, so the refused save below requests the value it already
            // holds.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-").body(
                """{"opt_in_push_sports":true,"opt_in_push_bet_won":false,"opt_in_push_casino":true,"opt_in_push_poker":false,
                    "opt_in_sms_marketing":false,"opt_in_email_marketing":false}""".toResponseBody("application/json".toMediaType())
            ).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val dataStore = DataStoreRepository(AppDataStore(app), Dispatchers.IO)
        val repository = NotificationPreferencesRepositoryImpl(
            SessionManager(ClearAuthenticationUseCase(quiet<AuthenticationRepository>()), Dispatchers.Unconfined),
            AppForegroundObserver(), quiet<FeatureFlipRepository>(), NotificationPreferencesService(retrofit), NotificationMapper(),
            PushNotificationsPreferences(dataStore), NotificationOnboardingPreferences(LocalPreferences(dataStore)),
            NotificationStatus(app), Dispatchers.Unconfined,
        )
        val save = SetNotificationPreferenceUseCase(repository)

        // The result is ignored; the call only loads the server values before saving.
        GetNotificationPreferences(repository).getPreferences()
        // Err comes from the 500, even though the requested value equals the held one.
        assertTrue(save.setPreference(BetNotificationType.SPORT, enabled = true).isErr)
        assertTrue(save.setPreference(BetNotificationType.CASINO, enabled = false).isOk)

        // Undoing a refused "set to true" must leave true, not flip it to false. sent.last()
        // doubles as the failure message, so the whole body is printed.
        assertTrue(sent.last(), sent.last().contains(""""opt_in_push_sports":true"""))
    }
}
