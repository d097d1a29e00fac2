/*
 * Shows a scrolling list of multiple cards followed by combi cards, with an optional eligibility
 * block and a footer pinned below, and turns every user gesture into a MultipleAction.
 * GalsaVexMultipleComponent reads the current view states from two view models and passes them to
 * GalsaVexMultiple. GalsaVexMultiple fills the list through populateLazyColumn and routes footer
 * callbacks through mapFooterAction. Each card sits inside a GalsaVexSwipe, and the two
 * corner-shape functions treat the multiple and combi lists as one sequence to decide which right
 * corners of each card are rounded.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import galsavex.ui.banner.bonusBannerItem
import app.betting.model2.PellaDexMode
import app.betting.model2.SwipeSource
import app.border.BorderOrder
import app.border.drawSegmentedBorder
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.isVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterContent
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.swipe.GalsaVexSwipe
import com.jaldavex.feature.galsavex.ui.swipe.CornerShape
import com.jaldavex.feature.galsavex.ui.swipe.SwipeAction
import com.jaldavex.tactics.separators.Separator
import app.galsavex.mycombi.MyCombiCard
import app.galsavex.mycombi.MyCombiCardAction
import app.galsavex.mycombi.GalsaVexMyCombiCardViewState
import valnofen.ValnofenEligibility
import app.text.style.Radius
import app.text.style.Spacing
import theme.themeColor133
import betting2.Visibility

@Composable
private fun GalsaVexMultiple(
    viewState: GalsaVexMultipleViewState,
    resetSwipe: State<Boolean>,
    lockUi: Boolean,
    onAction: (MultipleAction) -> Unit,
) {
    // The list state is kept here rather than inside the LazyColumn so the effect below can read
    // the scroll position and scroll the list.
    val listState = rememberLazyListState()
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // weight(1f) gives the list all the height left after the eligibility block and the footer
        // take their natural size, so those two stay at the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .withTestTag("GalsaVexMultipleList"),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = Spacing.Small.dp,
                vertical = Spacing.Space400.dp
            )
        ) {
            populateLazyColumn(viewState, resetSwipe, onAction)
        }
        if (viewState.valnofenEligibilityViewState.isVisible) {
            ValnofenEligibility(viewState.valnofenEligibilityViewState)
        }
        GalsaVexFooterContent(
            viewState.footerViewState,
            lockUi,
            { mapFooterAction(onAction, it) },
            Modifier.fillMaxWidth()
        )
    }
    // Keyed on the banner's visible flag, so this runs again only when that flag changes. When the
    // banner becomes visible while the first visible item is index 1, the list scrolls back to
    // index 0, the first slot, where the banner items are emitted ahead of everything else.
    LaunchedEffect(viewState.bonusBannerViewState.visible) {
        if (viewState.bonusBannerViewState.visible &&
            listState.firstVisibleItemIndex == 1
        ) {
            listState.animateScrollToItem(0)
        }
    }
}

/**
 * Items are emitted in a fixed order: banner, no-tax header, multiple cards, then combi cards. The
 * corner-shape and separator rules rely on this order, because combi cards always come last.
 */
private fun LazyListScope.populateLazyColumn(
    viewState: GalsaVexMultipleViewState,
    resetSwipe: State<Boolean>,
    onAction: (MultipleAction) -> Unit,
) {
    bonusBannerItem(
        viewState.bonusBannerViewState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.Small.dp)
    )

    if (viewState.noTaxBonusFrameState.isVisible) {
        // The header has a rounded background on the top corners only, and its border is drawn on
        // every side except the bottom. This leaves it open at the bottom so the side borders of
        // the separators below can continue the frame.
        item("notax") {
            val borderColor = MaterialTheme.colors.themeColor133
            val borderShape = Radius.Large.dp
            // The cast expects a visible state to be a Visibility.Visible whose data is an
            // AnnotatedStringState. Any other type would throw here.
            RichText(
                state = (viewState.noTaxBonusFrameState as Visibility.Visible<*>).data as AnnotatedStringState,
                modifier = Modifier
                    .background(borderColor, RoundedCornerShape(topStart = borderShape, topEnd = borderShape)
                    )
                    .drawSegmentedBorder(
                        2.dp,
                        borderColor,
                        borderShape,
                        BorderOrder.DrawAllExceptBottomBorder
                    )
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        animationMode = MarqueeAnimationMode.Immediately,
                        initialDelayMillis = 0,
                        spacing = MarqueeSpacing(0.dp),
                        velocity = 60.dp
                    ),
                maxLines = 1,
            )
        }
    }

    // The keys are prefixed so a multiple card id and a combi eventId with the same text cannot
    // collide. isLast is true only for the final multiple card when no combi cards follow it.
    itemsIndexed(
        items = viewState.multipleCards,
        key = { index, item -> "multiple-card-${item.id}" },
        contentType = { _, _ -> null }
    ) { index, item ->
        val isLast = index == viewState.multipleCards.lastIndex && viewState.myCombiCards.isEmpty()
        // Both swiping and dragging are switched on only while the no-tax frame is visible. When
        // the swipe reports Idle, the selection is deleted as CLASSIC with SWIPE source
        // USER_SWIPE. Every other SwipeAction is ignored because the when has no other branch.
        GalsaVexSwipe(
            cornerShape = getMultipleCardSwipeType(index, viewState.multipleCards, viewState.myCombiCards),
            resetSwipe = resetSwipe.value,
            // The no-tax frame continues down the cards' sides, and closes under the last one.
            isAvailable = viewState.noTaxBonusFrameState.isVisible,
            acceptDrag = viewState.noTaxBonusFrameState.isVisible,
            containSnackBar = isLast,
            onAction = { swipeAction ->
                when (swipeAction) {
                    is SwipeAction.Idle -> onAction(
                        MultipleAction.DeleteSelection(
                            id = item.id,
                            unselectedSelectionType = PellaDexMode.CLASSIC,
                            unselectedBetActionType = SwipeSource.USER_SWIPE,
                        )
                    )
                }
            },
        ) {
            GalsaVexMultipleCard(
                viewState = item,
                onAction = onAction,
                modifier = Modifier.withTestTag("GalsaVexMultipleCard")
            )
        }
        // A separator follows every multiple card except the very last item of the combined
        // sequence. With 2 multiple cards and 1 combi card, both multiple cards get one. When the
        // frame is visible, the separator draws only left and right borders to keep the frame's
        // sides continuous.
        if (index < viewState.multipleCards.lastIndex || viewState.myCombiCards.isNotEmpty()) {
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(viewState.noTaxBonusFrameState.isVisible) {
                        drawSegmentedBorder(
                            2.dp,
                            MaterialTheme.colors.themeColor133,
                            Radius.Large.dp,
                            BorderOrder.DrawLeftAndRightBorder
                        )
                    }
            )
        }
    }

    // Combi cards are keyed by eventId. The last combi card is always the last card overall, so it
    // alone hosts the snack bar.
    itemsIndexed(
        items = viewState.myCombiCards,
        key = { index, item -> "my-combi-card-${item.eventId}" },
        contentType = { _, _ -> null }
    ) { index, item ->
        val isLast = index == viewState.myCombiCards.lastIndex
        GalsaVexSwipe(
            cornerShape = getMyCombiSwipeType(index, viewState.multipleCards, viewState.myCombiCards),
            resetSwipe = resetSwipe.value,
            isAvailable = viewState.noTaxBonusFrameState.isVisible,
            acceptDrag = viewState.noTaxBonusFrameState.isVisible,
            containSnackBar = isLast,
            onAction = { swipeAction ->
                when (swipeAction) {
                    is SwipeAction.Idle -> onAction(
                        MultipleAction.DeleteMyCombi(
                            eventId = item.eventId,
                            unselectedBetActionType = SwipeSource.USER_SWIPE,
                        )
                    )
                }
            },
        ) {
            // Deletes started from the card's own controls are sent with source USER, not
            // USER_SWIPE. Removing a single selection inside a combi uses mode BET_BUILDER, while
            // the multiple-card swipe above uses CLASSIC.
            MyCombiCard(
                viewState = item,
                onAction = {
                    when (it) {
                        is MyCombiCardAction.DeleteAction -> {
                            onAction(
                                MultipleAction.DeleteMyCombi(
                                    eventId = it.eventId,
                                    unselectedBetActionType = SwipeSource.USER,
                                )
                            )
                        }
                        is MyCombiCardAction.DeleteSelectionAction -> {
                            onAction(
                                MultipleAction.DeleteSelection(
                                    id = it.id,
                                    unselectedSelectionType = PellaDexMode.BET_BUILDER,
                                    unselectedBetActionType = SwipeSource.USER,
                                )
                            )
                        }
                    }
                },
                modifier = Modifier.withTestTag("GalsaVexMyCombi")
            )
        }
        // A separator appears only between combi cards, so the final card has none under it.
        if (index < viewState.myCombiCards.lastIndex) {
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(viewState.noTaxBonusFrameState.isVisible) {
                        drawSegmentedBorder(
                            2.dp,
                            MaterialTheme.colors.themeColor133,
                            Radius.Large.dp,
                            BorderOrder.DrawLeftAndRightBorder
                        )
                    }
            )
        }
    }
}

/**
 * Each footer action is mapped one to one onto a MultipleAction of the same name, carrying its
 * payload. TemplateChange produces no action.
 */
private fun mapFooterAction(onAction: (MultipleAction) -> Unit, it: FooterAction) {
    when (it) {
        FooterAction.AttachCustomKeyboard -> onAction(MultipleAction.AttachCustomKeyboard)
        FooterAction.Bet -> onAction(MultipleAction.Bet)
        is FooterAction.StakeChange ->
            onAction(MultipleAction.StakeChange(it.stakeFieldValue))

        is FooterAction.SwitchChange ->
            onAction(MultipleAction.SwitchChange(it.checked))

        FooterAction.TaxIconClick -> onAction(MultipleAction.TaxIconClick)
        is FooterAction.TemplateChange -> {}
        is FooterAction.InsureBet -> onAction(MultipleAction.InsureBet(it.insure))
        FooterAction.InsuranceDisplayModal ->
            onAction(MultipleAction.InsuranceDisplayModal)

        FooterAction.OnboardingInsuranceBetDismissed ->
            onAction(MultipleAction.OnboardingInsuranceBetDismissed)

        is FooterAction.FocusChange -> onAction(MultipleAction.FocusChange(it.hasFocus))
    }
}

/**
 * viewState comes from the multiple view model, while lockUi comes from the shared GalsaVex view
 * model. Both are read through .value during composition.
 */
@Composable
fun GalsaVexMultipleComponent(
    galsaVexMultipleViewModel: GalsaVexMultipleViewModel,
    galsaVexViewModel: GalsaVexViewModel,
    resetSwipe: State<Boolean>
) {
    GalsaVexMultiple(
        viewState = galsaVexMultipleViewModel.viewStatesAsState().value,
        resetSwipe = resetSwipe,
        lockUi = galsaVexViewModel.viewStatesAsState().value.lockUi,
        onAction = galsaVexMultipleViewModel::onAction,
    )
}

/**
 * Rounding depends on where the card falls in the combined sequence. With 3 multiple cards and no
 * combi cards, index 0 gives TOP_RIGHT_ROUND, 1 gives ALL_STRAIGHT and 2 gives BOTTOM_RIGHT_ROUND.
 * When combi cards follow, the last multiple card stays ALL_STRAIGHT because the sequence
 * continues below it.
 */
fun getMultipleCardSwipeType(
    index: Int,
    multipleCards: List<GalsaVexMultipleCardViewState>,
    myCombiCards: List<GalsaVexMyCombiCardViewState>
): CornerShape {
    // BOTH_RIGHT_ROUND is returned only when this card is the single card of the whole sequence.
    // It must be checked before the index-0 rule, which would otherwise return TOP_RIGHT_ROUND.
    if (index == 0 && myCombiCards.isEmpty() && multipleCards.size == 1) {
        return CornerShape.BOTH_RIGHT_ROUND
    }

    if (index == 0) {
        return CornerShape.TOP_RIGHT_ROUND
    }

    if (index == multipleCards.lastIndex && myCombiCards.isEmpty()) {
        return CornerShape.BOTTOM_RIGHT_ROUND
    }

    return CornerShape.ALL_STRAIGHT
}

fun getMyCombiSwipeType(
    index: Int,
    multipleCards: List<GalsaVexMultipleCardViewState>,
    myCombiCards: List<GalsaVexMyCombiCardViewState>
): CornerShape {
    // With no multiple cards, a single combi card gets both right corners rounded. This is checked
    // before the first-card rule, so a lone combi card gets BOTH_RIGHT_ROUND rather than
    // TOP_RIGHT_ROUND.
    if (myCombiCards.size == 1 && multipleCards.isEmpty() && index == myCombiCards.lastIndex) {
        return CornerShape.BOTH_RIGHT_ROUND
    }

    // A combi card is first in the sequence only when there are no multiple cards. With 0 multiple
    // cards and 3 combi cards, index 0 is TOP_RIGHT_ROUND, 1 is ALL_STRAIGHT and 2 is
    // BOTTOM_RIGHT_ROUND.
    if (index == 0 && multipleCards.isEmpty()) {
        return CornerShape.TOP_RIGHT_ROUND
    }

    // The last combi card always gets the bottom rounding because combi cards end the sequence.
    // With 2 multiple cards and 2 combi cards, combi index 0 is ALL_STRAIGHT and index 1 is
    // BOTTOM_RIGHT_ROUND.
    if (index == myCombiCards.lastIndex) {
        return CornerShape.BOTTOM_RIGHT_ROUND
    }

    return CornerShape.ALL_STRAIGHT
}
