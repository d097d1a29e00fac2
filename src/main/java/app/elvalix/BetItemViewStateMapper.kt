/*
 * Turns each paged bet into the view state of one bet-list item. mapBet picks a builder by the
 * PagingRequest subtype. Single, multiple and system bets each build a header, their selection
 * rows, a report and a footer through the injected converters. Multiple and system bets both end
 * up as BetItemViewState.Multiple. Two helpers are shared by the builders. hasPendingSelection
 * depends on the lorviLiaFlip flag, and mapCashoutButton depends on isLive and the firstBetXpFlip
 * flag. The mapper keeps only read-only references. Each call reads its arguments and the current
 * flag values, so one instance can map any number of bets.
 */
package app.elvalix

import app.bet.BetOutcome
import app.bet.BetResult
import app.bet.BetSelection
import app.bet.PagingRequest
import app.bet.metagame.BetMetagame
import app.betfooter.BetFooterViewState
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.match2.MatchStatus
import app.evtavio.viewstate.BetItemViewState
import app.evtavio.viewstate.MultipleFooterViewState
import app.evtavio.viewstate.SingleFooterViewState
import app.evtavio.viewstate.SingleHeaderViewState
import app.evtavio.viewstate.UserItemUiState
import app.platform.ResourceProvider
import com.jaldavex.tactics.separators.SeparatorType
import id.MeldaLioRelays
import evtavio.ui.EvtaVioSelectionSuperSubConverter
import valnofen.ValnofenEligibilityViewState
import scoreboard.EvtaVioScoreboardViewStateConverter

/**
 * BetMapperFactory.createMapper is what calls this constructor. The mapper never uses
 * resourceProvider, dateFormatter or currencyFormatter itself; it only passes them on to
 * formatDescription and to the metagame state builders.
 */
class BetItemViewStateMapper(
    private val scoreboardViewStateConverter: EvtaVioScoreboardViewStateConverter,
    private val resourceProvider: ResourceProvider,
    private val dateFormatter: DateFormatter,
    private val meldaLioManager: MeldaLioRelays,
    private val currencyFormatter: CurrencyFormatter,
    private val betHeaderViewStateConverter: BetHeaderViewStateMapper,
    private val evtaVioSelectionSuperSubConverter: EvtaVioSelectionSuperSubConverter,
    private val selectionItemViewStateConverter: SelectionViewStateConverter,
    private val evtaVioBaseReportViewStateConverter: BetReportMapper,
    private val evtaVioMultipleReportViewStateConverter: BaseReportViewStateConverter,
    private val marketViewStateConverter: SelectionItemMapper,
    private val marketBuilderViewStateConverter: SelectionViewStateMapper,
) {
    /**
     * The when has no else branch, so it compiles only while Single, Multiple and System cover
     * every PagingRequest. A new subtype must get its own branch here. With no arguments beyond
     * bet, the defaults are an empty UserItemUiState, a 120_000 ms (two-minute) timeout and every
     * flag off.
     */
    fun mapBet(
        bet: PagingRequest,
        userUiState: UserItemUiState = UserItemUiState(),
        isLive: Boolean = false,
        isCashoutEnabled: Boolean = false,
        timeoutMillis: Long = 120_000L,
        isReadOnly: Boolean = false,
    ): BetItemViewState = when (bet) {
        is PagingRequest.Single -> mapSingleBet(bet, userUiState, isLive, isCashoutEnabled, timeoutMillis, isReadOnly)
        is PagingRequest.Multiple -> mapMultipleBet(
            bet,
            userUiState,
            isLive,
            isCashoutEnabled,
            timeoutMillis,
            isReadOnly
        )

        is PagingRequest.System -> mapSystemBet(
            bet,
            userUiState,
            isLive,
            isCashoutEnabled,
            timeoutMillis,
            isReadOnly
        )
    }

    /**
     * Returns true when at least one selection has result NotSet, or when any of its combo
     * selections does. Example: a selection that is already settled but has one combo still NotSet
     * gives true. An empty list gives false.
     */
    private fun hasPendingSelection(selections: List<BetSelection>): Boolean {
        // With lorviLiaFlip off, no bet ever reports a pending selection, whatever the results
        // are.
        if (!meldaLioManager.lorviLiaFlip.isEnabled) return false
        return selections.isNotEmpty() && selections.any { selection ->
            val selectionResultPending = selection.result == BetResult.NotSet
            val anyComboPending = selection.comboSelections.any { it.result == BetResult.NotSet }
            selectionResultPending || anyComboPending
        }
    }

    private fun mapMultipleBet(
        bet: PagingRequest.Multiple,
        userUiState: UserItemUiState,
        isLive: Boolean,
        isCashoutEnabled: Boolean,
        timeoutMillis: Long,
        isReadOnly: Boolean,
    ): BetItemViewState.Multiple {
        val header = betHeaderViewStateConverter.toViewState(
            bet,
            userUiState,
            isLive,
            hasPendingSelection = hasPendingSelection(bet.selections)
        )
        val metagame = bet.metagame
        // bet.metagame is copied into a local first so that the null check can smart-cast it for
        // hasEligibleType. The same eligibility value drives the selection rows, the report and,
        // through mapCashoutButton, the footer.
        val hasEligibleMetagame = metagame != null && hasEligibleType(metagame)
        val selectionItems = bet.selections.map { selection ->
            selectionItemViewStateConverter.toViewState(selection, hasEligibleMetagame, isLive)
        }
        // hasPendingSelection is evaluated a second time here rather than reused from the header.
        // Both calls return the same value as long as the flag does not change in between. The
        // report also receives hasSpecialSelectionStatus, which is true once any selection is
        // Canceled or Voided.
        val footer = MultipleFooterViewState(
            reportViewState = evtaVioMultipleReportViewStateConverter.toViewState(
                bet.report,
                bet.pagingId,
                isLive,
                hasEligibleMetagame,
                timeoutMillis,
                isCashoutEnabled,
                isReadOnly,
                hasPendingSelection(bet.selections),
                bet.hasSpecialSelectionStatus(),
            ),
            betFooterViewState = BetFooterViewState(
                isExpandEnabled = !isReadOnly,
                description = formatDescription(bet.reference, resourceProvider, dateFormatter, isLive),
            ),
            valnofenEligibleViewState = mapCashoutButton(bet.metagame, isLive),
        )
        return BetItemViewState.Multiple(header, selectionItems, footer)
    }

    /**
     * Unlike a multiple bet, a system bet ignores its metagame entirely. Every row and the report
     * get false for eligibility, the report gets no special-status argument, and the footer is
     * built without an eligibility view state.
     */
    private fun mapSystemBet(
        bet: PagingRequest.System,
        userUiState: UserItemUiState,
        isLive: Boolean,
        isCashoutEnabled: Boolean,
        timeoutMillis: Long,
        isReadOnly: Boolean,
    ): BetItemViewState.Multiple {
        val header = betHeaderViewStateConverter.toViewState(
            bet,
            userUiState,
            isLive,
            hasPendingSelection = hasPendingSelection(bet.selections)
        )
        val items = bet.selections.map { selection ->
            selectionItemViewStateConverter.toViewState(selection, false, isLive)
        }
        val footer = MultipleFooterViewState(
            reportViewState = evtaVioMultipleReportViewStateConverter.toViewState(
                bet.report,
                bet.pagingId,
                isLive,
                false,
                timeoutMillis,
                isCashoutEnabled,
                isReadOnly,
                hasPendingSelection(bet.selections),
            ),
            betFooterViewState = BetFooterViewState(
                isExpandEnabled = !isReadOnly,
                description = formatDescription(bet.reference, resourceProvider, dateFormatter, isLive),
            ),
        )
        return BetItemViewState.Multiple(header, items, footer)
    }

    /**
     * Builds a single bet from its one selection. It adds a live scoreboard to the header, picks
     * one of two market converters, and adds the super-sub message from the selection's
     * superSubSelectionInfo.
     */
    private fun mapSingleBet(
        bet: PagingRequest.Single,
        userUiState: UserItemUiState,
        isLive: Boolean,
        isCashoutEnabled: Boolean,
        timeoutMillis: Long,
        isReadOnly: Boolean,
    ): BetItemViewState.Single {
        // When the match has Ended, matchId is null, so the item carries no match reference.
        val matchId = if (bet.selection.matchStatus != MatchStatus.Ended) {
            bet.selection.selectionInfos.matchId
        } else {
            null
        }
        val separatorType = SeparatorType.SOFT
        val singleHeader = SingleHeaderViewState(
            betHeaderViewStateConverter.toViewState(
                bet,
                userUiState,
                isLive,
                hasPendingSelection = hasPendingSelection(listOf(bet.selection))
            ),
            scoreboardViewStateConverter.convert(bet.selection.scoreboard, isLive),
        )
        // A selection with no combos goes through createSelectionItem; one with combos goes
        // through the builder converter. Both receive the same flags. For example, when the report
        // result is Canceled, hideOdds is true on either path.
        val hasNoCombos = bet.selection.comboSelections.isEmpty()
        val metagame = bet.metagame
        val hasEligibleMetagame = metagame != null && hasEligibleType(metagame)
        val isCanceled = bet.report.result is BetOutcome.Canceled
        val market = if (hasNoCombos) {
            marketViewStateConverter.createSelectionItem(
                bet.selection,
                showIcon = false,
                isMissionBet = hasEligibleMetagame,
                isSingleBet = true,
                hideOdds = isCanceled,
            )
        } else {
            marketBuilderViewStateConverter.toViewState(
                bet.selection,
                showIcon = false,
                isMissionBet = hasEligibleMetagame,
                isSingleBet = true,
                hideOdds = isCanceled,
            )
        }
        // Both bet.isLive() (from the bet) and isLive (from the caller) are passed, and they can
        // differ. The isEvtavioHistory argument receives the pending-selection result.
        val report = evtaVioBaseReportViewStateConverter.createReportItem(
            bet.report,
            bet.pagingId,
            bet.isLive(),
            isLive,
            isCashoutEnabled,
            timeoutMillis,
            isEvtavioHistory = hasPendingSelection(listOf(bet.selection)),
        )
        // The footer starts expanded when bet.isLive() is true. Read-only mode disables expanding
        // but does not change the initial expanded state.
        val footer = SingleFooterViewState(
            betFooterViewState = BetFooterViewState(
                isExpandEnabled = !isReadOnly,
                isExpanded = bet.isLive(),
                description = formatDescription(bet.reference, resourceProvider, dateFormatter, isLive),
            ),
            valnofenEligibilityViewState = mapCashoutButton(bet.metagame, isLive),
        )
        val superSubState = evtaVioSelectionSuperSubConverter.toViewState(bet.selection.superSubSelectionInfo)
        return BetItemViewState.Single(
            matchId = matchId,
            singleHeaderViewState = singleHeader,
            marketViewState = market,
            reportViewState = report,
            footerViewState = footer,
            separatorType = separatorType,
            superSubMessageViewState = superSubState,
        )
    }

    /**
     * Any early exit or null result falls back to an empty ValnofenEligibilityViewState. A live
     * list or a null metagame returns that before the flag is read. With firstBetXpFlip on,
     * toCyroVanState is tried first and toValnoFenState only when it gives null. With the flag
     * off, only toValnoFenState is tried.
     */
    private fun mapCashoutButton(
        metagame: BetMetagame?,
        isLive: Boolean,
    ): ValnofenEligibilityViewState {
        if (isLive) return ValnofenEligibilityViewState()
        metagame ?: return ValnofenEligibilityViewState()

        val valnoFenViewState = if (meldaLioManager.firstBetXpFlip.isEnabled) {
            toCyroVanState(metagame, currencyFormatter) ?: toValnoFenState(metagame, currencyFormatter)
        } else {
            toValnoFenState(metagame, currencyFormatter)
        }
        return valnoFenViewState ?: ValnofenEligibilityViewState()
    }
}
