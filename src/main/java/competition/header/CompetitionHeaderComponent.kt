/*
 * Draws a competition header as one horizontal row: a first icon, a second icon drawn partly over
 * it, and the header name on a single line. All content comes from the passed
 * CompetitionHeaderViewState, so the composable keeps no state of its own and simply redraws when
 * a new view state arrives.
 */
package competition.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.text.style.ColorTokens
import app.text.style.Sizes
import app.text.style.Spacing
import app.text.style.TextStyles
import app.ui.components.ImageComponent
import betting2.ImageSource
import com.jaldavex.compose.conditional
import app.ui.shape.PercentCornerShape
import ui.shape.ScoreboardThemeColors

@Composable
fun CompetitionHeaderComponent(
    viewState: CompetitionHeaderViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first icon always has the large size and is clipped only when the second icon
        // carries an image, so a lone icon keeps its own outline.
        ImageComponent(
            image = viewState.firstIconImageState,
            modifier = Modifier
                .size(size = Sizes.Large.value)
                // The second icon is shifted over the first one, so the first one gets a clip shape
                .conditional(viewState.secondIconImageState !is ImageSource.NoImage) {
                    clip(PercentCornerShape(0.8f))
                },
        )

        ImageComponent(
            image = viewState.secondIconImageState,
            modifier = Modifier
                .size(size = Sizes.Large.value)
                .offset(x = -Spacing.Xxxsmall.value)
                .clip(ScoreboardThemeColors.clipShape()),
        )

        // The name stays on one unwrapped line and ends in an ellipsis when too long, so a long
        // name cannot make the row taller.
        Text(
            text = viewState.name,
            modifier = Modifier
                .padding(start = Spacing.Small.value),
            color = ColorTokens.themeColor086(MaterialTheme.colors),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyles.textStyle18BbCached()
        )
    }
}
