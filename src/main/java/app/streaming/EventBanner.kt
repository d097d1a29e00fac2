/*
 * Draws the event banner from its view state: nothing for None, otherwise a row of two icons
 * followed by a one-line title. The second icon is pulled left by the same margin the title uses
 * as start padding, so the icon overlap and the gap before the text stay equal. Visibility is
 * decided entirely by the state the caller passes in.
 */
package app.streaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import app.ui.components.ImageComponent
import app.ui.shape.PercentCornerShape
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.horizontalTextAnimation

@Composable
fun EventBannerComponent(
    viewState: EventBannerViewState,
    modifier: Modifier = Modifier,
) {
    when (viewState) {
        // Nothing is composed here, so the caller's modifier has no effect while the state is
        // None.
        EventBannerViewState.None -> {}
        is EventBannerViewState.Visible -> {
            Row(
                modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both icons share this size, which keeps the overlapping pair aligned.
                val iconSize = IconSize.Small.value
                val margin = Spacing.Xxxsmall.value

                // This icon is clipped with PercentCornerShape, not the CircleShape used for the
                // second icon.
                ImageComponent(
                    viewState.firstIconImageState,
                    Modifier
                        .size(iconSize)
                        .clip(PercentCornerShape(0.8F))
                        .withTestTag("EventBannerFirstIcon"),
                )
                // The second icon slightly overlaps the first one
                ImageComponent(
                    viewState.secondIconImageState,
                    Modifier
                        .size(iconSize)
                        .offset(x = -margin)
                        .clip(CircleShape)
                        .withTestTag("EventBannerSecondIcon"),
                )
                // The title stays on one line with an ellipsis and runs the horizontal text
                // animation twice. Its colour comes from the composable getter on the view state,
                // so it follows the stream mode.
                Text(
                    modifier =
                        Modifier
                            .horizontalTextAnimation(iterations = 2)
                            .padding(start = margin)
                            .withTestTag("EventBannerTitle"),
                    text = viewState.name,
                    color = viewState.color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.textStyle12EbCached()
                )
            }
        }
    }
}
