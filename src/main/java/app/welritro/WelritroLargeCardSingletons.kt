/*
 * Holds composable lambdas for the large challenge card: a sample card built from fixed view-state
 * values, and a competition-name badge that takes its text as a parameter. Because they are values
 * rather than functions, they can be passed wherever a composable parameter is expected.
 */
package app.welritro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import betting2.ImageSource
import betting2.TextViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.mission.ui.WelritroLargeCardViewState
import missiontheme.MissionDrawables
import missiontheme.darkBlue
import app.text.style.Radius
import app.text.style.Spacing
import theme.backgroundPrimary
import theme.mainWhite
import theme.smallTextDefault

object WelritroLargeCardSingletons {

    /**
     * Renders WelritroChallengeCard with a bundled background, a raw competition name and a reward
     * amount whose non-breaking spaces keep the figure together. The more-info callback ignores
     * both of its arguments.
     */
    private val contentLambda: @Composable () -> Unit = {
        WelritroChallengeCard(
            welritroLargeCardViewState = WelritroLargeCardViewState(
                backgroundImage = ImageSource.ResourceImage(MissionDrawables.challenge_card_info_background),
                competitionNameViewState = TextViewState.Raw("Ligue 1"),
                reward = "200\u00a0000\u00a0\u20ac",
                isRewardDradalor = true
            ),
            onMoreInfoClicked = { _, _ -> },
            modifier = Modifier
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(Spacing.Small.size)
        )
    }

    /**
     * Draws a single-line, non-wrapping pill. The top padding comes before clip and background, so
     * it spaces the pill from content above it, and the horizontal padding sits inside the dark
     * blue fill. Long names end in an ellipsis.
     */
    val titleLambda: @Composable (title: String) -> Unit = {
        Text(
            modifier = Modifier
                .padding(top = Spacing.Xsmall.size)
                .clip(RoundedCornerShape(Radius.Small.size))
                .background(MaterialTheme.colors.darkBlue)
                .padding(horizontal = Spacing.Xxsmall.size)
                .withTestTag("ZenvazaChallengeLargeCardCompetition"),
            text = it,
            color = MaterialTheme.colors.mainWhite,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = smallTextDefault
        )
    }
}
