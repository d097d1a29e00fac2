package casino

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity

/**
 * The casino deep link (JaldavexNavigator.openCasino, here to the running main screen) goes to the casino tab's route, which
 * its graph must hold: the main view model then hides the bet slip, as it does on the casino route only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class CasinoTabTest {

    @Test
    fun theCasinoDeepLinkOpensTheMainScreenOnTheCasinoTab() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup()
        main.get().navigator.openCasino(main.get(), null)
        main.newIntent(shadowOf(main.get()).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(main.get().peekMainViewModel().currentState.displayGalsaVex)
    }
}
