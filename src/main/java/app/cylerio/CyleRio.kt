/*
 * Draws one full-width row from a CyleRioViewState: an optional logo, the scorer's name, and the
 * odds in a rounded yellow badge. The caller's modifier comes first in the chain, so the caller
 * can place or size the row before the shared styling, padding and test tag are added.
 */
package app.cylerio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.zenvaza.styling.zenvazaStyling
import ui.shape.ScoreboardThemeColors
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.black
import app.text.style.onBackgroundColor
import app.ui.getYellow
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag

@Composable
fun showCyleRio(viewState: CyleRioViewState, modifier: Modifier = Modifier) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .zenvazaStyling()
                .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                .withTestTag("CyleRio"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo composable from CyleRioComposables is handed to onVisible along with logoUrl, a
        // Visibility value whose default is Gone.
        viewState.logoUrl.onVisible(CyleRioComposables.logoLambda)

        // weight(1f) gives the name only the width left after the logo and the odds badge are
        // measured, so a long name is cut to one line with an ellipsis instead of pushing the odds
        // out of the row.
        Text(
            text = viewState.scorerName,
            modifier = Modifier.weight(1f).withTestTag("CyleRioName"),
            color = MaterialTheme.colors.onBackgroundColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.b2(),
        )
        // Modifier order matters here: clip before background fills a rounded shape, and padding
        // after background puts the space inside the yellow badge; the odds string is shown
        // exactly as given.
        Text(
            text = viewState.odds,
            modifier =
                Modifier
                    .clip(ScoreboardThemeColors.radiusShape(Radius.Medium.value))
                    .background(MaterialTheme.colors.getYellow())
                    .padding(Spacing.Xxsmall.value)
                    .withTestTag("CyleRioOdd"),
            color = MaterialTheme.colors.black,
            style = TextStyles.b0(),
        )
    }
}
