package com.jaldavex.feature.bettutorial.ui.mybetsstep

import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.DateFormatter
import app.locale.LocaleProvider
import app.loginstate.LoginFlagStore
import betmetrics.BetMetricsRepository
import build.constants.AppRegulation
import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCase
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialPreferences
import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.DateCalculator
import com.jaldavex.feature.bettutorial.ui.TutorialStepsProvider
import feature.tutorial.regulation.TutorialAvailability
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tabs.TabsProvider
import tutorial.TutorialAnalytics

/** Job 69: the tutorial's my-bets step shows its overlay, and "view bets" ends the tutorial and opens the finish sheet. */
@RunWith(RobolectricTestRunner::class)
class EvtaVioStepTest {

    @Test
    fun viewBetsOnTheLastStepCompletesTheTutorial() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val store = DataStoreRepository(AppDataStore(app), Dispatchers.IO)
        val noBets = object : BetMetricsRepository {
            override suspend fun getBetMetrics(): Long = 0
            override suspend fun setBetMetricsValue(value: Long) = Unit
            override suspend fun onBetPlaced() = Unit
            override suspend fun setHasPlacedBet(hasPlacedBet: Boolean) = Unit
            override suspend fun clearBetMetrics() = Unit
        }
        val manager = FirstBetTutorialManager(
            FirstBetTutorialPreferences(store),
            TutorialAvailability(RegulationImageUrls(AppRegulation.FR)),
            GetBetMetricsUseCase(noBets),
        )
        val locale = LocaleProvider(app)
        val viewModel = EvtaVioStepViewModel(
            app,
            EvtaVioScoreboardMapper(app, DateFormatter(), RegulationImageUrls(AppRegulation.FR)),
            DateFormatter(),
            CurrencyFormatter(CurrencyManager(locale), locale),
            TutorialStepsProvider(AppRegulation.FR),
            DateCalculator(),
            TabsProvider(Provider { app }),
            LoginFlagStore(store),
            manager,
            TutorialAnalytics(AnalyticsDispatcher(emptySet())),
        )
        waitFor { viewModel.stateFlow.value.stepViewState.isOverlayVisible }
        assertTrue(viewModel.stateFlow.value.stepViewState is BettingTutorialStep.EvtaVioStep)
        assertTrue(viewModel.stateFlow.value.stepViewState.isOverlayVisible)
        assertTrue(runBlocking { manager.shouldShowTutorial() })

        viewModel.handleAction(EvtaVioStepEvent.DescriptionClicked.INSTANCE)

        val state = viewModel.stateFlow.value
        assertTrue(state.displayBottomSheet)
        assertFalse(state.stepViewState.isOverlayVisible)
        waitFor { !runBlocking { manager.shouldShowTutorial() } }
        assertFalse(runBlocking { manager.shouldShowTutorial() })
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
