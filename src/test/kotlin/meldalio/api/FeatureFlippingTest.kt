package meldalio.api

import android.net.ConnectivityManager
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
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend
import java.util.Base64

/** Once the app is in the foreground and online, its start fetches the feature flips of every known flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class FeatureFlippingTest {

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

    @Test
    fun theStartFetchesTheFlipsOfTheKnownFlags() {
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"PelmeVoEnabled","isEnabled":true}]""")
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // As on a device: the process is in the foreground with its first activity, and the network is available.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val end = System.currentTimeMillis() + 10_000
        while (StubBackend.requests().none { it.path == "/v2/featureflipping" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("GET"), StubBackend.requests().filter { it.path == "/v2/featureflipping" }.map { it.method })
    }
}
