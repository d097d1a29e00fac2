/*
 * Renders the single-bet screen: a lazy list with a bonus banner item, then one swipeable card per
 * entry, each optionally followed by an animated suggested-bets panel, with an eligibility block
 * and a footer below the list. The public composable reads the current state of both view models
 * and sends every action to the single view model's onAction. A swipe on a card sends a Delete for
 * that card. A Bet from a card also scrolls the list back to that card after a short delay. Footer
 * actions are either turned into JalveDorAction values or dropped, and focus is cleared each time
 * the open flag becomes true.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import galsavex.ui.banner.bonusBannerItem
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewState
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterContent
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.swipe.GalsaVexSwipe
import com.jaldavex.feature.galsavex.ui.swipe.SwipeAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valnofen.ValnofenEligibility
import app.text.style.Radius
import app.text.style.Spacing
import theme.cardBorder
import app.betting.model2.SwipeSource

@Composable
private fun GalsaVexSingle(
    viewState: GalsaVexSingleViewState,
    resetSwipe: State<Boolean>,
    galsaVexViewState: GalsaVexViewState,
    onAction: (JalveDorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This list state is shared by the LazyColumn and the delayed scroll coroutine, so the scroll
    // acts on the list shown here.
    val listState = rememberLazyListState()
    // Scroll jobs launched in this scope are cancelled when this composable leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // weight(1f) gives the list the height left over by the eligibility block and footer,
        // which keeps the footer below it.
        LazyColumn(
            modifier = Modifier.weight(1f).withTestTag("GalsaVexSingleList"),
            state = listState,
            contentPadding = PaddingValues(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
        ) {
            // The banner is emitted before the cards, so a card's list position can differ from
            // its index in cards; the scroll on Bet corrects for this.
            bonusBannerItem(viewState.bonusBannerViewState, modifier = Modifier.fillMaxWidth())
            // Keys are "single-" plus the card id, so ids must be unique within cards, because
            // LazyColumn rejects duplicate keys. Stable keys keep each card's swipe state with
            // that card when other cards are removed.
            itemsIndexed(
                items = viewState.cards,
                key = { _, item -> "single-${item.id}" },
            ) { index, galsaVexSingleCardViewState ->
                GalsaVexSwipe(
                    modifier = Modifier.zIndex(1f),
                    resetSwipe = resetSwipe.value,
                    onAction = { action ->
                        when (action) {
                            is SwipeAction.Idle -> {
                                // Idle is the only swipe action handled. It deletes the card by
                                // its id and marks the removal as a user swipe.
                                onAction(
                                    JalveDorAction.Delete(
                                        id = galsaVexSingleCardViewState.id,
                                        unselectedBetActionType = SwipeSource.USER_SWIPE,
                                    ),
                                )
                            }
                        }
                    },
                    content = {
                        GalsaVexSingleCard(
                            viewState = galsaVexSingleCardViewState,
                            isDisplayed = viewState.galsaVexOpen,
                            onAction = { action ->
                                if (action is JalveDorAction.Bet) {
                                    // The scroll runs 300 ms later, after onAction(action) below
                                    // has already passed the Bet upward.
                                    coroutineScope.launch {
                                        // Wait briefly before scrolling to the card
                                        delay(300)
                                        // This counts the items that come before the cards.
                                        // Example: 6 items in total and 5 cards gives 1 leading
                                        // item, so the card at index 2 scrolls to item 3. The
                                        // suggested-bets panel sits inside the same item as its
                                        // card, so it adds nothing to the count. coerceAtLeast(0)
                                        // stops a negative offset when the layout reports fewer
                                        // items than the current card list.
                                        val leadingItems = listState.layoutInfo.totalItemsCount - viewState.cards.size
                                        listState.scrollToItem(index + leadingItems.coerceAtLeast(0))
                                    }
                                }
                                onAction(action)
                            },
                            modifier = Modifier
                                .border(
                                    1.dp,
                                    MaterialTheme.colors.cardBorder,
                                    RoundedCornerShape(Radius.Large.dp),
                                )
                                .withTestTag("GalsaVexSingleCard"),
                        )
                    },
                )
                // The panel shows only when the card asks for suggested bets and the slip is open.
                // It slides down from its own height above after a 500 ms delay, and on exit it
                // slides back up at once.
                AnimatedVisibility(
                    visible = galsaVexSingleCardViewState.displaySuggestedBets &&
                        viewState.galsaVexOpen,
                    enter = slideInVertically(
                        animationSpec = tween(durationMillis = 500, delayMillis = 500, easing = FastOutSlowInEasing),
                        initialOffsetY = { -it },
                    ),
                    exit = slideOutVertically(
                        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                        targetOffsetY = { -it },
                    ),
                ) {
                    // The panel's clicks go straight upward: the chosen bet is wrapped in
                    // AcceptSuggestedBet, and close sends HideSuggestedBets.
                    SingleCardSuggestedBets(
                        viewState = galsaVexSingleCardViewState,
                        onSuggestedBetClick = {
                            onAction(JalveDorAction.AcceptSuggestedBet(it))
                        },
                        onCloseClick = {
                            onAction(JalveDorAction.HideSuggestedBets)
                        },
                    )
                }
            }
        }

        val focusManager = LocalFocusManager.current
        // The effect restarts on every change of the open flag, but it clears focus only when the
        // flag changes to true.
        LaunchedEffect(viewState.galsaVexOpen) {
            if (viewState.galsaVexOpen) {
                focusManager.clearFocus()
            }
        }

        // The eligibility block sits between the list and the footer and is composed only while it
        // is visible.
        if (viewState.valnofenEligibilityViewState.isVisible) {
            ValnofenEligibility(viewState.valnofenEligibilityViewState)
        }

        // The footer follows the slip's focus reset. Stake, keyboard, template, insurance and
        // focus actions from the footer are ignored in single mode.
        GalsaVexFooterContent(
            viewState = viewState.footerViewState,
            clearFocus = galsaVexViewState.clearFocus,
            onAction = {
                when (it) {
                    FooterAction.Bet -> {
                        // A Bet from the footer sends the same action as a card's Bet, but it does
                        // not trigger the scroll.
                        onAction(JalveDorAction.Bet)
                    }
                    is FooterAction.StakeChange -> Unit
                    is FooterAction.SwitchChange -> {
                        // The switch's new checked value is passed through unchanged.
                        onAction(JalveDorAction.SwitchChange(it.checked))
                    }
                    FooterAction.TaxIconClick -> {
                        onAction(JalveDorAction.TaxIconClick)
                    }
                    FooterAction.AttachCustomKeyboard,
                    is FooterAction.TemplateChange,
                    is FooterAction.InsureBet,
                    FooterAction.OnboardingInsuranceBetDismissed,
                    FooterAction.InsuranceDisplayModal,
                    is FooterAction.FocusChange,
                    -> Unit
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * This is the public entry point. It reads both view states on each recomposition; the wider slip
 * state supplies only the footer's clearFocus flag.
 */
@Composable
fun GalsaVexSingleComponent(
    viewModel: GalsaVexSingleViewModel,
    galsaVexViewModel: GalsaVexViewModel,
    resetSwipe: State<Boolean>,
) {
    val galsaVexViewState = galsaVexViewModel.viewStatesAsState().value
    val viewState = viewModel.viewStatesAsState().value
    // resetSwipe is passed as a State rather than a value, so it is read only inside each card's
    // swipe.
    GalsaVexSingle(
        viewState = viewState,
        resetSwipe = resetSwipe,
        galsaVexViewState = galsaVexViewState,
        onAction = viewModel::onAction,
    )
}
