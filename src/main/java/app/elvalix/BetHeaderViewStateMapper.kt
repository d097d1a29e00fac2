package app.elvalix

import android.content.Context
import app.bet.BetOutcome
import app.bet.BetSelection
import app.bet.PagingRequest
import app.evtavio.viewstate.HeaderViewState
import app.evtavio.viewstate.UserItemUiState
import betting3.BetStatus
import reg.jaldavex.sport.R

/**
 * Builds the header of a bet in My Bets: the title by bet kind (live or not), one status icon per
 * selection of a multiple or system bet, the share actions while the bet runs, and the result tag
 * once it is settled.
 */
class BetHeaderViewStateMapper(
    private val appContext: Context,
    private val betReportTagMapper: BetReportTagMapper,
    private val selectionStatusMapper: SelectionStatusMapper,
) {
    fun toViewState(
        bet: PagingRequest,
        userUiState: UserItemUiState,
        isLive: Boolean,
        hasPendingSelection: Boolean,
    ): HeaderViewState {
        val isCashoutAvailable = bet.report.cashoutOffer is BetStatus.Valid
        val (title, selections) = when (bet) {
            is PagingRequest.Single -> appContext.getString(
                if (isLive) R.string.evtavio_livesingle else R.string.evtavio_single
            ) to emptyList<BetSelection>()
            is PagingRequest.Multiple -> String.format(
                appContext.getString(R.string.evtavio_multiple_header_title),
                bet.selections.size,
            ) to bet.selections
            is PagingRequest.System -> "${bet.systemInfo.name} " + String.format(
                appContext.getString(R.string.evtavio_system_header_reference),
                bet.systemInfo.reference,
            ) to bet.selections
        }
        // A bet still running, or one whose result waits on a pending selection, offers its
        // actions; a settled one shows its result tag instead.
        val isRunning = bet.report.result is BetOutcome.NotSet || hasPendingSelection
        return HeaderViewState(
            title = title,
            statuses = selections.map { selectionStatusMapper.toStatus(it, isCashoutAvailable) },
            isExpanded = userUiState.isExpanded,
            showActions = isRunning,
            hasMenu = isRunning && !isLive,
            tag = if (isRunning) HeaderViewState().tag else betReportTagMapper.toTag(bet.report),
        )
    }
}
