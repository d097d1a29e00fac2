/*
 * Drives the multi-chance scorer sheet's view model with a fixed two-team data set and checks
 * which market selection it reports. Each test builds a fresh view model through sheet(), which
 * binds the data and then replays the picks. It then subscribes to the results and calls
 * onSelectionValidated. Finally it checks the SelectionEvent that was emitted, or that none was.
 */
package quavodex

import analytics7.AnalyticsDispatcher
import androidx.lifecycle.SavedStateHandle
import app.analytics6.MultichanceSheetAnalytics
import app.markets.trends.OddsTypeConverter
import app.markets.trends.OddsViewStateConverter
import contestant.Contestant
import contestant.Player
import io.reactivex.Observable
import jalvedor.model.OddsSelection
import jalvedor.model.QuavoDexData
import jalvedor.model.ScorerOddsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The multi-chance scorer sheet sends the market selection that holds exactly the picked players. */
@RunWith(RobolectricTestRunner::class)
class QuavoDexSheetTest {

    /**
     * Player 10 is in both selections. With player 20 it matches selection 100, and alone it
     * matches selection 101. Player 11 is in no selection, and the second test relies on that.
     */
    private val data = QuavoDexData(
        listOf(
            Contestant(1, "Home", "HOM", false, "", listOf(Player(10, "A", 2.0), Player(11, "B", 3.0))),
            Contestant(2, "Away", "AWA", false, "", listOf(Player(20, "C", 4.0))),
        ),
        listOf(
            ScorerOddsData(OddsSelection(id = 100, name = "A or C", odds = 1.5), listOf(10L, 20L)),
            ScorerOddsData(OddsSelection(id = 101, name = "A", odds = 2.0), listOf(10L)),
        ),
    )

    private fun sheet(vararg picks: Long): QuavoDexViewModel {
        // The arguments carry 7, which comes back as the first value of each SelectionEvent, and
        // 2, the pick limit that the first test goes over. Analytics dispatch to an empty set.
        val viewModel = QuavoDexViewModel(
            RuntimeEnvironment.getApplication(),
            MultichanceSheetAnalytics(AnalyticsDispatcher(emptySet())),
            QuavoDexConverter(OddsViewStateConverter(OddsTypeConverter())),
            SavedStateHandle(QuavoDexViewModel.createArguments(7L, "Scorers", 2)),
        )
        // The data is bound first, and the picks are replayed after it in the order given.
        viewModel.bindDataRelay(Observable.just(data))
        picks.forEach(viewModel::onPlayerClicked)
        return viewModel
    }

    @Test
    fun validatingThePickedPlayersSendsTheirSelection() {
        // The third pick is over the market's maximum of two and is ignored.
        val viewModel = sheet(10, 20, 11)
        // The observer subscribes before validation, so it records the event that
        // onSelectionValidated emits.
        val results = viewModel.observeResults().test()
        // The tab titles follow the order of the contestants in the data.
        assertEquals(listOf("Home", "Away"), viewModel.currentState.tabs.map { (it as com.jaldavex.tactics.tabs.TabItem.RawTab).title })
        assertTrue(viewModel.currentState.isButtonEnabled)
        // With players 10 and 20 picked, the label is the name of selection 100, whose player list
        // is exactly [10, 20].
        assertEquals("A or C", viewModel.currentState.buttonLabel)
        viewModel.onSelectionValidated()
        // The 7 comes from the sheet's arguments, and the 100 comes from the matched selection.
        results.assertValues(SelectionEvent(7L, 100L))
    }

    @Test
    fun playersThatNoSelectionHoldsCannotBeValidated() {
        // Player 11 alone matches neither [10, 20] nor [10].
        val viewModel = sheet(11)
        val results = viewModel.observeResults().test()
        assertFalse(viewModel.currentState.isButtonEnabled)
        // Validating while the button is disabled emits nothing.
        viewModel.onSelectionValidated()
        results.assertNoValues()
    }
}
