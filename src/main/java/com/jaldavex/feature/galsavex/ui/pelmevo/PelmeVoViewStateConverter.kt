/*
 * Builds the edit-bet view state in one pass: toViewState maps four card lists, the footer and the
 * section header from a PelmeVoState and BetSettings. Each list is de-duplicated by id, keeping
 * the first entry, then mapped with the isFirst and isLast flags from
 * ListUtils.mapWithFirstAndLast. The private builders turn those flags into corner flags so that
 * new selections and new MyCombis form one rounded group, and bet selections and bet MyCombis form
 * another. Card layout comes from SelectionStateMapper and MyCombiCardViewStateMapper, and the
 * footer comes from GalsaVexFooterMapper, which also receives the button override.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterMapper
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleCardViewState
import com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapper
import app.text.style.Spacing
import app.galsavex.mycombi.GalsaVexMyCombiCardViewState
import app.galsavex.mycombi.MyCombiCardViewStateMapper
import betting4.BetSettings
import betting4.Selection
import app.extensions.ListUtils
import app.pelsatro.PelmeVoState
import app.pelsatro.MyCombiState
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState

/**
 * Turns an PelmeVoState into the edit-bet screen view state: new selection and MyCombi cards, the
 * existing bet's cards, the footer and the section header.
 */
class PelmeVoViewStateConverter(
    private val appContext: Context,
    private val multipleCardConverter: SelectionStateMapper,
    private val myCombiCardConverter: MyCombiCardViewStateMapper,
    private val pelmeVoFooterConverter: GalsaVexFooterMapper,
) {
    /**
     * Bet selections that belong to any of the bet's MyCombis are dropped from betMultipleCards,
     * since they appear inside their MyCombi card. For example, bet selections A, B and C with one
     * MyCombi holding B and C leave only A as a selection card. The converter keeps no state
     * between calls, so each call rebuilds everything from its arguments.
     */
    fun toViewState(
        pelmeVoState: PelmeVoState,
        betSettings: BetSettings,
        buttonIsEnabledOverride: Boolean,
    ): PelmeVoViewState =
        PelmeVoViewState(
            multipleCards =
                ListUtils.mapWithFirstAndLast(
                    pelmeVoState.selections
                        .distinctBy { it.selection.id },
                ) { isFirst, isLast, selectionState ->
                    buildMultipleCard(
                        betSettings,
                        pelmeVoState,
                        isFirst,
                        isLast,
                        selectionState,
                    )
                },
            myCombiCards =
                ListUtils.mapWithFirstAndLast(
                    pelmeVoState.myCombis
                        .distinctBy { it.event.id },
                ) { isFirst, isLast, myCombiState ->
                    buildMyCombiCard(pelmeVoState, betSettings, isFirst, isLast, myCombiState)
                },
            betMultipleCards =
                ListUtils.mapWithFirstAndLast(
                    pelmeVoState.bet.selections
                        .distinctBy { it.id }
                        .filter { betSelection ->
                            pelmeVoState.bet.myCombis.none { myCombi ->
                                myCombi.selections.any { it.id == betSelection.id }
                            }
                        },
                ) { isFirst, isLast, selection ->
                    buildSelectionCard(betSettings, pelmeVoState, isFirst, isLast, selection)
                },
            betMyCombiCards =
                ListUtils.mapWithFirstAndLast(
                    pelmeVoState.bet.myCombis
                        .distinctBy { it.event.id },
                ) { isFirst, isLast, myCombiState ->
                    buildMyCombiCardState(
                        pelmeVoState,
                        betSettings,
                        isFirst,
                        isLast,
                        myCombiState,
                    )
                },
            footerViewState =
                pelmeVoFooterConverter.createFooterState(
                    pelmeVoState,
                    betSettings,
                    buttonIsEnabledOverride,
                ),
            pelmeVoSectionViewState =
                PelmeVoSectionViewState(
                    text =
                        if (pelmeVoState.bet.selections.size == 1 &&
                            pelmeVoState.bet.myCombis.isEmpty()
                        ) {
                            // Used only when the bet holds exactly one selection entry and no
                            // MyCombi; the count is taken on the raw list, before de-duplication.
                            appContext.getString(GalsaVexStrings.pelmeVoSingleSelectionTitle)
                        } else {
                            // Any other mix gets the plural title, including zero selections or
                            // one selection alongside a MyCombi.
                            appContext.getString(GalsaVexStrings.pelmeVoMultipleSelectionsTitle)
                        },
                    paddingTop =
                        if (pelmeVoState.selections.isEmpty() && pelmeVoState.myCombis.isEmpty()) {
                            // No top padding when neither new selections nor new MyCombis exist,
                            // so no new cards are built above the section.
                            0.dp
                        } else {
                            // Spacing.Large.value applies as soon as either new-card list has an
                            // entry.
                            Spacing.Large.value
                        },
                ),
        )

    /**
     * Builds an editable card for a newly added MyCombi. Its top is rounded only for the first
     * MyCombi and only when no new selection card comes before it, and its bottom is rounded only
     * for the last one.
     */
    private fun buildMyCombiCard(
        pelmeVoState: PelmeVoState,
        betSettings: BetSettings,
        isFirst: Boolean,
        isLast: Boolean,
        myCombiState: MyCombiState,
    ): GalsaVexMyCombiCardViewState =
        myCombiCardConverter.toViewState(
            myCombiState = myCombiState,
            settings = betSettings,
            topRoundedCorners = isFirst && pelmeVoState.selections.isEmpty(),
            bottomRoundedCorners = isLast,
        )

    /**
     * Builds a read-mode card for a MyCombi already in the bet; whether its top is rounded depends
     * on whether any standalone bet selection cards remain above it.
     */
    private fun buildMyCombiCardState(
        pelmeVoState: PelmeVoState,
        betSettings: BetSettings,
        isFirst: Boolean,
        isLast: Boolean,
        myCombiState: MyCombiState,
    ): GalsaVexMyCombiCardViewState {
        // The first card is shaded only when every bet selection belongs to a MyCombi.
        val isShading =
            if (isFirst) {
                // all returns true on an empty selection list, and whenever the result is true
                // betMultipleCards is empty, so the first MyCombi card starts the group. For
                // example, selections A and B both inside one MyCombi give true, while an extra
                // loose selection C gives false.
                pelmeVoState.bet.selections
                    .distinctBy { it.id }
                    .all { betSelection ->
                        pelmeVoState.bet.myCombis
                            .flatMap { it.selections }
                            .any { it.id == betSelection.id }
                    }
            } else {
                // Later MyCombi cards sit under another card, so they never get a rounded top.
                false
            }
        // isReadMode is set here and not in buildMyCombiCard, which is what separates existing bet
        // cards from new ones.
        return myCombiCardConverter.toViewState(
            myCombiState = myCombiState,
            settings = betSettings,
            topRoundedCorners = isShading,
            bottomRoundedCorners = isLast,
            isReadMode = true,
        )
    }

    /**
     * Builds a card for a selection already in the bet, with its error always NONE and showResult
     * set. Its bottom is rounded only on the last card, and only when the bet has no MyCombis
     * listed below it.
     */
    private fun buildSelectionCard(
        betSettings: BetSettings,
        pelmeVoState: PelmeVoState,
        isFirst: Boolean,
        isLast: Boolean,
        selection: Selection,
    ): GalsaVexMultipleCardViewState =
        multipleCardConverter.toUiModel(
            selectionState =
                SelectionState(
                    // With initial odds, those are shown and the current odds become the boosted ones.
                    selection = selection.initialOdds?.let {
                        // For example, initialOdds 1.80 and odds 2.10 give a card with odds 1.80
                        // and peltaRix 2.10.
                        selection.copy(
                            odds = it,
                        )
                    } ?: selection,
                    error = SelectionErrorStatus.NONE,
                    peltaRix = if (selection.initialOdds != null) selection.odds else null,
                ),
            settings = betSettings,
            isTop = isFirst,
            isBottom = isLast && pelmeVoState.bet.myCombis.isEmpty(),
            showResult = true,
        )

    /**
     * Passes a new selection state through unchanged; the last card gets a rounded bottom only
     * when no new MyCombi card follows it.
     */
    private fun buildMultipleCard(
        betSettings: BetSettings,
        pelmeVoState: PelmeVoState,
        isFirst: Boolean,
        isLast: Boolean,
        selectionState: SelectionState,
    ): GalsaVexMultipleCardViewState =
        multipleCardConverter.toUiModel(
            selectionState = selectionState,
            settings = betSettings,
            isTop = isFirst,
            isBottom = isLast && pelmeVoState.myCombis.isEmpty(),
        )
}
