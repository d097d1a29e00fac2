/*
 * Builds an edit state by hand, runs it through PelmeVoStateMapper with real selection and combi
 * mappers, and checks the request's selection ids, combo match ids, amount and odds.
 */
package jalvedor.mapping

import app.pelsatro.PelmeVoState
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState
import betting4.Bet
import betting4.BetErrorCode
import betting4.BetValidationError
import betting4.Event
import betting4.MultipleOdds
import betting4.MultipleWinnings
import app.pelsatro.MyCombiState
import betting4.MyCombiStatus
import betting4.Selection
import betting4.SelectionStatus
import betting4.ofDouble
import org.junit.Assert.assertEquals
import org.junit.Test
import sports.Sport

/**
 * Editing a placed bet: the edit request sent to v5/bets is built from the edit state.
 */
class PelmeVoStateMapperTest {

    /**
     * Every event is a pre-match football event in competition 1, and only the id varies; that id
     * later becomes a combi's match id.
     */
    private fun event(id: String) = Event(id = id, isLive = false, sport = Sport.FOOTBALL, competitionId = 1L)

    /**
     * Each selection has odds 2.0 and VALID status, so only the SelectionErrorStatus wrapped
     * around it in the state decides whether the request keeps it.
     */
    private fun selection(id: String, eventId: String) =
        Selection(id = id, odds = 2.0.ofDouble(), event = event(eventId), status = SelectionStatus.VALID)

    @Test
    fun editRequestKeepsValidSelectionsAndCombisAndCarriesTheEditedStake() {
        // One valid combi on event 30; the other two are copies moved to events 40 and 50 with
        // error statuses, so the match ids in the request show which statuses survive.
        val combi = MyCombiState(
            event = event("30"),
            odds = 3.0.ofDouble(),
            selections = listOf(selection("3", "30"), selection("4", "30")),
            status = MyCombiStatus.MyCombiValid,
        )
        val state = PelmeVoState(
            selections = listOf(
                SelectionState(selection("1", "10"), SelectionErrorStatus.NONE),
                SelectionState(selection("2", "20"), SelectionErrorStatus.SUSPENDED),
            ),
            myCombis = listOf(
                combi,
                combi.copy(event = event("40"), status = MyCombiStatus.MyCombiError(BetErrorCode.UNKNOWN)),
                combi.copy(event = event("50"), status = MyCombiStatus.MyCombiError(BetErrorCode.SUPER_SUB_NOT_ELIGIBLE)),
            ),
            odds = 6.0.ofDouble(),
            winnings = MultipleWinnings(),
            bet = Bet(
                stake = 5.0.ofDouble(),
                odds = MultipleOdds(4.0.ofDouble()),
                isDradalor = false,
                selections = emptyList(),
                myCombis = emptyList(),
                winnings = MultipleWinnings(),
            ),
            status = BetValidationError.OK,
            userCanPlaceBet = true,
            taxes = null,
        )

        val request = PelmeVoStateMapper(SelectionMapper(), MyCombiMapper(SelectionMapper()), 2).map(state)

        // The suspended selection is dropped; a combi in error is kept only for SUPER_SUB_NOT_ELIGIBLE.
        assertEquals(listOf(1L), request.selections.map { it.id })
        assertEquals(listOf(30L, 50L), request.comboSelections.map { it.matchId })
        // The amount is the bet's stake (5.0), while the odds are the state's 6.0 and not the
        // bet's MultipleOdds of 4.0.
        assertEquals(5.0, request.amount, 0.0)
        assertEquals(6.0, request.odds!!, 0.0)
    }
}
