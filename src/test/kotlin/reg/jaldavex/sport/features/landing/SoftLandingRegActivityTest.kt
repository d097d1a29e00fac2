package reg.jaldavex.sport.features.landing

import account.ErrorCode
import account.LoggedInSession
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventDto
import com.jaldavex.androidsportmodule.features.landing.model.toDomain
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.di.AppModule
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend
import java.time.Duration

/** The soft landing shows the featured event it is opened with, and leaves once the user is signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class SoftLandingRegActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    @Before
    fun animationsOff() {
        // As on a test device (see AppStartTest): loading animations would otherwise keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    // A football match in its first half, ten minutes in, as GET v2/events/featured gives it.
    private val liveMatch = """{"selections":[],"sport":{"id":1,"name":"Football"},"competitionName":"Ligue 1",
        "eventName":"PSG - OM","title":"PSG - OM","date":"2030-12-16T20:00:00Z","articleType":"Live",
        "scoreboard":{"elapsedTime":600,"liveDisplayStatus":2,"periodType":15494}}"""

    @Test
    fun aLiveFeaturedMatchIsShownWithItsClockUntilTheUserSignsIn() {
        val event = AppModule.provideMoshi().adapter(FeaturedSportEventDto::class.java).fromJson(liveMatch)!!.toDomain()
        val screen = Robolectric.buildActivity(SoftLandingRegActivity::class.java, SoftLandingRegActivity.newIntent(app, event))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val clock = screen.findViewById<TextView>(R.id.soft_landing_chrono_text).text.toString()
        assertEquals("${app.getString(R.string.forcedregister_contextualised_live)} 10' - ${app.getString(R.string.sport_firstperiod_short)}".uppercase(), clock)
        assertFalse(screen.isFinishing)

        // Once signed in, the landing has nothing more to offer: it leaves for the main screen.
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun theLiveClockShowsTheElapsedTimeOneSecondLater() {
        // 10 minutes 59 seconds in: one second on, the clock reads 11'.
        val event = AppModule.provideMoshi().adapter(FeaturedSportEventDto::class.java)
            .fromJson(liveMatch.replace("\"elapsedTime\":600", "\"elapsedTime\":659"))!!.toDomain()
        val screen = Robolectric.buildActivity(SoftLandingRegActivity::class.java, SoftLandingRegActivity.newIntent(app, event))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val clock = screen.findViewById<TextView>(R.id.soft_landing_chrono_text).text.toString()
        assertEquals("${app.getString(R.string.forcedregister_contextualised_live)} 11' - ${app.getString(R.string.sport_firstperiod_short)}".uppercase(), clock)
    }

    @Test
    fun aMatchThatStartedWhileTheUserWasAwayReplacesTheCountdown() {
        StubBackend.reset()
        // The match the landing was opened with has started; its clock is stopped (display status 1).
        StubBackend.answer("GET", "v2/events/featured", liveMatch.replace("\"liveDisplayStatus\":2", "\"liveDisplayStatus\":1"))
        val upcoming = AppModule.provideMoshi().adapter(FeaturedSportEventDto::class.java)
            .fromJson(liveMatch.replace("\"articleType\":\"Live\"", "\"articleType\":\"PreLive\""))!!.toDomain()
        val controller = Robolectric.buildActivity(SoftLandingRegActivity::class.java, SoftLandingRegActivity.newIntent(app, upcoming))
            .setup()
        shadowOf(Looper.getMainLooper()).idle()
        val chrono = controller.get().findViewById<TextView>(R.id.soft_landing_chrono_text)
        val liveLabel = app.getString(R.string.forcedregister_contextualised_live).uppercase()

        // The user leaves and comes back: the landing asks for the featured event again.
        controller.pause().stop().restart().resume()
        val end = System.currentTimeMillis() + 10_000
        while (!chrono.text.startsWith(liveLabel) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val clock = chrono.text.toString()
        assertTrue(clock, clock.startsWith(liveLabel))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(clock, chrono.text.toString())
    }
}
