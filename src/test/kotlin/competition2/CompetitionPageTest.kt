package competition2

import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.banner.ChallengeBanner
import app.challenges.ChallengeStatus
import app.fetchcache.Optional
import app.fetchcache.toOptional
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionTab
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel
import offer.di.getOfferInjectorFromContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import terms.TermsAndConditions

/**
 * A competition opened from the main screen (CompetitionDestination) gets its page and both of
 * its tabs (events, outrights) built by the app component, from the destination's arguments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class CompetitionPageTest {

    @Test
    fun `the competition page and its two tabs are built by the app component`() {
        val injector = ApplicationProvider.getApplicationContext<JaldavexApplication>().getOfferInjectorFromContext()
        val args = mapOf("competitionId" to 7L, "missionId" to null, "source" to null)

        val page = injector.regularCompetitionViewModelFactory().create(SavedStateHandle(args))
        injector.priroRoViewModelFactory().create(SavedStateHandle(args))
        val outrights = injector.outrightsViewModelFactory().create(SavedStateHandle(args))

        assertEquals(7L, page.getCompetitionId())
        assertEquals(RegularCompetitionTab.Events, page.currentState.selectedTab)
        assertTrue(outrights.currentState.itemViewStates.isEmpty())
    }

    /**
     * The competition page's mission banner: its rules button (CompetitionAction.ShowMissionRules) opens the
     * mission rules sheet over the main screen. The banner is the one MissionBannerLoader gives for a mission on
     * this competition (loading it needs a signed-in user's missions, so it is handed to the page here).
     */
    @Test
    fun `the mission banner's rules button opens the rules sheet`() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup().get()
        val page = app.getOfferInjectorFromContext().regularCompetitionViewModelFactory()
            .create(SavedStateHandle(mapOf("competitionId" to 7L, "missionId" to null, "source" to null)))
        val mission = Mission("m1", "m1", ChallengeStatus.STARTED, emptyList(), null, null, null, 0L, Long.MAX_VALUE, null, null, null)
        RegularCompetitionViewModel::class.java.getDeclaredMethod("onMissionBannerLoaded", Optional::class.java)
            .apply { isAccessible = true }
            .invoke(page, ChallengeBanner(mission, TermsAndConditions("Rules", "", "OK", listOf("Bet 10"))).toOptional())
        main.setContent { CompetitionComponent(page, bundleOf("competitionId" to 7L), {}, {}, {}, {}, {}) }
        shadowOf(Looper.getMainLooper()).idle()

        page.dispatch(CompetitionAction.ShowMissionRules)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(main.supportFragmentManager.findFragmentByTag("NorvaLioBottomSheet") is NorvaLioBottomSheet)
    }
}
