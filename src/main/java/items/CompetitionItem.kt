/*
 * Renders one competition row from an EventItemState: a leading icon slot, a circular main icon
 * that slightly overlaps it, the competition name and a countdown tag at the end. Both icon slots
 * share one size, so the row keeps the same geometry whether or not a second icon exists. The name
 * takes whatever width the icons and the tag leave.
 */
package items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.offer.sports.ui.OfferItemState
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagViewState
import app.ui.components.ImageComponent
import betting2.ImageSource
import app.ui.shape.PercentCornerShape
import compose.text.stringResource
import app.text.style.ColorTokens
import theme.DimensionTokens
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun CompetitionItem(viewState: OfferItemState.EventItemState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.withTestTag("SportsTopCompetitionItem"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One size serves the spacer and both images, so rows with and without a second icon place
        // their names at the same horizontal position.
        val iconSize = DimensionTokens.Large.size
        // With no second icon, an empty spacer of the icon size holds the slot open; without it,
        // the main icon and the name would shift left by one icon width.
        if (viewState.secondIconImageState == ImageSource.NoImage) {
            Spacer(modifier = Modifier.size(iconSize))
        } else {
            ImageComponent(
                image = viewState.secondIconImageState,
                modifier = Modifier
                    .size(iconSize)
                    .conditional(viewState.firstIconImageState !is ImageSource.NoImage) {
                        // This clip runs only when the main icon is not NoImage, giving the second
                        // icon the PercentCornerShape(0.8f) outline; otherwise it keeps unclipped
                        // bounds.
                        clip(PercentCornerShape(0.8f))
                    },
            )
        }

        // The main icon is passed to ImageComponent unconditionally. The negative x offset shifts
        // its drawing left by Spacing.Xxxsmall over the first slot, but offset does not change
        // layout, so the text keeps its measured position.
        ImageComponent(
            image = viewState.firstIconImageState,
            modifier = Modifier
                .size(iconSize)
                .offset(x = -Spacing.Xxxsmall.value)
                .clip(CircleShape),
        )
        // weight(1f) gives the name the width left after the icons and the countdown, and a long
        // name is cut to one line ending in an ellipsis.
        Text(
            text = stringResource(textResource = viewState.name),
            modifier = Modifier
                .padding(horizontal = Spacing.Small.value)
                .weight(1f)
                .withTestTag("SportsTopCompetitionName"),
            color = ColorTokens.themeColor086(MaterialTheme.colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.textStyle16EbCached(),
        )

        // The countdown goes through onVisible with a lambda that draws a Tag; because it comes
        // after the weighted name, it sits at the row's end.
        viewState.countdown.onVisible { tag: TagViewState ->
            Tag(viewState = tag)
        }
    }
}
