/*
 * Tests that OtaStringRepository downloads strings when the foreground observer starts, applies
 * them to Restring, and only then reports through observeStrings. The second test checks that a
 * failed download leaves a later foreground to load them. Each test builds its repository with
 * repository(), which puts a real Retrofit and Moshi stack on an OkHttpClient whose interceptor
 * answers in-process. The tests drive the AppForegroundObserver by hand with onStart and onStop.
 * The LifecycleOwner they pass throws if its lifecycle is read, so nothing on this path may read
 * it.
 */
package app.localization

import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.languages.RegulationLanguages
import app.network.di.NetworkModule
import app.ota.OtaTranslationsRepository
import build.constants.AppBuildConstants
import build.constants.AppRegulation
import com.jaldavex.brimeto.LanguageSwizzler
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.core.storage.preference.update.UpdatePreferences
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import dev.b3nedikt.restring.Restring
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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
import ota.translation.OtaStringMapper
import reg.jaldavex.sport.di.AppModule

/** The strings downloaded when the app comes to the foreground, which the splash waits for. */
@RunWith(RobolectricTestRunner::class)
class OtaStringRepositoryTest {

    /**
     * The version name is the same "5.0.0" that each JSON payload below declares, so the payloads
     * are for this build's version.
     */
    private val constants = AppBuildConstants("reg.jaldavex.sport", "5.0.0", 500)

    /**
     * One RegulationLanguages instance for FR goes both to the repository and to its
     * LanguageSwizzler. The update checker stores through DataStore on the Robolectric application
     * context. The base URL is never contacted, because the interceptor returns a response without
     * calling proceed.
     */
    private fun repository(foreground: AppForegroundObserver, client: OkHttpClient): OtaStringRepository {
        val regulation = RegulationLanguages(AppRegulation.FR)
        return OtaStringRepository(
            foreground,
            OtaTranslationsRepository(NetworkModule.provideRetrofitWithMoshi(client, "http://ota.test/", AppModule.provideMoshi()), constants),
            OtaStringMapper(),
            regulation,
            LanguageSwizzler(regulation),
            AppUpdateChecker(
                constants,
                UpdatePreferences(DataStoreRepository(AppDataStore(ApplicationProvider.getApplicationContext()), Dispatchers.IO)),
                Dispatchers.IO,
            ),
        )
    }

    @Test
    fun theFirstLoadSucceedsOnceItsStringsAreApplied() {
        // One version entry with one Singular item whose French value sits under the plural key
        // "one".
        val json = """[{"version":"5.0.0","items":[{"key":"ota_repository_greeting","project":"app","type":"Singular",
            "translations":[{"language":"fr","values":{"one":"Bonjour"}}]}]}]"""
        // Every request, whatever its path, gets this 200 JSON answer.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val foreground = AppForegroundObserver()
        val repository = repository(foreground, client)
        // What an observer finds applied at the moment the first load is reported done.
        var applied: CharSequence? = null
        // Counts down on the first emission only, which is the one the assertions read.
        val done = CountDownLatch(1)
        // The subscriber reads Restring inside the emission, so "Bonjour" there shows the strings
        // were applied before the repository reported.
        repository.observeStrings().subscribe { _ ->
            applied = Restring.stringRepository.getString(Locale("fr"), "ota_repository_greeting")
            done.countDown()
        }

        // Starting the foreground is what triggers the download.
        foreground.onStart(object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        })

        // await returns false if nothing was emitted within 10 seconds, and the test then fails.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals("Bonjour", applied?.toString())
    }

    @Test
    fun aFailedLoadLeavesTheNextForegroundToLoadTheStrings() {
        val json = """[{"version":"5.0.0","items":[{"key":"ota_repository_retry","project":"app","type":"Singular",
            "translations":[{"language":"fr","values":{"one":"Encore"}}]}]}]"""
        // Counts the requests the interceptor sees; only the first, with calls at 0, throws.
        var calls = 0
        // The first download fails as on a lost network; the later ones answer.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (calls++ == 0) throw java.io.IOException("offline")
            // Requests after the first get the JSON below.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val foreground = AppForegroundObserver()
        val repository = repository(foreground, client)
        // One owner is shared so the stop and the restart come from the same owner.
        val owner = object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        }
        val done = CountDownLatch(1)
        // The first download fails, so the latch can only reach zero if observeStrings still emits
        // after a failed load.
        repository.observeStrings().subscribe { _ -> done.countDown() }
        foreground.onStart(owner)
        assertTrue(done.await(10, TimeUnit.SECONDS))

        // The app goes to the background and comes back: the strings are downloaded again.
        foreground.onStop(owner)
        // This second start sends a second request, which succeeds because calls is now 1.
        foreground.onStart(owner)

        // No latch covers the second load, so the loop polls Restring every 20 ms for up to 10
        // seconds.
        val end = System.currentTimeMillis() + 10_000
        while (Restring.stringRepository.getString(Locale("fr"), "ota_repository_retry") == null && System.currentTimeMillis() < end) Thread.sleep(20)
        // Fails with null if the retried strings never arrived within the deadline.
        assertEquals("Encore", Restring.stringRepository.getString(Locale("fr"), "ota_repository_retry")?.toString())
    }
}
