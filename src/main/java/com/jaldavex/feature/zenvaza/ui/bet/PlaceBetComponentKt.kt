/*
 * Renders a bet stake-selection screen from a presenter's view state and sends user interactions
 * back to it as PlaceBetAction values. PlaceBetComponent collects the state and routes the system
 * back gesture. PlaceBetScreen lays out either a confirmation or the stake-picking flow, plus an
 * optional error modal. Two selectors share one PagerState: a swipeable pager of stakes and a row
 * of preset amounts. A preset tap scrolls the pager, and the pager's current page is reported back
 * as the selected index, so the UI never edits state itself.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dimens.BottomCta as PlaceBetButton
import com.jaldavex.compose.clickableIf
import com.jaldavex.compose.extensions.VisibleIf
import com.jaldavex.compose.extensions.clickableIf
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.zenvaza.ui.common.confirmation.Confirmation
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonVariant
import com.jaldavex.tactics.modals.UpButtonViewState
import components.AutoSizeText
import betting2.Visibility
import designsystem.ColorTokensSpacing
import designsystem.RadiusTokens
import designsystem.textStyle14Ba
import designsystem.textStyleAmount
import designsystem.textStyleLabel
import designsystem.textStyleStake
import designsystem.textStyleTitle
import designsystem.themeColor138
import designsystem.themeColor143
import designsystem.themeColor218
import designsystem.themeColorBackground
import factories.WelritroBox
import dralavel.DralaVel as Header
import kotlinx.coroutines.launch
import localization.htmlToAnnotatedString
import localization.localizedString
import resources.R
import com.jaldavex.feature.zenvaza.ui.bet.BetAction as PlaceBetAction
import app.cylerio.showCyleRio as SelectionSummary

@Composable
fun PlaceBetComponent(viewModel: BetPlacementPresenter) {
    // Recomposes the screen whenever the presenter emits a new view state; every change is made by
    // the presenter in response to actions passed through onAction.
    val state by viewModel.viewStatesAsState()
    // System back sends the same action as the header's left button, so both paths reach one
    // handler in the presenter.
    BackHandler {
        dismissPlaceBet(viewModel)
    }
    PlaceBetScreen(state, viewModel::onAction)
}

private fun dismissPlaceBet(viewModel: BetPlacementPresenter) {
    viewModel.onAction(PlaceBetAction.TopLeftButtonClick.INSTANCE)
}

@Composable
private fun PlaceBetScreen(
    state: PlaceBetViewState,
    onAction: (PlaceBetAction) -> Unit,
) {
    // initialPage is only applied when the pager state is first created, so later changes to
    // selectedStakeIndex do not move the pager on their own. pageCount is a lambda, so the count
    // follows the current stakes list.
    val pagerState = rememberPagerState(
        initialPage = state.selectedStakeIndex,
        pageCount = { state.stakes.size },
    )
    // Scope for the scroll animation launched by a preset tap, tied to this composable's lifetime.
    val coroutineScope = rememberCoroutineScope()
    WelritroBox(
        state.welritro,
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("PlaceBetScreenComponent"),
    ) {
        Column(
            modifier = Modifier.navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Header(
                state.header,
                onLeftClick = { onAction(PlaceBetAction.TopLeftButtonClick.INSTANCE) },
                onRightClick = { onAction(PlaceBetAction.TopRightButtonClick.INSTANCE) },
            )

            // A Visible content switches the screen to the confirmation view, with its data cast
            // to ConfirmationViewState; Gone shows the stake-picking flow.
            when (state.content) {
                is Visibility.Visible<*> -> {
                    // Equal weights on both sides split the leftover height, centring the
                    // confirmation vertically below the header.
                    Spacer(modifier = Modifier.weight(1f))
                    Confirmation(state.content.data as ConfirmationViewState)
                    Spacer(modifier = Modifier.weight(1f))
                }

                Visibility.Gone -> {
                    Text(
                        text = localizedString(R.string.place_bet_title, "Choose your stake"),
                        modifier = Modifier
                            .padding(horizontal = ColorTokensSpacing.Small.value)
                            .padding(top = ColorTokensSpacing.Medium.value)
                            .withTestTag("PlaceBetScreenComponentTitle"),
                        color = MaterialTheme.colors.themeColor138,
                        textAlign = TextAlign.Center,
                        style = textStyleTitle(),
                    )

                    SelectionSummary(
                        state.selection,
                        Modifier
                            .padding(horizontal = ColorTokensSpacing.Small.value)
                            .padding(top = ColorTokensSpacing.Medium.value),
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // The pager reports its current page through onStakeSelected, and swiping is
                    // turned off when canPlaceBet is false.
                    PlaceBetStakeSelector(
                        pagerState = pagerState,
                        stakes = state.stakes,
                        enabled = state.canPlaceBet,
                        onStakeSelected = { index ->
                            onAction(PlaceBetAction.ItemSelected(index))
                        },
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // A preset tap reports its index right away and also animates the pager to it.
                    // When the pager's current page then changes, the stake selector's
                    // LaunchedEffect reports the same index a second time.
                    PlaceBetPreselectedStakeSelector(
                        stakes = state.placeBetPreselectedStakeViewStates,
                        enabled = state.canPlaceBet,
                        onStakeClick = { index ->
                            onAction(PlaceBetAction.ItemSelected(index))
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier.withTestTag("PlaceBetScreenComponentPreselectedStakeSelector"),
                    )

                    Text(
                        text = localizedString(R.string.place_bet_possible_winnings, "Possible winnings"),
                        modifier = Modifier
                            .padding(top = ColorTokensSpacing.Xxxlarge.value)
                            .withTestTag("PlaceBetScreenComponentPotentialWinnings"),
                        color = MaterialTheme.colors.themeColor138,
                        style = textStyleLabel(),
                    )
                    // The fixed 52dp height keeps the button below from shifting while
                    // AutoSizeText fits amounts of different lengths.
                    Box(
                        modifier = Modifier.height(52.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AutoSizeText(
                            text = state.possibleWinnings,
                            modifier = Modifier.withTestTag("PlaceBetScreenComponentPotentialWinningsAmount"),
                            style = textStyleAmount(),
                            color = MaterialTheme.colors.themeColor138,
                        )
                    }

                    // Adds Medium spacing above the button only when the state asks for it.
                    VisibleIf(state.showBottomSpace) {
                        Spacer(modifier = Modifier.height(ColorTokensSpacing.Medium.value))
                    }

                    PlaceBetButton(
                        state = state.button,
                        modifier = Modifier
                            .padding(top = ColorTokensSpacing.Xxxlarge.value)
                            .withTestTag("PlaceBetScreenComponentButton"),
                        onClick = { onAction(PlaceBetAction.BottomButtonClick.INSTANCE) },
                    )
                }
            }
        }

        // The modal is composed after the column inside WelritroBox whenever the state carries an
        // error, and leaves the tree once error becomes null.
        state.error?.let { error ->
            BasicModal(
                localizedString(error.title, "error_title"),
                htmlToAnnotatedString(localizedString(error.content, "error_content")),
                {},
                UpButtonViewState(
                    error.buttonStyle,
                    ButtonViewState(
                        localizedString(error.positiveButtonText, "positive_button_text"),
                        onClick = { error.onPositiveClick() },
                    ),
                ),
                if (error.negativeButtonText != null) {
                    // The secondary button is built only when negativeButtonText is non-null. Its
                    // handler is nullable, so a tap does nothing when onNegativeClick is absent.
                    DownButtonViewState(
                        ModalButtonVariant.SECONDARY,
                        ButtonViewState(
                            localizedString(error.negativeButtonText, "negative_button_text"),
                            onClick = { error.onNegativeClick?.invoke() },
                        ),
                    )
                } else {
                    null
                },
                false,
            )
        }
    }
}

/**
 * Horizontal pager showing one fixed-width stake per page, with neighbouring stakes visible at the
 * sides.
 */
@Composable
private fun PlaceBetStakeSelector(
    pagerState: PagerState,
    stakes: List<PlaceBetStakeViewState>,
    enabled: Boolean,
    onStakeSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Worked example: on a 360dp wide screen with 200dp items, contentPadding is (360 - 200) / 2 =
    // 80dp on each side.
    val itemWidth = 200.dp
    val itemSpacing = ColorTokensSpacing.Xlarge.value
    val stakeSelectorHeight = 164.dp
    // Side padding that keeps the current page centered on screen
    val contentPadding = (screenWidth - itemWidth) / 2
    val coroutineScope = rememberCoroutineScope()
    // Keyed on currentPage, so it runs once on first composition with the initial page. It runs
    // again each time the page changes, whether from a swipe, a tap on a stake or a preset's
    // animated scroll.
    LaunchedEffect(pagerState.currentPage) {
        onStakeSelected(pagerState.currentPage)
    }

    // beyondViewportPageCount composes three extra pages on each side of the visible ones, so
    // nearby stakes are already laid out before they scroll in.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .height(stakeSelectorHeight)
            .withTestTag("PlaceBetScreenComponentStakeSelectorContainer"),
        contentPadding = PaddingValues(horizontal = contentPadding),
        pageSize = PageSize.Fixed(itemWidth),
        beyondViewportPageCount = 3,
        pageSpacing = itemSpacing,
        userScrollEnabled = enabled,
    ) { page ->
        val stake = stakes.getOrNull(page) ?: return@HorizontalPager
        // The getOrNull guard above renders an empty page instead of throwing when page is past
        // the end of stakes.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Remembered per page, so each stake keeps its own interaction source across
            // recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            AutoSizeText(
                text = stake.amount,
                modifier = Modifier
                    .clickableIf(interactionSource, enabled) {
                        // Tapping a neighbouring stake scrolls it to the centre. The selection
                        // itself is reported by the LaunchedEffect once currentPage changes.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(page)
                        }
                    }
                    .withTestTag("PlaceBetScreenComponentStakeSelectorSelected"),
                style = textStyleStake(),
                color = stake.getAmountColor(),
            )
        }
    }
}

/**
 * Row of preset amounts. Each item carries correspondingStakeIndex, the pager index it maps to,
 * rather than its own position in this row.
 */
@Composable
private fun PlaceBetPreselectedStakeSelector(
    stakes: List<PlaceBetPreselectedStakeViewState>,
    enabled: Boolean,
    onStakeClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(RadiusTokens.Intermediate.value))
            .background(MaterialTheme.colors.themeColorBackground)
            .padding(ColorTokensSpacing.Xxsmall.value),
        horizontalArrangement = Arrangement.spacedBy(
            ColorTokensSpacing.Xsmall.value,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // enabled is passed to clickableIf, the same flag that turns off swiping in the pager. The
        // background modifier comes before clickableIf and padding, so the highlight covers the
        // padded text and the click shares its clip.
        stakes.forEach { stake ->
            AutoSizeText(
                text = stake.amount,
                modifier = Modifier
                    .preselectedStakeBackground(stake.isSelected)
                    .clickableIf(enabled) { onStakeClick(stake.correspondingStakeIndex) }
                    .padding(
                        horizontal = ColorTokensSpacing.Small.value,
                        vertical = ColorTokensSpacing.Xxsmall.value,
                    )
                    .withTestTag("PlaceBetScreenComponentPreselectedStakeSelectorAmount"),
                style = textStyle14Ba(),
                color = stake.getTextColor(),
            )
        }
    }
}

/**
 * Selected presets use themeColor138 for text; all others use themeColor143.
 */
@Composable
private fun PlaceBetPreselectedStakeViewState.getTextColor(): Color =
    if (isSelected) {
        MaterialTheme.colors.themeColor138
    } else {
        MaterialTheme.colors.themeColor143
    }

/**
 * Unselected pager stakes are dimmed more than unselected presets, because themeColor143 is drawn
 * here at 40% alpha.
 */
@Composable
private fun PlaceBetStakeViewState.getAmountColor(): Color =
    if (isSelected) {
        MaterialTheme.colors.themeColor138
    } else {
        MaterialTheme.colors.themeColor143.copy(alpha = 0.4f)
    }

/**
 * Both branches clip to the Medium radius shape, so later modifiers such as the click indication
 * draw inside it. Only a selected preset adds a 1dp white border at 40% alpha and the
 * themeColor218 fill.
 */
@Composable
private fun Modifier.preselectedStakeBackground(isSelected: Boolean): Modifier {
    val shape = RoundedCornerShape(RadiusTokens.Medium.value)
    return if (isSelected) {
        this.border(1.dp, Color.White.copy(alpha = 0.4f), shape)
            .clip(shape)
            .background(MaterialTheme.colors.themeColor218)
    } else {
        this.clip(shape)
    }
}
