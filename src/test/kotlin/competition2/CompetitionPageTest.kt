package competition2

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionTab
import offer.di.getOfferInjectorFromContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * Job 4: a competition opened from the main screen (CompetitionDestination) gets its page and both of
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
}
