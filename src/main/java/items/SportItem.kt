/*
 * Renders one sport row with the sport icon followed by its name. The layout matches the country
 * and competition rows: the same icon size, spacing, colour and text style. The difference is that
 * this row has no trailing arrow or tag, so the name runs to the row's end.
 */
package items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.offer.sports.ui.OfferItemState
import app.ui.components.ImageComponent
import compose.text.stringResource
import app.text.style.ColorTokens
import theme.DimensionTokens
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun SportItem(viewState: OfferItemState.Sport, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.withTestTag("SportsTopSportItem"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Large icon size matches the other offer rows, keeping names aligned when these rows
        // appear in one list.
        ImageComponent(
            image = viewState.firstIconImageState,
            modifier = Modifier.size(DimensionTokens.Large.size),
        )
        // weight(1f) gives the name the rest of the row, and long names are limited to one line
        // ending in an ellipsis.
        Text(
            text = stringResource(textResource = viewState.name),
            modifier = Modifier
                .padding(horizontal = Spacing.Small.value)
                .weight(1f)
                .withTestTag("SportsTopSportName"),
            color = ColorTokens.themeColor086(MaterialTheme.colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.textStyle16EbCached(),
        )
    }
}
