/*
 * Exposes the betting slip recap's composable pieces as stored function values, so each lambda is
 * created once with the object and the same instance is passed every time. Each piece lives in its
 * own nested object, and each top-level value only forwards to one of those methods. Three values
 * take a state from the caller and render one widget with a test tag: the bonus text, the boosted
 * odds button or the betting tag. The other two take no input, build a fixed sample
 * GalsaVexRecapViewState and render the whole recap. Nothing here holds mutable state.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.themeColor121
import betting2.Visibility
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButton
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import com.jaldavex.tactics.odds.OddsBackground
import com.jaldavex.tactics.odds.OddsTextSize
import com.jaldavex.translation.R

// Shared composable lambdas of the betting slip recap component and its previews.
internal object GalsaVexRecapComposableSingletons {
    internal object RecapPreviewLambda {
        @Composable
        fun `renderPreview`() {
            // Sample data shows a 10 € stake with odds boosted from 1,86 to 2,20. Only the boosted
            // odds button is Visible, while the betting tag and the defaulted bonusState stay
            // Gone.
            val state = GalsaVexRecapViewState(
                title = R.string.bet_sent,
                potentialWinningsTitle = R.string.potential_winning_title,
                potentialWinningsValue = "12,30 €",
                potentialWinningsStartValue = "0,00 €",
                stakeValue = "10 €",
                stakeTitle = R.string.femme_stake_title_1,
                stakeDrawable = null,
                bettingTagViewState = Visibility.Gone,
                peltaRixButtonViewState = Visibility.Visible(
                    PeltaRixButtonViewState(
                        oldOdds = "1,86",
                        newOdds = "2,20",
                        specs = PeltaRixSpecs(
                            size = OddsTextSize.SMALL,
                            version = OddsBackground.PromotionBackground(
                                stripesType = OddsBackground.StripesType.NoStripes(true)
                            )
                        )
                    )
                ),
                displayOdds = true,
            )
            // The empty lambda is passed by position as the second argument, so every callback it
            // fills does nothing. The content renders without the modal, with edge-to-edge on.
            GalsaVexRecapContentWithoutModal(state = state, {}, withEdgeToEdge = true)
        }
    }

    internal object RecapPreviewWithActionsLambda {
        @Composable
        fun `renderPreviewWithActions`() {
            // Same sample as renderPreview except newOdds and displayBottomSheet = true, which
            // exercises the bottom sheet in GalsaVexRecapView.
            val state = GalsaVexRecapViewState(
                title = R.string.bet_sent,
                potentialWinningsTitle = R.string.potential_winning_title,
                potentialWinningsValue = "12,30 €",
                potentialWinningsStartValue = "0,00 €",
                stakeValue = "10 €",
                stakeTitle = R.string.femme_stake_title_1,
                stakeDrawable = null,
                bettingTagViewState = Visibility.Gone,
                peltaRixButtonViewState = Visibility.Visible(
                    PeltaRixButtonViewState(
                        oldOdds = "1,86",
                        newOdds = "2,29",
                        specs = PeltaRixSpecs(
                            size = OddsTextSize.SMALL,
                            version = OddsBackground.PromotionBackground(
                                stripesType = OddsBackground.StripesType.NoStripes(true)
                            )
                        )
                    )
                ),
                displayOdds = true,
                displayBottomSheet = true
            )
            // All four callbacks are no-ops, so share, keep selections and error actions do
            // nothing in this sample.
            GalsaVexRecapView(
                state = state,
                onShareClicked = {},
                onKeepSelectionsClicked = {},
                onErrorClicked = {}
            )
        }
    }

    internal object RecapBonusLambda {
        @Composable
        fun `renderBonus`(
            state: AnnotatedStringState
        ) {
            // The text colour comes from the current MaterialTheme colors, so it follows whatever
            // theme wraps the call. The "ZalnoVikBonus" tag lets UI tests find the bonus text.
            RichText(
                state = state,
                modifier = Modifier.withTestTag("ZalnoVikBonus"),
                textColor = MaterialTheme.colors.themeColor121
            )
        }
    }

    internal object RecapOddsWithCallbackLambda {
        @Composable
        fun `renderOddsWithCallback`(
            state: PeltaRixButtonViewState
        ) {
            // onClick is a no-op, so tapping the boosted odds here triggers nothing.
            PeltaRixButton(
                viewState = state,
                onClick = {},
                modifier = Modifier.withTestTag("ZalnoVikOdds"),
            )
        }
    }

    internal object RecapOddsLambda {
        @Composable
        fun `renderOdds`(
            state: BettingTagViewState
        ) {
            // Shares the "ZalnoVikOdds" test tag with the boosted odds button, so a tag lookup
            // matches whichever odds view is shown, or both if both are shown.
            BettingTag(
                viewState = state,
                modifier = Modifier.withTestTag("ZalnoVikOdds"),
            )
        }
    }

    /**
     * The first three values take the widget state as a parameter, so they fit composable slots
     * that supply that state. Each one only calls the matching render method.
     */
    val `lambda-1`: @Composable (AnnotatedStringState) -> Unit = { state ->
        RecapBonusLambda.renderBonus(state = state)
    }
    val `lambda-2`: @Composable (PeltaRixButtonViewState) -> Unit = { state ->
        RecapOddsWithCallbackLambda.renderOddsWithCallback(state = state)
    }
    val `lambda-3`: @Composable (BettingTagViewState) -> Unit = { state ->
        RecapOddsLambda.renderOdds(state = state)
    }
    /**
     * The two preview values are private and take no arguments, so only code inside this object
     * can reach them.
     */
    private val `lambda-4`: @Composable () -> Unit = {
        RecapPreviewWithActionsLambda.renderPreviewWithActions()
    }
    private val `lambda-5`: @Composable () -> Unit = {
        RecapPreviewLambda.renderPreview()
    }
}
