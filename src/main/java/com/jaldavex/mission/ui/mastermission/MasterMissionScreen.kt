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
import challengecard.ChallengeCard
import challengecard.ChallengeCardViewState
import challengecard.ChallengeIcon
import challenge.mission.ChallengeStatus
import challengeprogress.ChallengeProgressViewState
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.ActionButton
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.core.challenge.ui.progressbar.ProgressBarHeaderViewState
import com.jaldavex.mission.ui.widget.RetryBanner
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonIcon
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.toolbar.AppToolbar
import progression.XpProgression
import app.text.style.Spacing
import theme.ctaBackground
import theme.screenBackground
import viewanchor.toViewAnchor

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
            AppToolbar()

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

@Composable
fun MasterMissionScreenComponent(
    viewModel: MasterMissionViewModel,
) {
    val uiState by viewModel.collectViewState()

    MasterMissionScreen(
        uiState = uiState,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun MasterMissionScreenContent(
    uiState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val lazyListState = rememberLazyListState()

    Box(modifier = modifier.withTestTag("MasterMissionContent")) {
        RefreshableLazyColumn(
            items = uiState.children,
            state = lazyListState,
            contentPadding =
                PaddingValues(
                    bottom = if (uiState.showGeneralCta) 68.dp else 0.dp,
                ),
            isRefreshing = uiState.isRefreshing,
            loadingItemCount = 3,
            onRefresh = { onAction(MasterMissionAction.Refresh) },
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        ) { state, _ ->
            when (state) {
                is MasterMissionXpProgressionViewState -> XpProgression(
                    xpProgression = state,
                    modifier = Modifier.padding(bottom = Spacing.Xxsmall.size),
                )

                is MasterMissionDefaultChildViewState -> MasterMissionDefaultChild(
                    uiState = state,
                    onAction = onAction,
                    modifier = Modifier.padding(horizontal = Spacing.Small.size),
                )

                is MasterMissionFinishedChildViewState -> MasterMissionFinishedChild(
                    uiState = state,
                    modifier = Modifier.padding(horizontal = Spacing.Small.size),
                )
            }
        }

        // Drawn after the list so it sits above it in the Box; the retry banner is drawn last and
        // sits above both.
        MasterMissionGeneralCta(
            uiState = uiState,
            onAction = onAction,
        )

        if (uiState.showRetry) {
            RetryBanner { onAction(MasterMissionAction.RetryClicked) }
        }
    }
}

@Composable
private fun MasterMissionDefaultChild(
    uiState: MasterMissionDefaultChildViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Two progress values are kept apart: progressValue feeds the bar body and progressBarValue
    // feeds the header.
    val challengeUi = ChallengeCardViewState(
        progressBar = ChallengeProgressViewState(
            description = uiState.description,
            challengeValue = uiState.challengeValue,
            progressValue = uiState.progressValue,
            progressText = uiState.progressText,
        ),
        topSection = ProgressBarHeaderViewState(
            rewardImageUrl = uiState.rewardImageUrl,
            rewardEarnedLabel = uiState.rewardEarnedLabel,
            rewardMaxLabel = uiState.rewardMaxLabel,
            progressHeader = uiState.progressHeader,
            progressValue = uiState.progressBarValue,
        ),
        footnote = uiState.footnote,
        icon = ChallengeIcon(ChallengeStatus.ONGOING),
    )

    ChallengeCard(
        state = challengeUi,
        modifier = modifier.withTestTag("MasterMissionDefaultChild"),
        onTapCards = { onAction(MasterMissionAction.CardsTapped(uiState.id)) },
        onTapDetails = { onAction(MasterMissionAction.DetailsTapped(uiState.id)) },
        onTapFootnote = { onAction(MasterMissionAction.FootnoteTapped(uiState.id)) },
    )
}

@Composable
private fun MasterMissionFinishedChild(
    uiState: MasterMissionFinishedChildViewState,
    modifier: Modifier = Modifier,
) {
    // Finished children show only a footnote with the WON icon and pass no tap callbacks.
    ChallengeCard(
        state = ChallengeCardViewState(
            footnote = uiState.footnote,
            icon = ChallengeIcon(ChallengeStatus.WON),
        ),
        modifier = modifier.withTestTag("MasterMissionFinishedChild"),
    )
}

@Composable
private fun BoxScope.MasterMissionGeneralCta(
    uiState: MasterMissionViewState,
    onAction: (MasterMissionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same 68dp is the CTA height, the slide-out distance and the list's bottom padding, so
    // change all three together.
    val hiddenTranslation = 68.dp
    // graphicsLayer translationY is in pixels, so the dp height is converted, e.g. 68dp at density
    // 2.0 gives 136px.
    val ctaContainerHeightPixel = with(LocalDensity.current) { hiddenTranslation.toPx() }
    // Zero means fully visible; the value is remembered, so it keeps its last offset across
    // recompositions.
    var ctaContainerTranslationY by remember { mutableFloatStateOf(0.0f) }
    // The CTA stays composed while the retry banner shows, even when showGeneralCta is false, so
    // it can be animated out instead of vanishing at once.
    val shouldShowGeneralCta = uiState.showGeneralCta || uiState.showRetry
    if (shouldShowGeneralCta) {
        val generalCtaModifier = modifier
            .graphicsLayer {
                translationY = ctaContainerTranslationY
            }
            .fillMaxWidth()
            .height(hiddenTranslation)
            .background(color = MaterialTheme.colors.ctaBackground)
            .padding(Spacing.Small.size)

        // Bottom alignment needs the BoxScope receiver, so this must be called inside the content
        // Box.
        Box(
            modifier = generalCtaModifier.align(Alignment.BottomStart),
        ) {
            // Invisible 1dp view whose reference is handed along with the click action
            var generalCtaView: View? = null

            AndroidView(
                factory = ::createView,
                modifier = Modifier.fillMaxWidth().height(1.dp),
                update = { generalCtaView = it },
            )

            ActionButton(
                onClick = { generalCtaView?.let { onAction(MasterMissionAction.GeneralCtaClicked(it.toViewAnchor())) } },
                text = uiState.generalCtaText,
                modifier = Modifier.fillMaxWidth().withTestTag("MasterMissionGeneralButton"),
                viewConfig = ButtonConfig(
                    ButtonType.PRIMARY,
                    ButtonSize.LARGE,
                    ButtonIcon.None,
                    true,
                ),
            )
        }
    }

    if (uiState.showRetry) {
        // Slides the CTA container down out of view
        LaunchedEffect(Unit) {
            animate(
                initialValue = 0.0f,
                targetValue = ctaContainerHeightPixel,
                animationSpec = tween(),
            ) { value, _ ->
                ctaContainerTranslationY = value
            }
        }
    }
}

/**
 * A bare View, used only as an anchor reference.
 */
private fun createView(context: Context): View = View(context)
