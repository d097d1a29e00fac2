/*
 * Builds the single-slip UI mapper and maps a state holding one selection with a super-sub
 * duration of 90. It checks that the only card's message is the superSubDuration string formatted
 * with 90. Most collaborators are built directly. The balance manager comes from app.appComponent,
 * so the test runs with JaldavexApplication as its application.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.test.core.app.ApplicationProvider
import app.errorhandling.GlobalErrorHandler
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.layout.SportIdMapper
import app.locale.LocaleProvider
import app.odds2.OddsMapper
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState
import app.pelsatro.SingleState
import betting4.BetSettings
import betting4.Event
import betting4.Selection
import betting4.StakeType
import betting4.ofDouble
import betting4.zeroAmount
import com.jaldavex.feature.galsavex.ui.stake.StakeCalculatorProvider
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStoreProvider
import com.jaldavex.feature.galsavex.ui.stake.StakeFormatter
import galsavex.ui.banner.BannerViewStateMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import sports.Sport

/** The single slip's cards: the informative banner of a super-sub selection tells its duration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class GalsaVexSingleUiMapperTest {

    @Test
    fun aSuperSubSelectionShowsItsDuration() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        GlobalErrorHandler.clearErrorHandler() // as the production app does: the dradalor switch reads settings not fetched here
        val locale = LocaleProvider(app)
        val currencyManager = CurrencyManager(locale)
        val mapper = GalsaVexSingleUiMapper(
            app, CurrencyFormatter(currencyManager, locale), app.appComponent.balanceManager(), SuggestedBetConverter(OddsMapper()),
            SportIdMapper(), StakeFieldStoreProvider.createStore(StakeCalculatorProvider.createCalculator(currencyManager, StakeFormatter(2, locale), 2)),
            currencyManager, BannerViewStateMapper(app),
        )
        // Of the selection's fields, only superSubDuration drives the asserted message. The odds
        // and the event fill the other constructor arguments.
        val selection = Selection(id = "1", odds = 2.0.ofDouble(), event = Event("42", isLive = false, sport = Sport.FOOTBALL, competitionId = 7), superSubDuration = 90)
        val state = SingleState(zeroAmount, null, zeroAmount, zeroAmount, listOf(SelectionState(selection, SelectionErrorStatus.NONE)), null, false, true, emptyList())

        // single() fails unless the state maps to exactly one card, so one selection yielding one
        // card is checked as well.
        val card = mapper.toUiState(state, null, BetSettings(1.1.ofDouble(), 1000.0.ofDouble(), 30, StakeType.REAL_MONEY), false, false).cards.single()

        // The expected text is built from the same resource and argument, so the test holds under
        // any locale.
        assertEquals(app.getString(R.string.superSubDuration, 90), card.cardMessageViewState.text)
    }
}
