/*
 * Draws the home score, a " - " separator and the away score left to right in one row, tagged
 * "ScoreboardScore" for tests. Each score can be driven by an optional GoalScorerAnimation that
 * supplies both colour and scale. When the animation is null, the colour falls back to the view
 * state and the scale to 1f. The separator always uses the home text style.
 */
package scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.scoreboard.ui.animation.GoalScorerAnimation
import scoreboard3.ScoreViewState.SingleScore

@Composable
fun ScoreboardScoreHorizontalComponent(
    homeScoreViewState: SingleScore,
    awayScoreViewState: SingleScore,
    homeScoreAnimation: GoalScorerAnimation?,
    awayScoreAnimation: GoalScorerAnimation?,
    modifier: Modifier = Modifier,
    separatorScore: SingleScore? = null
) {
    // An animation's current colour overrides the static one. With a null animation, or a null
    // colorAnimatable, getTextColor() is used instead.
    val homeTextColor = homeScoreAnimation?.colorAnimatable?.value ?: homeScoreViewState.getTextColor()
    val awayTextColor = awayScoreAnimation?.colorAnimatable?.value ?: awayScoreViewState.getTextColor()
    // The separator takes its colour from separatorScore when given, otherwise from the home
    // score.
    val separatorTextColor = separatorScore?.getTextColor() ?: homeScoreViewState.getTextColor()
    Row(
        modifier = modifier.withTestTag("ScoreboardScore"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .graphicsLayer {
                    // Scale is read inside the graphicsLayer lambda, so scale changes update only
                    // the layer. Colour is read during composition above, so colour changes
                    // recompose this function.
                    val scaleValue = homeScoreAnimation?.scaleAnimatable?.value ?: 1f
                    scaleX = scaleValue
                    scaleY = scaleValue
                },
            text = homeScoreViewState.score,
            color = homeTextColor,
            style = homeScoreViewState.textStyle,
            maxLines = 1
        )
        // The separator borrows the home score's text style, so it matches the home digits even if
        // the away style differs.
        Text(
            text = " - ",
            color = separatorTextColor,
            style = homeScoreViewState.textStyle,
            maxLines = 1
        )
        Text(
            modifier = Modifier
                .graphicsLayer {
                    // Same rule as home: no animation, or no scaleAnimatable, gives a scale of 1f
                    // and an unscaled away score.
                    val scaleValue = awayScoreAnimation?.scaleAnimatable?.value ?: 1f
                    scaleX = scaleValue
                    scaleY = scaleValue
                },
            text = awayScoreViewState.score,
            color = awayTextColor,
            style = awayScoreViewState.textStyle,
            maxLines = 1
        )
    }
}
