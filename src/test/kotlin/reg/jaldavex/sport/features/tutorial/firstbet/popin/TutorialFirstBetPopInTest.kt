/*
 * Builds a real FirstBetTutorialManager from DataStore-backed preferences, French regulation
 * availability and a stub that reports zero bets, then drives TutorialFirstBetPopInViewModel
 * against it. The test first checks that the tutorial is offered. It then checks that
 * onPopInDisplayed eventually stops the offer, and that onPopInAnswered(true) puts true on the
 * manager's display events.
 */
package reg.jaldavex.sport.features.tutorial.firstbet.popin

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import betmetrics.BetMetricsRepository
import build.constants.AppRegulation
import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCase
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialPreferences
import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import feature.tutorial.regulation.TutorialAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-bet pop-in is offered to a new bettor, is not offered again once shown, and a "go" is published. */
@RunWith(RobolectricTestRunner::class)
class TutorialFirstBetPopInTest {

    @Test
    fun aShownPopInWaitsBeforeComingBackAndItsGoIsPublished() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // getBetMetrics always returns 0, so the user counts as never having bet. Every setter
        // does nothing, so nothing the manager records can change that.
        val noBets = object : BetMetricsRepository {
            override suspend fun getBetMetrics(): Long = 0
            override suspend fun setBetMetricsValue(value: Long) = Unit
            override suspend fun onBetPlaced() = Unit
            override suspend fun setHasPlacedBet(hasPlacedBet: Boolean) = Unit
            override suspend fun clearBetMetrics() = Unit
        }
        // The preferences write through DataStore on Dispatchers.IO, so the displayed mark lands
        // asynchronously, which is why a polling loop follows.
        val manager = FirstBetTutorialManager(
            FirstBetTutorialPreferences(DataStoreRepository(AppDataStore(app), Dispatchers.IO)),
            TutorialAvailability(RegulationImageUrls(AppRegulation.FR)),
            GetBetMetricsUseCase(noBets),
        )
        // This precondition gives meaning to the later false: without it, the later false would
        // prove nothing.
        assertTrue(runBlocking { manager.shouldShowTutorial() })

        // The factory's lambda returns this same manager, so the view model acts on the instance
        // the test inspects.
        val viewModel = TutorialFirstBetPopInViewModel.Factory { manager }
            .create(TutorialFirstBetPopInViewModel::class.java)
        viewModel.onPopInDisplayed()
        // Polls for up to five seconds, idling the main looper and sleeping 10 ms on each pass,
        // until shouldShowTutorial turns false.
        val end = System.currentTimeMillis() + 5_000
        while (runBlocking { manager.shouldShowTutorial() } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked again because the loop also ends on timeout.
        assertFalse(runBlocking { manager.shouldShowTutorial() })

        viewModel.onPopInAnswered(true)
        // blockingFirst blocks until this subscriber gets a first value, and the test passes only
        // if that value is true.
        assertEquals(true, manager.getDisplayEvents().blockingFirst())
    }
}
