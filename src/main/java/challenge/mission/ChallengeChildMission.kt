/*
 * Draws one child mission card of a challenge, taking its height, clickability and column
 * arrangement from the status in the view state's specs. A won status adds a border, a
 * top-centered won badge and a spacer under it. An ongoing status adds a progress bar and a
 * conditions row under the legend. Card clicks go to onClick only when the status allows it, and
 * the other two callbacks are wired only while ongoing.
 */
package challenge.mission

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor012
import app.text.style.themeColor121
import app.text.style.themeColor153
import challenge.ChallengeConditions
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBar
import com.jaldavex.tactics.badges.BadgeInline
import com.jaldavex.tactics.badges.BadgeInlineSpecs
import com.jaldavex.tactics.badges.BadgeInlineType
import com.jaldavex.tactics.badges.BadgeInlineViewState
import com.jaldavex.tactics.badges.BadgeShape
import com.jaldavex.tactics.badges.BadgeTextStyle
import compose.text.stringResourceWithPreview
import resources.R

@Composable
fun ChallengeChildMission(
    viewState: ChallengeChildMissionViewState,
    modifier: Modifier = Modifier,
    onConditionsClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onAnimationFinished: () -> Unit = {}
) {
    // The won flag drives three parts below: the border, the badge and the top spacer in the
    // column.
    val isWon = viewState.specs.type == ChallengeStatus.WON

    // Modifier order matters here: the border sits outside the clip so the clip does not cut it,
    // while the background and click come after the clip so both stay inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height = viewState.specs.type.height)
            .conditional(isWon) {
                border(
                    width = 1.dp,
                    MaterialTheme.colors.themeColor012,
                    RoundedCornerShape(Radius.Large.value)
                )
            }
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.themeColor153)
            .clickable(enabled = viewState.specs.type.isClickable, onClick = onClick)
    ) {
        // Box stacks its children, so the badge overlaps the top of the column rather than pushing
        // it down.
        if (isWon) {
            BadgeInline(
                viewState = BadgeInlineViewState(
                    text = stringResourceWithPreview(R.string.challenge_child_won, "Gagn\u00e9 !"),
                    specs = BadgeInlineSpecs(
                        BadgeTextStyle.SmallTextStyle,
                        BadgeInlineType.NORMAL,
                        BadgeShape.CircleShape
                    )
                ),
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
        // The arrangement comes from the status, so each status can place the legend differently
        // within the fixed card height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.Small.value),
            verticalArrangement = viewState.specs.type.verticalArrangement
        ) {
            // Leaves room so the legend is not drawn under the top-centered badge.
            if (isWon) {
                Spacer(Modifier.height(Spacing.Small.value))
            }
            // The legend is capped at two lines and ellipsized to stay within the card's fixed
            // height.
            Text(
                text = viewState.legend,
                color = MaterialTheme.colors.themeColor121,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.textStyle16BbCached
            )

            // Only an ongoing mission shows progress and conditions, so this card never invokes
            // onAnimationFinished or onConditionsClick for any other status.
            if (viewState.specs.type == ChallengeStatus.ONGOING) {
                ChallengeProgressionBar(
                    modifier = Modifier.padding(top = Spacing.Small.value),
                    viewState = viewState.progressionBar,
                    onProgressionFinished = onAnimationFinished
                )
                // Tagged so UI tests can find the conditions row.
                ChallengeConditions(
                    modifier = Modifier
                        .padding(top = Spacing.Small.value)
                        .withTestTag("ChallengeChildConditions"),
                    viewState = viewState.conditions,
                    onClick = onConditionsClick
                )
            }
        }
    }
}
