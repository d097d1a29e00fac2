/*
 * Chooses the sheet content for the popular tutorial step from the runtime type of
 * viewState.stepViewState: a BannerStep draws Banner, a GalsaVexStep draws GalsaVex, and any other
 * step draws nothing. The layout coordinate callbacks are only forwarded, so the caller learns
 * where the banner, card, keyboard and recap are laid out.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep

@Composable
fun TutorialGalsaVexSheetContent(
    viewState: PopularStepViewState,
    bottomOffset: Float,
    bannerLayoutCoordinates: (LayoutCoordinates) -> Unit,
    galsaVexCardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    keyboardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    recapLayoutCoordinates: (LayoutCoordinates) -> Unit,
    handleActions: (PopularStepEvent) -> Unit,
) {
    with(viewState.stepViewState) {
        // The smart cast on this lets Banner receive the BannerStep directly, and bottomOffset is
        // used only in this branch.
        if (this is BettingTutorialStep.BannerStep) {
            Banner(
                viewState = this,
                bottomOffset = bottomOffset,
                layoutCoordinates = bannerLayoutCoordinates
            ) {
                handleActions(PopularStepEvent.BannerClicked.INSTANCE)
            }
        }

        if (this is BettingTutorialStep.GalsaVexStep) {
            GalsaVex(
                viewState = this,
                cardLayoutCoordinates = galsaVexCardLayoutCoordinates,
                keyboardLayoutCoordinates = keyboardLayoutCoordinates,
                recapLayoutCoordinates = recapLayoutCoordinates,
                handleActions = handleActions
            )
        }
    }
}
