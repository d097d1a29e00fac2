/*
 * Renders the leaderboard's empty state as a full-width, horizontally centred column of a tinted
 * icon, a title, a description and a secondary button. The button's click is handed straight to
 * the caller's onButtonClick; nothing here holds state. Each text comes from
 * stringResourceWithPreview with a literal English text passed alongside the resource key. Colours
 * come from MaterialTheme colour tokens, and spacing comes from the shared Spacing scale.
 */
package leaderboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import icons.IconResources
import ui.shape.ScoreboardThemeColors
import app.text.style.Spacing
import app.text.style.TextStyles
import tokens.themeColor097
import tokens.themeColor121
import tokens.themeColor146

/**
 * The caller's modifier is applied first, and the column's own fillMaxWidth and Xlarge padding are
 * chained after it.
 */
@Composable
fun LeaderboardEmpty(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arrangement.Top keeps the items packed at the top when the parent gives the column more
    // height than its content needs.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.Xlarge.size),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters: size fixes a 72dp box, background fills that whole box with the
        // themed shape, and the later padding shrinks only the drawn image, leaving a
        // Spacing.Small ring of background. The null contentDescription leaves the icon
        // unannounced by accessibility services.
        Image(
            painter = painterResource(id = IconResources.leaderboardEmpty),
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)
                .background(
                    color = MaterialTheme.colors.themeColor097,
                    shape = ScoreboardThemeColors.iconShape(),
                )
                .padding(Spacing.Small.size)
                .withTestTag("LeaderboardEmptyIcon"),
        )
        // TextAlign.Center centres wrapped lines, since horizontalAlignment only centres the Text
        // box itself.
        Text(
            text = stringResourceWithPreview(
                LogoHeaderArgs.LeaderboardEmptyTitle,
                "There is no ranking yet",
            ),
            modifier = Modifier
                .padding(top = Spacing.Small.size)
                .withTestTag("LeaderboardEmptyTitle"),
            color = MaterialTheme.colors.themeColor121,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle16BbCached,
        )
        // Its top gap is Spacing.Xsmall, while the title and the button use Spacing.Small.
        Text(
            text = stringResourceWithPreview(
                LogoHeaderArgs.LeaderboardEmptyDescription,
                "Take some time to discover rules",
            ),
            modifier = Modifier
                .padding(top = Spacing.Xsmall.size)
                .withTestTag("LeaderboardDescription"),
            color = MaterialTheme.colors.themeColor146,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14EbCached,
        )
        // The ButtonViewState is rebuilt on each recomposition from the resource text and the
        // fixed SECONDARY, MEDIUM specs.
        ButtonFromState(
            onClick = onButtonClick,
            modifier = Modifier
                .padding(top = Spacing.Small.size)
                .withTestTag("LeaderboardEmptyButton"),
            viewState = ButtonViewState(
                text = stringResourceWithPreview(
                    LogoHeaderArgs.LeaderboardEmptyLink,
                    "See rules",
                ),
                specs = ButtonSpecs(
                    type = ButtonType.SECONDARY,
                    size = ButtonSize.MEDIUM,
                ),
            ),
        )
    }
}
