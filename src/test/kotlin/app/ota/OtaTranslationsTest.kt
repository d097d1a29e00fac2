package app.ota

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.splash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.di.AppModule
import testenv.StubBackend
import java.util.Base64

/** The splash waits for this version's strings from the server, and the app's texts then show them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class OtaTranslationsTest {

    companion object {
        /** Before the app starts: the backend gives a signed-out user its anonymous session. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            StubBackend.reset()
            val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray())
            StubBackend.answer("POST", "v2/handshake", """{"tokens":{"access_token":"e30.$payload.sig"}}""")
        }
    }

    private fun version(name: String, text: String) =
        """{"version":"$name","items":[{"key":"deposit_threshold_skip_info_days","project":"app","type":"Singular",
            "translations":[{"language":"fr","values":{"one":"$text"}}]}]}"""

    @Test
    fun theStringsOfThisVersionReplaceThePackagedOnes() {
        // The server writes its placeholders as iOS does ("%@") and escapes HTML.
        StubBackend.answer(
            "GET", "ota-translations",
            "[${version("0.0.0-old", "Ancien texte %@")},${version(AppModule.provideBuildConstants().versionName, "Encore %@ jours &amp; plus")}]",
        )
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // As on a device: the process is in the foreground with its first activity.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val shown = { splash.getString(R.string.deposit_threshold_skip_info_days, "3") }
        val end = System.currentTimeMillis() + 10_000
        while (shown() != "Encore 3 jours & plus" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("GET"), StubBackend.requests().filter { it.path == "/ota-translations" }.map { it.method })
        assertEquals("Encore 3 jours & plus", shown())
    }
}
