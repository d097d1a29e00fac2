/*
 * Shows an editable list of bet cards above a footer, with read-only copies of other cards below a
 * section label, and turns user deletions into PelmeVoAction calls on the view model.
 * PelmeVoComponent reads the current view state and hands it, with the shared resetSwipe flag, to
 * PelmeVo. PelmeVo pins the footer under a LazyColumn that populateLazyColumn fills. Multiple
 * cards come first, then MyCombi cards, both inside swipe containers; the section text follows,
 * then faded bet copies of both kinds that ignore input.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.galsavex.mycombi.MyCombiCard
import app.galsavex.mycombi.MyCombiCardAction
import app.betting.model2.PellaDexMode
import app.betting.model2.SwipeSource
import app.text.style.Spacing
import theme.TextStyle12BB
import theme.disabledTextColor
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterContent
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleCard
import com.jaldavex.feature.galsavex.ui.multiple.MultipleAction
import com.jaldavex.feature.galsavex.ui.multiple.getMultipleCardSwipeType
import com.jaldavex.feature.galsavex.ui.multiple.getMyCombiSwipeType
import com.jaldavex.feature.galsavex.ui.swipe.GalsaVexSwipe
import com.jaldavex.feature.galsavex.ui.swipe.SwipeAction
import com.jaldavex.tactics.separators.Separator

@Composable
private fun PelmeVo(
    viewState: PelmeVoViewState,
    resetSwipe: State<Boolean>,
    onAction: (PelmeVoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The LazyColumn gets weight(1f), so it takes whatever height the footer leaves and scrolls,
    // while the footer stays at the bottom.
    Column(modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(Spacing.Small.size, Spacing.Medium.size)
        ) {
            // The LazyListScope is passed in explicitly as `this`, and populateLazyColumn adds
            // every item through it.
            populateLazyColumn(viewState, resetSwipe, onAction, this)
        }
        // Only Bet and TaxIconClick reach onAction, as Cancel and Dismiss. Every other footer
        // action is dropped here.
        GalsaVexFooterContent(
            viewState = viewState.footerViewState,
            clearFocus = false,
            onAction = { if (it == FooterAction.Bet) onAction(PelmeVoAction.Cancel) else if (it == FooterAction.TaxIconClick) onAction(PelmeVoAction.Dismiss) },
            modifier = Modifier.fillMaxWidth(),
            showFooterBottomDivider = false
        )
    }
}

/**
 * Items are added in a fixed order: editable multiples, editable MyCombis, section text, bet
 * multiples, bet MyCombis. Each group's key has its own prefix, so equal ids in different lists do
 * not collide. A repeated id within one list would still give duplicate keys, which LazyColumn
 * rejects.
 */
private fun populateLazyColumn(
    viewState: PelmeVoViewState,
    resetSwipe: State<Boolean>,
    onAction: (PelmeVoAction) -> Unit,
    scope: LazyListScope
) {
    // A swipe that reaches Idle deletes the card by its own id with source USER_SWIPE. Other
    // SwipeAction kinds fall through the when and do nothing. The corner shape depends on the
    // index and on both editable lists.
    scope.itemsIndexed(
        viewState.multipleCards,
        key = { _, item -> "pelmevo-multiple-card-${item.id}" }
    ) { index, card ->
        GalsaVexSwipe(
            cornerShape = getMultipleCardSwipeType(
                index,
                viewState.multipleCards,
                viewState.myCombiCards
            ),
            resetSwipe = resetSwipe.value,
            onAction = { swipeAction ->
                when (swipeAction) {
                    is SwipeAction.Idle -> onAction(
                        PelmeVoAction.DeleteSelection(
                            id = card.id,
                            unselectedSelectionType = PellaDexMode.CLASSIC,
                            unselectedBetActionType = SwipeSource.USER_SWIPE
                        )
                    )
                }
            }
        ) {
            // A delete tapped inside the card uses the id carried by the action and source USER.
            // The source is what separates this path from the swipe path above.
            GalsaVexMultipleCard(card, { action: MultipleAction ->
                if (action is MultipleAction.DeleteSelection) {
                    onAction(
                        PelmeVoAction.DeleteSelection(
                            id = action.id,
                            unselectedSelectionType = PellaDexMode.CLASSIC,
                            unselectedBetActionType = SwipeSource.USER
                        )
                    )
                }
            })
        }
        // With two multiple cards and no MyCombis, only index 0 gets a separator. If MyCombis
        // exist, index 1 gets one too, to divide the two groups.
        if (index < viewState.multipleCards.lastIndex || viewState.myCombiCards.isNotEmpty()) {
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
    // MyCombi cards are keyed by eventId rather than id, matching what their delete actions carry.
    scope.itemsIndexed(
        viewState.myCombiCards,
        key = { _, item -> "pelmevo-my-combi-card-${item.eventId}" }
    ) { index, card ->
        GalsaVexSwipe(
            cornerShape = getMyCombiSwipeType(
                index,
                viewState.multipleCards,
                viewState.myCombiCards
            ),
            resetSwipe = resetSwipe.value,
            onAction = { swipeAction ->
                when (swipeAction) {
                    is SwipeAction.Idle -> onAction(
                        PelmeVoAction.DeleteMyCombi(
                            eventId = card.eventId,
                            unselectedBetActionType = SwipeSource.USER_SWIPE
                        )
                    )
                }
            }
        ) {
            // Removing the whole combi maps to DeleteMyCombi. Removing one of its selections maps
            // to DeleteSelection with mode BET_BUILDER, where multiple cards use CLASSIC.
            MyCombiCard(card, { action: MyCombiCardAction ->
                when (action) {
                    is MyCombiCardAction.DeleteAction -> onAction(
                        PelmeVoAction.DeleteMyCombi(
                            eventId = action.eventId,
                            unselectedBetActionType = SwipeSource.USER
                        )
                    )

                    is MyCombiCardAction.DeleteSelectionAction -> onAction(
                        PelmeVoAction.DeleteSelection(
                            id = action.id,
                            unselectedSelectionType = PellaDexMode.BET_BUILDER,
                            unselectedBetActionType = SwipeSource.USER
                        )
                    )
                }
            })
        }
        // The last MyCombi gets no separator because the section text follows directly.
        if (index < viewState.myCombiCards.lastIndex) {
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
    // The single text item has no key. Its top padding comes from the view state, and its bottom
    // padding is fixed at Spacing.Small.
    scope.item {
        Text(
            modifier = Modifier.padding(
                top = viewState.pelmeVoSectionViewState.paddingTop,
                bottom = Spacing.Small.size
            ),
            text = viewState.pelmeVoSectionViewState.text,
            color = MaterialTheme.colors.disabledTextColor,
            style = TextStyle12BB
        )
    }
    // Bet cards have no swipe wrapper, an empty action lambda and 0.4 alpha, so they can be seen
    // but not edited.
    scope.itemsIndexed(
        viewState.betMultipleCards,
        key = { _, item -> "bet-pelmevo-multiple-card-${item.id}" }
    ) { index, card ->
        GalsaVexMultipleCard(card, {}, Modifier.alpha(0.4f))
        // The separator rule matches the editable group, and the separators are faded to match the
        // cards.
        if (index < viewState.betMultipleCards.lastIndex || viewState.betMyCombiCards.isNotEmpty()) {
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.4f)
            )
        }
    }
    scope.itemsIndexed(
        viewState.betMyCombiCards,
        key = { _, item -> "bet-pelmevo-my-combi-card-${item.eventId}" }
    ) { index, card ->
        MyCombiCard(card, {}, Modifier.alpha(0.4f))
        if (index < viewState.betMyCombiCards.lastIndex) {
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.4f)
            )
        }
    }
}

/**
 * The view model's onAction is passed as a bound reference. resetSwipe reaches every swipe
 * container as its current value, read inside each item.
 */
@Composable
fun PelmeVoComponent(viewModel: PelmeVoViewModel, resetSwipe: State<Boolean>) {
    val viewState = viewStatesAsState(viewModel).value
    PelmeVo(viewState, resetSwipe, viewModel::onAction)
}
