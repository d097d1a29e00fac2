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
        matchIdToClick = if(selection.matchStatus != MatchStatus.Ended) {
            selection.selectionInfos.matchId
        } else null,
        marketNamePrefixColorRes = ColorResIds.marketNamePrefix,
        scoreboard = scoreboardViewStateConverter.convert(selection.scoreboard, shouldShowScoreboard),
        selectionItem = if (selection.comboSelections.isEmpty()) {
            marketViewStateConverter.createSelectionItem(
                betSelection = selection,
                isBet = true,
                pellaDexToggle = showPellaDexToggle,
                removeIconVisibility = false,
                statVisible = false
            )
        }else {
            marketBuilderViewStateConverter.toViewState(selection, showPellaDexToggle, removeIconIsVisible = false, statIconVisible = false)
        },
        superSubDetails = evtaVioSelectionSuperSubConverter.convert(selection.superSubSelectionInfo),
    )
}
