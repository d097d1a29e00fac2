/*
 * Builds a full UpdateCoordinator over a fake HTTP layer and checks which UpdateResult it emits
 * for a given check-update response. stateAfterForeground passes the response through
 * UpdateChecker and UpdateRepository. It then starts the AppForegroundObserver by hand so the
 * coordinator runs its check, and blocks on the first value of stateStream. The last test uses
 * AppUpdateChecker alone and pumps the Robolectric main looper until its callback fires.
 */
package com.jaldavex.update.manager

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.disposables.DeviceInfo
import app.extensions.GmsAvailability
import app.update.InstallStoreDetector
import app.update.UpdateChecker
import app.update.mapper.UpdateMapper
import app.update2.UpdateResult
import app.update2.UpdateType
import build.constants.AppBuildConstants
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.core.storage.preference.update.UpdatePreferences
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.update.data.UpdateRepository
import com.squareup.moshi.Moshi
import config.BackOfficeConstants
import error.logging.ErrorReporter
import error.logging.RemoteLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The update check the app runs each time it comes to the foreground (check-update API -> screen to show). */
@RunWith(RobolectricTestRunner::class)
class UpdateCoordinatorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same constants instance is given to UpdateChecker and to both AppUpdateChecker
     * instances, so every checker sees the same app version.
     */
    private val constants = AppBuildConstants("reg.jaldavex.sport", "5.0.0", 500)

    // One data store per test: DataStore allows a single active instance per file.
    private val updatePreferences by lazy { UpdatePreferences(DataStoreRepository(AppDataStore(context), Dispatchers.IO)) }

    /**
     * Drops every warning, error and info call, so the coordinator can log without any output or
     * side effect.
     */
    private val silentLogger = object : RemoteLogger {
        override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
        override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
        override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
    }

    private fun stateAfterForeground(json: String): UpdateResult {
        // The interceptor never calls chain.proceed, so no request leaves the process: every
        // request, whatever its path, gets a 200 with the given JSON, which Moshi then parses.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://update.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(json.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
        // The fake server ignores the request, so whatever UpdateChecker builds from these
        // arguments, only the JSON decides the result.
        val checker = UpdateChecker(
            retrofit, BackOfficeConstants("android", "sport", 7, "sport"), constants, AppRegulation.FR,
            InstallStoreDetector(context),
        )
        val foreground = AppForegroundObserver()
        val coordinator = UpdateCoordinator(
            updateRepository = UpdateRepository(checker, UpdateMapper()),
            appLifecycleObserver = foreground,
            exceptionLogger = ErrorReporter(emptySet()),
            appContext = context,
            appUpdateManagerWrapper = AppUpdateInfoFetcher(FakeAppUpdateManager(context)),
            playServicesWrapper = GmsAvailability(context),
            appEnvironment = AppEnvironment.PROD,
            buildMode = AppBuildMode.RELEASE,
            remoteLogger = silentLogger,
            updateDetector = AppUpdateChecker(constants, updatePreferences, Dispatchers.IO),
            dispatcherIO = Dispatchers.IO,
            buildWrapper = DeviceInfo(),
        )
        // Calling onStart is what starts the check; the owner's lifecycle throws if read, so any
        // read of it by the observer would break the test.
        foreground.onStart(object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        })
        // Blocks the test thread for the first emitted state; if nothing comes within 10 seconds
        // the timeout turns into an error that blockingFirst rethrows.
        return coordinator.stateStream.timeout(10, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun aMandatoryUpdateFromTheAppsOwnServerIsDownloadedInTheApp() {
        // With store "ftp" the expected result is an in-app download that keeps the MANDATORY type
        // and uses downloadUrl as given.
        val state = stateAfterForeground("""{"updateStatus":"MANDATORY","store":"ftp","downloadUrl":"https://dl.test/app.apk"}""")
        assertEquals(UpdateResult.InApp(UpdateType.MANDATORY, "https://dl.test/app.apk"), state)
    }

    @Test
    fun aPlayStoreUpdateWithoutPlayServicesOpensTheStorePageAndNoneShowsNothing() {
        val state = stateAfterForeground("""{"updateStatus":"OPTIONAL","store":"playstore","downloadUrl":"https://store.test/app"}""")
        assertEquals(UpdateResult.OutAppOptional("https://store.test/app"), state)
        // A second, fresh coordinator on the same test's updatePreferences: a body with only
        // updateStatus NONE parses and maps to UpdateResult.None.
        assertEquals(UpdateResult.None, stateAfterForeground("""{"updateStatus":"NONE"}"""))
    }

    @Test
    fun anOlderStoredVersionIsReportedAsAnUpdateRightAfterTheCheckerIsBuilt() {
        // Written before the checker is built, so the older version is already in the data store
        // when checkUpdate runs.
        runBlocking { updatePreferences.saveUpdateVersion("4.9.0") }
        var reported: String? = null
        // As in the app: the checker runs on the main dispatcher and is asked at once (OtaStringRepository).
        AppUpdateChecker(constants, updatePreferences, Dispatchers.Main).checkUpdate { old, _ -> reported = old.versionName }
        // Waits up to 5 seconds: work posted to Dispatchers.Main only runs when Robolectric's main
        // looper is idled, so the loop alternates idling it with short sleeps that let the data
        // store read finish on its own threads.
        val end = System.currentTimeMillis() + 5_000
        while (reported == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("4.9.0", reported)
    }
}
