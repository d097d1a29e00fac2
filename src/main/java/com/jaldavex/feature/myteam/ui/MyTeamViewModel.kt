/*
 * Drives a screen where the user picks up to three players and then one selection to put on the
 * slip. Each resume loads team data through the use case and stores headers, the event and the
 * available selections in fields. Every pick change rewrites playerIds, re-derives
 * marketSelections through myTeamMarketConverter and rebuilds the view state from those fields.
 * Dialogs carry a MyTeamDialogAction that comes back through onAction. A successful load must come
 * before putOnGalsaVex, since that method reads the lateinit event.
 */
package com.jaldavex.feature.myteam.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvedor.model.MarketSelection
import betting.slip.GalsaVexClearer
import betting.slip.GalsaVexSelectionToggler
import betting2.TextResource
import betting2.Visibility
import betting4.Event
import betting4.Selection
import betting4.ofDouble
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.myteam.domain.exception.NoEligibleDataException
import com.jaldavex.feature.myteam.domain.usecase.MyTeamUseCase
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import viewmodel.AssistedViewModelFactory

class MyTeamViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    private val getMyTeamUseCase: MyTeamUseCase,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val openGalsaVexUseCase: GalsaVexClearer,
    private val myTeamPlayerViewStateConverter: MyTeamHeaderViewStateConverter,
    private val myTeamPlayerCompactViewStateConverter: MyTeamPlayerCompactViewStateConverter,
    private val myTeamSelectionViewStateConverter: MyTeamSelectionViewStateConverter,
    private val myTeamMarketConverter: MyTeamEmpty,
) : LifecycleBoundViewModel<MyTeamViewState, MyTeamPopularEffect>(appContext, MyTeamViewState()) {

    companion object {
        /**
         * The key must match the one read into myTeamId; arguments built without it make the !!
         * there throw.
         */
        fun createArgs(id: Long): Map<String, Long> =
            mapOf("myTeamId" to id)
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MyTeamViewModel>

    private val myTeamId: Long = savedStateHandle.get<Long>("myTeamId")!!
    /**
     * Chosen player ids in pick order, never more than three, since toggleSelection only adds
     * below that. The order fixes which bottom-sheet slot each player fills, and the list survives
     * reloads on resume.
     */
    private val playerIds = mutableListOf<Long>()
    private var headers: List<PlayerUi> = emptyList()
    /**
     * Every available selection from the last load; this is the starting point whenever a refresh
     * is forced.
     */
    private var players: List<MarketSelection> = emptyList()
    /**
     * Selections derived for the current picks; a non-forced refresh converts this list again
     * instead of starting over from players.
     */
    private var marketSelections: List<MarketSelection> = emptyList()
    /**
     * Set only by a successful load, so reading it before one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var event: Event

    override fun onResumeHook() {
        super.onResumeHook()
        // Runs on every resume, so the data is fetched again and the kept picks are re-applied to
        // the fresh selections.
        viewModelScope.launch {
            getMyTeamUseCase(myTeamId)
                .onErr { error ->
                    if (error is NoEligibleDataException)
                        // Both error paths show a non-dismissable dialog whose button leads to
                        // popular; only the texts differ between the no-eligible-data case and any
                        // other error.
                        showPopularPrompt()
                    else
                        showPopularPromptOnError()
                }.onOk { myTeamData ->
                    this@MyTeamViewModel.headers =
                        myTeamData.header
                    this@MyTeamViewModel.event = myTeamData.event

                    this@MyTeamViewModel.players =
                        myTeamData.markets.flatMap { market ->
                            market.selections.filter { selection ->
                                selection.isAvailable()
                            }
                        }
                    // The picks are narrowed again from the fresh selections.
                    refreshSelections(force = true)

                    refreshViewState()
                }
        }
    }

    fun onAction(action: MyTeamAction) {
        when (action) {
            is MyTeamAction.OnSelectionValidated ->
                requireSelection(action.selection)

            is MyTeamAction.OnDialogDismiss ->
                handleDialogAction(action.dismissAction)

            is MyTeamAction.OnPlayerClicked ->
                toggleSelection(action.playerId)

            is MyTeamAction.OnRemovePlayerClicked ->
                removeSelection(action.playerId)

            // The help icon shows the user-dismissable info dialog through closeDialog, and that
            // dialog's button dispatches CLOSE.
            MyTeamAction.OnHelpIconClicked ->
                closeDialog()
        }
    }

    private fun hideDialog() =
        updateState { state ->
            state.copy(
                dialogViewState = Visibility.Gone,
            )
        }

    /**
     * Receives the action that setDialogState stored in the dialog, so the button does what the
     * dialog was built with.
     */
    private fun handleDialogAction(action: MyTeamDialogAction) {
        when (action) {
            MyTeamDialogAction.CLOSE -> hideDialog()
            MyTeamDialogAction.GO_TO_POPULAR -> navigateToPopular()
            MyTeamDialogAction.CLEAN_SELECTIONS -> clearAllSelections()
        }
    }

    /**
     * Asks the user to clear the picks in a dialog the user cannot dismiss; its button runs
     * clearAllSelections.
     */
    private fun cleanSelections() {
        setDialogState(
            title = R.string.myTeamDialogCleanSelectionTitle,
            description = R.string.myTeamDialogCleanSelectionDescription,
            action = MyTeamDialogAction.CLEAN_SELECTIONS,
            dismissable = false,
        )
    }

    private fun showPopularPrompt() =
        setDialogState(
            title = R.string.myTeamDialogNoPlayerTitle,
            description = R.string.myTeamDialogNoPlayerDescription,
            action = MyTeamDialogAction.GO_TO_POPULAR,
            dismissable = false,
        )

    private fun showPopularPromptOnError() =
        setDialogState(
            title = R.string.myTeamDialogNoPlayerNoodsTitle,
            description = R.string.myTeamDialogNoPlayerNoodsDescription,
            action = MyTeamDialogAction.GO_TO_POPULAR,
            dismissable = false,
        )

    private fun navigateToPopular() =
        emitEffect(MyTeamPopularEffect.GoToPopular.INSTANCE)

    /**
     * The forced refresh rebuilds marketSelections from the full players list once the picks are
     * gone; the dialog is hidden only after the new state is in place.
     */
    private fun clearAllSelections() {
        playerIds.clear()
        refreshSelections(force = true)
        refreshViewState()
        hideDialog()
    }

    private fun removeSelection(id: Long) {
        // Removal forces a refresh from players, because the current derived list was built for a
        // set that still included this id.
        playerIds.remove(id)
        refreshSelections(force = true)
        refreshViewState()
    }

    private fun setDialogState(
        @StringRes title: Int,
        @StringRes description: Int,
        action: MyTeamDialogAction,
        dismissable: Boolean,
    ) = updateState {
        buildDialogState(
            dismissableByUser = dismissable,
            titleResource = title,
            descriptionResource = description,
            action = action,
            st = it,
        )
    }

    private fun buildDialogState(
        dismissableByUser: Boolean,
        @StringRes titleResource: Int,
        @StringRes descriptionResource: Int,
        action: MyTeamDialogAction,
        st: MyTeamViewState,
    ): MyTeamViewState =
        st.copy(
            dialogViewState = Visibility.Visible(
                MyTeamDialogViewState(
                    dismissableByUser = dismissableByUser,
                    title = TextResource.SingularText(titleResource),
                    description = TextResource.SingularText(descriptionResource),
                    buttonLabel = TextResource.SingularText(R.string.ServerButton),
                    dismissAction = action,
                )
            )
        )

    /**
     * Tapping a chosen player removes it; tapping a new one adds it only while fewer than three
     * are chosen. For example, with picks 5, 8, 9, tapping 7 does nothing and tapping 8 leaves 5,
     * 9.
     */
    private fun toggleSelection(playerId: Long) {
        if (playerId in playerIds) {
            playerIds.remove(playerId)
            refreshSelections(force = true)
            refreshViewState()
            return
        }

        if (playerIds.size < 3) {
            playerIds.add(playerId)
            refreshSelections(force = false)
            refreshViewState()
        }
    }

    /**
     * force picks the source list: players for a fresh derivation, or the current marketSelections
     * for a further conversion. Either way, each item is converted against the current playerIds.
     */
    private fun refreshSelections(force: Boolean) {
        val s = if (force) {
            players
        } else {
            marketSelections
        }

        marketSelections =
            s.map { selection ->
                myTeamMarketConverter.convert(selection, playerIds)
            }
    }

    private fun refreshViewState() =
        updateState { st ->
            buildViewState(st)
        }

    private fun buildViewState(st: MyTeamViewState): MyTeamViewState {
        val tops =
            headers
                .map { header ->
                    myTeamPlayerViewStateConverter.convert(header)
                }

        // Only picked headers are kept, re-sorted into pick order. With playerIds 9, 4 and headers
        // listed 4 then 9, the result is 9 then 4.
        val bottoms: List<MyTeamPlayerViewState> =
            headers
                .filter { item ->
                    item.id in playerIds
                }.map { item ->
                    myTeamPlayerCompactViewStateConverter.convert(item)
                }.sortedBy { player ->
                    playerIds.indexOf(player.id)
                }

        val eligibleSelections =
            if (playerIds.size == 3) {
                myTeamSelectionViewStateConverter.toEligibleSelections(
                    marketSelections,
                )
            } else {
                // Below three picks the null falls through to the default, which gives an empty
                // list with default index 1.
                null
            } ?: MyTeamEligibleSelectionsViewState()

        // Three picks with no eligible selection open the clear-selections dialog through its own
        // state update, alongside the state returned here.
        if (bottoms.size == 3 && eligibleSelections.selections.isEmpty()) {
            cleanSelections()
        }

        // Empty slots are filled with NoneEffect, so the bottom sheet always gets three entries.
        return st.copy(
            players = tops,
            bottomSheetViewState = MyTeamBottomSheetViewState(
                eligibleSelectionsViewState = eligibleSelections,
                selectedPlayer1 = bottoms.getOrNull(0) ?: MyTeamPlayerViewState.NoneEffect,
                selectedPlayer2 = bottoms.getOrNull(1) ?: MyTeamPlayerViewState.NoneEffect,
                selectedPlayer3 = bottoms.getOrNull(2) ?: MyTeamPlayerViewState.NoneEffect,
            )
        )
    }

    /**
     * Shows the help dialog, the only one built as user-dismissable; its button sends CLOSE, which
     * hides it.
     */
    private fun closeDialog(): Unit =
        setDialogState(
            title = R.string.myTeamDialogTitle,
            description = R.string.myTeamDialogDescription,
            action = MyTeamDialogAction.CLOSE,
            dismissable = true,
        )

    private fun requireSelection(selectionId: Long) {
        // first throws NoSuchElementException if no current selection has this id.
        marketSelections
            .first { selection ->
                selection.oddsSelectionId == selectionId
            }
            .also { selection -> putOnGalsaVex(selection) }
    }

    /**
     * The chosen team-goals selection replaces what the slip held, as a bet on the team's match;
     * the slip sheet below the screen then shows it.
     */
    private fun putOnGalsaVex(selection: MarketSelection) {
        // This runs before the toggle, and that order lets the new pick replace the slip's content
        // rather than join it.
        openGalsaVexUseCase()
        // A null market id becomes an empty string, null keys become an empty list, and the
        // selection id is sent as text.
        toggleSelectionUseCase.toggleSelection(
            Selection(
                id = selection.oddsSelectionId.toString(),
                odds = selection.oddsValue.ofDouble(),
                event = event,
                selectionName = selection.oddsSelectionName,
                marketName = selection.jalvedorName,
                marketId = selection.jalvedorMarketId?.toString().orEmpty(),
                keys = selection.keys.orEmpty().map { it.toString() },
            ),
            null,
        )
    }
}
