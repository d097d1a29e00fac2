/*
 * Renders the opt-in screen from a view model's state, with no UI state of its own. OptInComponent
 * collects the view state, sends system back to the same action as the toolbar's top-left button,
 * and passes the state and the view model's onAction to OptIn. OptIn places a toolbar and a
 * scrolling list inside a box, with a loader or a bottom button laid over them. Every user event
 * leaves the screen as an OptInAction sent through onAction. Each description point shows a styled
 * title above a plain subtitle.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.zenvaza.ui.optin.OptInAction.OnOptInClick
import com.jaldavex.feature.zenvaza.ui.optin.OptInAction.OnTopLeftButtonClick
import com.jaldavex.feature.zenvaza.ui.optin.OptInAction.OnTopRightButtonClick
import app.dimens.BottomCta
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import designsystem.textStyle14EbCached
import app.text.style.textStyle28Ea
import app.text.style.themeColor136
import app.text.style.themeColor181
import eventdisplay.EventDisplay
import factories.WelritroBox
import compose.text.stringResource
import app.rewardcard.ui.RewardCard
import app.zenvaza.styling.ZenvazaLazyColumn
import app.zenvaza.styling.getWelritroColorStyling
import theme.white
import dralavel.DralaVel

/**
 * Draws whatever state it is given and turns every click into an OptInAction. The column and the
 * overlay are both inside WelritroBox, so the overlay can be aligned against the whole box.
 */
@Composable
private fun OptIn(
    state: OptInViewState,
    onAction: (OptInAction) -> Unit
) {
    WelritroBox(
        viewState = state.boxViewState,
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("OptInScreenComponent"),
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The left and right toolbar clicks send separate actions. The left one matches the
            // action that OptInComponent sends on system back.
            DralaVel(
                viewState = state.toolbarViewState,
                onLeftClick = { onAction(OnTopLeftButtonClick) },
                onRightClick = { onAction(OnTopRightButtonClick) },
            )
            // The bottom padding (80 dp) exists for the overlaid button. The list shows the event,
            // then one item per description point (none if the list is empty), then the regular
            // and super rewards in that order.
            ZenvazaLazyColumn(
                modifier = Modifier
                    .padding(horizontal = Spacing.Small.value),
                contentPadding = PaddingValues(
                    bottom = 80.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
                content = {
                    item {
                        // Medium padding is added inside this item, on top of the small horizontal
                        // padding the list already applies.
                        EventDisplay(
                            state.eventDisplayViewState,
                            Modifier
                                .padding(Spacing.Medium.value)
                                .withTestTag("OptInScreenComponentEventDisplay")
                        )
                    }
                    items(state.descriptionsViewState) { point ->
                        OptInDescriptionPoint(
                            title = stringResource(point.title),
                            subTitle = stringResource(point.subTitle),
                            modifier = Modifier.withTestTag("OptInScreenComponentDescriptionPoint")
                        )
                    }
                    item {
                        // Both reward cards read from amountsViewState. Each card sits in its own
                        // item, so it is spaced from its neighbours by the list's small spacing.
                        RewardCard(
                            state.amountsViewState.regularRewardCardViewState,
                            Modifier.withTestTag("OptInScreenComponentRegularReward")
                        )
                    }
                    item {
                        RewardCard(
                            state.amountsViewState.superRewardCardViewState,
                            Modifier.withTestTag("OptInScreenComponentSuperReward")
                        )
                    }
                },
            )
        }
        // The loader and the bottom button are never shown together, so no OnOptInClick can be sent
        // while loading. The loader is centred in the box, over the list.
        if (state.isLoadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.white
            )
        } else {
            // The click handler reads identifier, hasAnyEligibleBet and isMatchLive from the state
            // of the latest recomposition. The action therefore carries the values shown when the
            // user tapped. challengeId is filled from state.identifier.
            BottomCta(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .withTestTag("OptInScreenComponentButton"),
                state = state.bottomCtaViewState,
                onClick = {
                    onAction(
                        OnOptInClick(
                            challengeId = state.identifier,
                            hasAnyEligibleBet = state.hasAnyEligibleBet,
                            isMatchLive = state.isMatchLive,
                        )
                    )
                }
            )
        }
    }
}

@Composable
fun OptInComponent(viewModel: OptInViewModel) {
    // Delegating with "by" makes each new view state recompose this function and rebuild OptIn
    // with the latest state.
    val uiState by viewModel.viewStatesAsState()

    // Intercepts the system back press for as long as this composable is shown. It sends
    // OnTopLeftButtonClick, so back and the toolbar's left button go through one path, and the
    // view model alone decides what follows.
    BackHandler {
        viewModel.onAction(OnTopLeftButtonClick)
    }
    // viewModel::onAction is passed as a reference, so all clicks inside OptIn reach the view
    // model unchanged.
    OptIn(
        state = uiState,
        onAction = viewModel::onAction
    )
}

/**
 * A centred column with the title above the subtitle. Only the title goes through RichText with
 * colour styling, while the subtitle is drawn as plain Text. Both strings arrive already resolved
 * from resources by the caller.
 */
@Composable
private fun OptInDescriptionPoint(
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RichText(
            state = title.toAnnotatedStringState(),
            style = textStyle28Ea,
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center
        )
        Text(
            text = subTitle,
            color = MaterialTheme.colors.themeColor181,
            style = textStyle14EbCached,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Pairs the raw string with the result of getWelritroColorStyling() to build the state that
 * RichText needs. It is marked composable, so it can only be called during composition, as it is
 * in OptInDescriptionPoint.
 */
@Composable
private fun String.toAnnotatedStringState(): AnnotatedStringState {
    return AnnotatedStringState(
        this,
        getWelritroColorStyling(),
    )
}
