/*
 * Renders a scoreboard's match time as a centered, top-aligned column of up to three text lines: a
 * date, the hour and a first-leg line. One text color is chosen from the banner style and shared
 * by every line, and each line uses a cached text style passed through adapted().
 */
package scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.TextStyles
import app.text.style.n1Black
import app.text.style.n1White
import com.jaldavex.compose.extensions.adapted
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import scoreboard3.ScoreboardDateViewState
import ui.style.BannerStyle

@Composable
internal fun DateRenderer(viewState: ScoreboardDateViewState, modifier: Modifier = Modifier){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The when is an expression with no else branch, so a new BannerStyle value will not
        // compile until it gets a color here; Light, LightAlt and Full map to the black color,
        // Embedded and Compact to the white one.
        val color = when (viewState.scoreboardStyle) {
            BannerStyle.Light,
            BannerStyle.LightAlt,
            BannerStyle.Full,
            -> MaterialTheme.colors.n1Black()
            BannerStyle.Embedded,
            BannerStyle.Compact
            -> MaterialTheme.colors.n1White()
        }
        // The date and first-leg lines go through onVisible, which hands its block the string to
        // draw, while the hour line between them is always drawn.
        viewState.date.onVisible<String> {
            Text(
                text = it,
                modifier = Modifier.withTestTag("ScoreboardDate"),
                color = color,
                style = TextStyles.textStyle10EbCached().adapted()
            )
        }
        Text(
            text = viewState.hour,
            modifier = Modifier.withTestTag("ScoreboardHour"),
            color = color,
            style = TextStyles.textStyle12BbCached().adapted()
        )
        viewState.firstLeg.onVisible<String> {
            Text(
                it,
                modifier = Modifier.withTestTag("ScoreboardFirstLeg"),
                color = color,
                style = TextStyles.textStyle10EbCached().adapted()
            )
        }
    }
}
