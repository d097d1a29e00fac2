/*
 * Lays out the my-bets page of the first-bet tutorial and the overlay for its last step.
 * EvtaVioStepScreen draws a fixed sample bet from EvtaVioStepViewState inside a FinishBottomSheet
 * and hands the scoreboard's LayoutCoordinates out through onScoreboardPositioned.
 * evtaVioDescription takes those coordinates as scoreboardLayout: it cuts a rounded area for the
 * scoreboard out of a dimmed overlay and places its text just below it. The overlay therefore
 * needs the scoreboard to have been laid out at least once. Nothing here holds state; clicks leave
 * through onEvent or the two lambdas.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.evtavio.ui.view.EvtaVioMarketView
import com.jaldavex.evtavio.ui.view.EvtavioFooter
import com.jaldavex.feature.bettutorial.ui.AnimatedBoxDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.BottomBar
import com.jaldavex.feature.bettutorial.ui.FinishBottomSheet
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.feature.bettutorial.ui.clipToPath
import com.jaldavex.feature.bettutorial.ui.popularstep.ProgressHeader
import com.jaldavex.feature.bettutorial.ui.popularstep.createRoundRectPath
import com.jaldavex.feature.bettutorial.ui.popularstep.pxToDp
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.tabs.TabRow
import com.jaldavex.tactics.tags.Tag
import compose.text.stringResourceWithPreview
import reg.jaldavex.sport.R
import scoreboard.ui.component.ScoreboardComponent
import theme.inverseOnSurface
import theme.inverseSecondary

/**
 * The my-bets page of the tutorial: the settled sample bet (tag, scoreboard, market, stake and
 * winnings, footer) under the header, the bottom tabs, and the finish sheet while
 * displayBottomSheet is true. The scoreboard reports its coordinates so the step overlay can cut
 * it out.
 */
@Composable
fun EvtaVioStepScreen(
    state: EvtaVioStepViewState,
    onScoreboardPositioned: (LayoutCoordinates) -> Unit,
    onEvent: (EvtaVioStepEvent) -> Unit,
) {
    // The whole page is the sheet's content, so it stays drawn behind the sheet. The primary
    // button sends FinishClicked, and the sheet's onHidden callback sends HideClicked.
    FinishBottomSheet(
        primaryButtonText = state.bottomSheetStringViewState,
        visible = state.displayBottomSheet,
        onPrimaryClick = { onEvent(EvtaVioStepEvent.FinishClicked.INSTANCE) },
        onHidden = { onEvent(EvtaVioStepEvent.HideClicked.INSTANCE) },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The top padding of main_header_height leaves room for the main header, which this
            // composable does not draw.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = dimensionResource(R.dimen.main_header_height))
                    .withTestTag("TutoFirstBetEvtaVioLayout"),
            ) {
                TabRow(
                    viewState = state.tabRowViewState,
                    onPageCreate = EvtaVioStepLambdas.evtaVioStepLambda,
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.Small.value),
                    verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
                ) {
                    Tag(viewState = state.headerTagViewState)
                    Text(
                        text = state.evtaVioScoreboardViewState.eventDate,
                        style = TextStyles.Body1Regular,
                    )
                    // onGloballyPositioned calls onScoreboardPositioned after layout whenever the
                    // position may have changed. The overlay's cut-out and text offset then follow
                    // the scoreboard if it moves or resizes.
                    ScoreboardComponent(
                        viewState = state.evtaVioScoreboardViewState.scoreboardViewState,
                        modifier = Modifier.onGloballyPositioned(onScoreboardPositioned),
                    )
                    EvtaVioMarketView(state.marketViewState)
                    EvtaVioStepReport(state.evtaVioStepReportViewState)
                    EvtavioFooter(state.footerViewState)
                }
            }
            // The bottom bar is a sibling of the column inside the Box, aligned to its bottom
            // edge. It sits on top of the content rather than taking space in the column.
            BottomBar(
                state.bottomTabs,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Puts the stake at the left and the winnings at the right. Label and value are joined with one
 * space, so a label "Win" and a value "25.00" show as "Win 25.00".
 */
@Composable
private fun EvtaVioStepReport(report: EvtaVioStepReportViewState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = report.stake, style = TextStyles.Body1Regular)
        Text(text = "${report.winningsLabel} ${report.winningsValue}", style = TextStyles.Body1Regular)
    }
}

/**
 * The last step's overlay: everything but the scoreboard is dimmed, the header close continues
 * (CloseClicked) and the button below the text opens the bets (DescriptionClicked).
 */
@Composable
fun evtaVioDescription(
    step: BettingTutorialStep.EvtaVioStep,
    scoreboardLayout: LayoutCoordinates,
    onContinueClick: () -> Unit,
    onViewBetsClick: () -> Unit,
) {
    // The overlay shows only while step.isOverlayVisible is true. mainDescription wraps the
    // content it is given in a full-size Box that is dimmed everywhere except the scoreboard.
    AnimatedBoxDescriptionVisibility(
        visible = step.isOverlayVisible,
        mainDescription = { content ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToPath(path = createRoundRectPath(layoutCoordinates = scoreboardLayout))
                    .background(color = MaterialTheme.colors.inverseSecondary)
                    .withTestTag("TutoFirstBetStepSevenDescription"),
                contentAlignment = Alignment.TopCenter,
            ) {
                content()
            }
        },
        firstDisplayedDescription = {
            ProgressHeader(
                viewState = step,
                onCloseClicked = onContinueClick,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.value)
                    // Below the scoreboard, whose bottom edge is in root pixels.
                    .padding(top = pxToDp(scoreboardLayout.boundsBottom(), LocalDensity.current)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The heading and the view-bets button sit in a column that is padded down to the
                // scoreboard's bottom edge, so they appear just under the uncovered scoreboard.
                Text(
                    text = stringResourceWithPreview(TutorialStringResources.evtaVioStepDescription),
                    modifier = Modifier.padding(vertical = Spacing.Large.value),
                    color = MaterialTheme.colors.inverseOnSurface,
                    style = TextStyles.Heading3Bold,
                    textAlign = TextAlign.Center,
                )
                TextButton(
                    onClick = onViewBetsClick,
                    text = stringResourceWithPreview(TutorialStringResources.evtaVioStepViewBets),
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * boundsInRoot gives a float rectangle in root pixels, and toInt truncates its bottom. For
 * example, 412.7 becomes 412; less than one pixel is lost before pxToDp converts the value with
 * the current density.
 */
private fun LayoutCoordinates.boundsBottom(): Int =
    boundsInRoot().bottom.toInt()
