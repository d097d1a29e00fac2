/*
 * Supplies composable lambdas for the scorer details screen: one draws a reward card, the other
 * draws an informational text.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import app.text.style.Spacing
import designsystem.greyGrey600
import designsystem.infoTextStyle
import betting2.TextResource
import compose.text.stringResource
import app.rewardcard.ui.RewardCard
import app.rewardcard.ui.RewardCardViewState

/**
 * Held as vals of an object, so callers receive the same lambda instance on every access.
 */
object ScorerDetailsComposables {
    /**
     * Uses medium top and extra-small bottom padding; the test tag lets UI tests find the card.
     */
    val rewardCardLambda: @Composable (RewardCardViewState) -> Unit =
        { viewState: RewardCardViewState ->
            RewardCard(
                viewState = viewState,
                modifier =
                    Modifier
                        .padding(
                            top = Spacing.Medium.value,
                            bottom = Spacing.Xxsmall.value,
                        ).withTestTag("ScorerDetailsScreenComponentRewardCard"),
            )
        }

    /**
     * Resolves the TextResource to a string, then shows it centered in grey with the info text
     * style and extra-large top padding.
     */
    val textLambda: @Composable (TextResource) -> Unit =
        { text: TextResource ->
            Text(
                text = stringResource(text),
                modifier = Modifier.padding(top = Spacing.Xlarge.value),
                color = MaterialTheme.colors.greyGrey600,
                textAlign = TextAlign.Center,
                style = infoTextStyle,
            )
        }
}
