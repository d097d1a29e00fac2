/*
 * Draws the master-mission screen in Compose from a MasterMissionViewState and turns taps and
 * pulls into MasterMissionAction values. MasterMissionScreenComponent reads the state from the
 * view model and sends every action back to it, while the private composables below only render
 * their slice of state and forward actions upward. The body is a pull-to-refresh list whose rows
 * are picked by card type (header, ongoing child or finished child), with an optional
 * call-to-action bar laid over the bottom edge. That bar's click carries a screen position taken
 * from a helper view, so whoever handles the action knows where on screen it came from.
 */
package com.jaldavex.mission.ui.mastermission

import android.content.Context
import android.view.View
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.graphics.PointF
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.ui.text.AnnotatedString
import coil.compose.AsyncImage
import challenge.ChallengeConditions
import challenge.ChallengeConditionsViewState
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBar
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.toolbar.MainHeaderComponent
import app.text.style.Spacing
import theme.ctaBackground
import theme.screenBackground

/**
 * Stacks the main header above the content, inside padding that keeps both clear of the status and
 * navigation bars; the screen background is applied to the content only, not to the header.
 */
@Composable
private fun MasterMissionScreen(
    uiState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.systemBarsPadding(),
    ) {
        Column(modifier = Modifier.withTestTag("MasterMissionScreen")) {
            MainHeaderComponent()

            MasterMissionScreenContent(
                uiState = uiState,
                onAction = onAction,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.screenBackground),
            )
        }
    }
}

/**
 * Public entry point: uiState is read by delegation from viewModel.collectViewState(), so new
 * state re-runs this composable, and every action raised anywhere below ends up in
 * viewModel.handleAction.
 */
@Composable
fun MasterMissionScreenComponent(
    viewModel: MasterMissionViewModel,
) {
    val uiState by viewModel.collectViewState()

    MasterMissionScreen(
        uiState = uiState,
        onAction = { viewModel.handleAction(it) },
    )
}

@Composable
private fun MasterMissionScreenContent(
    uiState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition when the card list or refresh flag
    // changes.
    val lazyListState = rememberLazyListState()

    Box(modifier = modifier.withTestTag("MasterMissionContent")) {
        RefreshableLazyColumn(
            items = uiState.cardViewStates.mapIndexed { index, card -> index to card },
            listState = lazyListState,
            contentPadding =
                PaddingValues(
                    bottom = if (uiState.showCta) 68.dp else 0.dp,
                ),
            refreshing = uiState.isRefreshing,
            onRefresh = { onAction(MasterMissionAction.Refresh) },
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        ) { state, _ ->
            when (state) {
                is MasterHeaderCardViewState -> MasterMissionHeader(
                    uiState = state,
                    modifier = Modifier.padding(bottom = Spacing.Xxsmall.size),
                )

                is MasterChildCardOngoingViewState -> MasterMissionDefaultChild(
                    uiState = state,
                    onAction = onAction,
                    modifier = Modifier.padding(horizontal = Spacing.Small.size),
                )

                is MasterChildCardFinishedViewState -> MasterMissionFinishedChild(
                    uiState = state,
                    modifier = Modifier.padding(horizontal = Spacing.Small.size),
                )

                // A null item renders nothing and takes no space beyond the list's spacing.
                null -> Unit
            }
        }

        // Drawn after the list so it sits above it in the Box.
        MasterMissionGeneralCta(
            uiState = uiState,
            onAction = onAction,
        )
    }
}

@Composable
private fun MasterMissionHeader(
    uiState: MasterHeaderCardViewState,
    modifier: Modifier = Modifier,
) {
    // The master mission: its image, text, reward, timer and the progress over its children.
    Column(
        modifier = modifier.fillMaxWidth().withTestTag("MasterMissionHeader"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
    ) {
        // The image is drawn only when a URL is present and is marked decorative for
        // accessibility; the same rule holds for both child cards.
        uiState.imageUrl?.let { AsyncImage(model = it, contentDescription = null) }
        // The countdown appears only while the card timer is CardTimer.InProgress and counts
        // towards endLocalTimestamp; any other timer state shows no timer.
        if (uiState.timer is CardTimer.InProgress) {
            TimerComponent(deadline = uiState.endLocalTimestamp, type = TimerType.DEFAULT)
        }
        Text(text = uiState.body)
        Text(text = uiState.reward)
        // Unlike the child cards, the header bar is given only current and maximum progression,
        // with no pending amount or custom specs, and it reacts to nothing when its animation
        // ends.
        ChallengeProgressionBar(
            viewState = ChallengeProgressionBarViewState(
                progression = uiState.progression,
                maximumProgression = uiState.maxProgression,
            ),
            onProgressionFinished = {},
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
        )
    }
}

@Composable
private fun MasterMissionDefaultChild(
    uiState: MasterChildCardOngoingViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An ongoing child: tapping the card opens the mission, the conditions row opens its rules.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag("MasterMissionDefaultChild")
            .clickable(enabled = uiState.clickable) { onAction(MasterMissionAction.CardsTapped(uiState.id)) },
        verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
    ) {
        uiState.imageUrl?.let { AsyncImage(model = it, contentDescription = null) }
        Text(text = uiState.body)
        // The progress bar is left out entirely when showProgress is false, so the card shrinks to
        // image, text and conditions.
        if (uiState.showProgress) {
            ChallengeProgressionBar(
                viewState = ChallengeProgressionBarViewState(
                    progression = uiState.progression,
                    pendingProgression = uiState.pendingProgression,
                    maximumProgression = uiState.maxProgression,
                    isPendingLabelVisible = uiState.isPendingLabelVisible,
                    specs = uiState.progressionSpecs,
                ),
                onProgressionFinished = {},
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Shows the minimum stake, odds and selection count; the row always receives a click
        // handler, but the handler raises DetailsTapped only when showRules is true, so otherwise
        // a tap does nothing.
        ChallengeConditions(
            viewState = ChallengeConditionsViewState(
                minimumStake = uiState.minStake,
                minimumOdds = uiState.minOdds,
                minimumSelection = uiState.minSelectionsCount,
                specs = uiState.conditionsSpecs,
            ),
            onClick = {
                if (uiState.showRules) onAction(MasterMissionAction.DetailsTapped(uiState.id))
            },
        )
    }
}

@Composable
private fun MasterMissionFinishedChild(
    uiState: MasterChildCardFinishedViewState,
    modifier: Modifier = Modifier,
) {
    // Finished children show their image and text and take no taps.
    Column(
        modifier = modifier.fillMaxWidth().withTestTag("MasterMissionFinishedChild"),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
    ) {
        uiState.imageUrl?.let { AsyncImage(model = it, contentDescription = null) }
        Text(text = uiState.body)
    }
}

@Composable
private fun BoxScope.MasterMissionGeneralCta(
    uiState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same 68dp is the CTA height and the list's bottom padding, so change both together.
    val ctaHeight = 68.dp
    // Nothing is drawn when showCta is false, which matches the list dropping its bottom padding
    // in the same case.
    if (uiState.showCta) {
        val generalCtaModifier = modifier
            .fillMaxWidth()
            .height(ctaHeight)
            .background(color = MaterialTheme.colors.ctaBackground)
            .padding(Spacing.Small.size)

        // Aligned to the bottom of the parent Box from MasterMissionScreenContent, so the bar sits
        // at the bottom of the visible area rather than after the last list item.
        Box(
            modifier = generalCtaModifier.align(Alignment.BottomStart),
        ) {
            // Invisible 1dp view whose on-screen position is handed along with the click action
            var generalCtaView: View? = null

            // The view is created once by createView; update stores the live instance so the click
            // handler can measure it when a tap happens.
            AndroidView(
                factory = ::createView,
                modifier = Modifier.fillMaxWidth().height(1.dp),
                update = { generalCtaView = it },
            )

            // The position is read at click time, not at composition; if the helper view has not
            // been stored yet, the click sends no action.
            Button(
                onClick = { generalCtaView?.let { onAction(MasterMissionAction.GeneralCtaClicked(it.centerOnScreen())) } },
                modifier = Modifier.fillMaxWidth().withTestTag("MasterMissionGeneralButton"),
                viewState = ButtonViewState(
                    annotatedText = AnnotatedString(uiState.ctaTitle.text),
                    specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE),
                ),
            )
        }
    }
}

/**
 * The view's centre in screen coordinates: where the claim particles start.
 */
private fun View.centerOnScreen(): PointF {
    // getLocationOnScreen writes the top-left x into index 0 and y into index 1, in pixels.
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Half the width and height is added to reach the centre. For example, a view at (40, 2000)
    // that is 1000 px wide and 3 px high gives (540.0, 2001.5).
    return PointF(location[0] + width / 2f, location[1] + height / 2f)
}

/**
 * A bare View with no content, used only as something the CTA can locate on screen.
 */
private fun createView(context: Context): View = View(context)
