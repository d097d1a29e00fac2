/*
 * Renders one expandable country row: flag icon, country name, and a down arrow that turns to show
 * whether the country is open. The caller owns the expanded state through viewState.isExpanded,
 * and this row only reflects it. Changing that flag animates the arrow instead of swapping
 * drawables.
 */
package items

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.offer.sports.ui.OfferItemState
import icons.R
import app.ui.components.ImageComponent
import compose.text.stringResource
import app.text.style.ColorTokens
import theme.DimensionTokens
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun CountryItem(viewState: OfferItemState.Country, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.withTestTag("SportsCountryItem"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a fixed Large size, so every country row lines up its name at the same
        // horizontal position.
        ImageComponent(
            image = viewState.firstIconImageState,
            modifier = Modifier.size(DimensionTokens.Large.size),
        )
        // weight(1f) makes the name fill the space between the icon and the arrow, truncating to
        // one line with an ellipsis.
        Text(
            text = stringResource(textResource = viewState.name),
            modifier = Modifier
                .padding(horizontal = Spacing.Small.value)
                .weight(1f)
                .withTestTag("SportsCountryName"),
            color = ColorTokens.themeColor086(MaterialTheme.colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.textStyle16EbCached(),
        )
        // Targets 180f when expanded and 0f when collapsed, so toggling isExpanded animates a half
        // turn that flips the same down-arrow drawable upward and back. The label only names the
        // animation for tooling.
        val arrowRotation by animateFloatAsState(
            targetValue = if (viewState.isExpanded) 180f else 0f,
            label = "Arrow rotation",
        )
        // A null contentDescription makes accessibility services skip the arrow as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.rotate(arrowRotation),
            tint = ColorTokens.themeColor160(MaterialTheme.colors),
        )
    }
}
