/*
 * Builds the view state for one selection row of a bet. The match id is set here, and the
 * scoreboard, market view and super-sub message are each produced by an injected converter.
 */
package app.elvalix

import app.bet.BetSelection
import app.match2.MatchStatus
import app.evtavio.viewstate.SelectionItemViewState
import resources.ColorResIds
import evtavio.ui.EvtaVioSelectionSuperSubConverter
import scoreboard.EvtaVioScoreboardViewStateConverter

class SelectionViewStateConverter(
    private val scoreboardViewStateConverter: EvtaVioScoreboardViewStateConverter,
    private val evtaVioSelectionSuperSubConverter: EvtaVioSelectionSuperSubConverter,
    private val marketViewStateConverter: SelectionItemMapper,
    private val marketBuilderViewStateConverter: SelectionViewStateMapper,
) {
    fun toViewState(
        selection: BetSelection,
        showPellaDexToggle: Boolean,
        shouldShowScoreboard: Boolean,
    ) = SelectionItemViewState(
        matchId = if(selection.matchStatus != MatchStatus.Ended) {
            selection.selectionInfos.matchId
        } else null,
        backgroundRes = ColorResIds.marketNamePrefix,
        evtaVioScoreboardViewState = scoreboardViewStateConverter.convert(selection.scoreboard, shouldShowScoreboard),
        marketViewState = if (selection.comboSelections.isEmpty()) {
            marketViewStateConverter.createSelectionItem(
                selection = selection,
                showIcon = true,
                isMissionBet = showPellaDexToggle,
                isSingleBet = false,
                hideOdds = false
            )
        }else {
            marketBuilderViewStateConverter.toViewState(selection, true, isMissionBet = showPellaDexToggle, isSingleBet = false, hideOdds = false)
        },
        superSubMessageViewState = evtaVioSelectionSuperSubConverter.toViewState(selection.superSubSelectionInfo),
    )
}
