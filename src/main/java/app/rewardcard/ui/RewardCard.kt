/*
 * Draws a full-width card from a RewardCardViewState, with a centered label, a reward amount and a
 * description stacked vertically. The amount shows as a large dradalor badge when isDradalor is
 * set and as plain large text otherwise, both in the theme's yellow.
 */
package app.rewardcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.challenge.amount.BadgeSize
import app.challenge.amount.ChallengeAmount
import app.challenge.amount.DradalorChallengeAmount
import app.resources4.StringResIds
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.ui.getYellow
import com.jaldavex.compose.extensions.withTestTag
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import ui.shape.ScoreboardThemeColors

@Composable
fun RewardCard(viewState: RewardCardViewState, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colors
    // The same shape feeds both border and clip, so the outline and the clipped background share
    // corners.
    val shape = ScoreboardThemeColors.roundedCorners(radius = Radius.Large.value)
    // Modifier order matters here. The border comes before clip, so it is not cut by it. Clip then
    // trims the background and children to the rounded corners. Padding comes last, so the
    // background fills the padded area too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Color.White.copy(alpha = 0.4f),
                shape = shape,
            )
            .clip(shape = shape)
            .background(ColorTokens.themeColor168(colors))
            .padding(all = Spacing.Medium.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label is fixed; the preview argument gives fallback text for previews.
        Text(
            text = stringResourceWithPreview(StringResIds.toShare, preview = "To share"),
            color = ColorTokens.themeColor136(colors),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle12EbCached(),
        )
        // Both branches use the same "RewardCardAmount" test tag, so tests find the amount whether
        // or not it is a dradalor.
        if (viewState.isDradalor) {
            // The badge is sized by BadgeSize.LARGE rather than by a text style.
            DradalorChallengeAmount(
                amount = viewState.amount,
                type = BadgeSize.LARGE,
                modifier = Modifier.withTestTag("RewardCardAmount"),
                color = colors.getYellow(),
            )
        } else {
            // Plain amounts get their size from textStyle46Ba instead of a badge size.
            ChallengeAmount(
                amount = viewState.amount,
                modifier = Modifier.withTestTag("RewardCardAmount"),
                textStyle = TextStyles.textStyle46Ba(),
                color = colors.getYellow(),
            )
        }
        // description is a TextResource resolved to a string here; the state's default is
        // RawText().
        Text(
            text = viewState.description.stringResource(),
            color = ColorTokens.themeColor136(colors),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14EbCached(),
        )
    }
}
