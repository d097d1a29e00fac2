/*
 * Draws the header row of a virtual event card: the event icon with a badge icon overlapping it,
 * the event name, an optional spacer and an optional widget button. All content comes from
 * VirtualEventCardBannerViewState; isLive chooses the name colour, and widgetDrawableVisible
 * decides whether the button is built. The only callback is onWidgetClick, which goes straight to
 * the button.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.VisibleIf
import com.jaldavex.compose.text.textLinesHeight
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import app.ui.components.ImageComponent
import betting2.ImageSource
import resources.IconResources
import app.ui.shape.PercentCornerShape
import tokens.IconSize
import app.text.style.Spacing
import tokens.labelTextStyle
import tokens.themeColor001
import tokens.themeColor016
import evleza.VirtualEventCardBannerViewState

@Composable
fun VirtualEventCardBannerComponent(
    viewState: VirtualEventCardBannerViewState,
    onWidgetClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer Row puts a Space100 gap between its children, so when the spacer below is shown it
    // adds its own width on top of those gaps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Space100.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this inner row all the width the optional spacer and button leave free,
        // so a long name is cut off rather than pushing the button out.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconSize = IconSize.Small.size
            // Both icons use the same Small size, so the overlap below is a fixed share of one
            // icon.
            ImageComponent(
                viewState.iconImageState,
                Modifier
                    .size(iconSize)
                    .clip(PercentCornerShape(0.8f))
            )
            // Second icon overlaps the first one
            ImageComponent(
                ImageSource.ResourceImage(IconResources.ic_virtual_badge),
                Modifier
                    .size(iconSize)
                    .offset(x = -Spacing.Space50.size)
                    .clip(CircleShape)
            )
            // Live events use themeColor001 for the name and other events use themeColor016, in
            // step with the card background chosen from the same flag.
            val nameTextColor =
                if (viewState.isLive) MaterialTheme.colors.themeColor001 else MaterialTheme.colors.themeColor016
            Text(
                text = viewState.name,
                modifier = Modifier
                    .textLinesHeight(lines = 2)
                    .padding(start = Spacing.Space50.size),
                color = nameTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelTextStyle
            )
        }

        VisibleIf(viewState.marketCountViewState) {
            Spacer(modifier = Modifier.width(Spacing.Space100.size))
        }
        // The button is built only when widgetDrawableVisible is true. Otherwise the name row
        // gets its width.
        if (viewState.widgetDrawableVisible) {
            val widgetViewState = IconButtonViewState(
                IconButtonSpecs(
                    decoration = IconResources.ic_widget,
                    type = IconButtonType.GHOST_PRIMARY,
                    size = ButtonSize.XSMALL
                )
            )
            IconButton(
                viewState = widgetViewState,
                onClick = onWidgetClick
            )
        }
    }
}
