/*
 * Renders one card as a vertical stack of an event header row, a selection and market row with an
 * odds tag, and an optional message banner. The public composable reads one
 * GalsaVexSystemCardViewState and passes slices of it to three private composables, which keep no
 * state of their own. The only user action is the header's delete button. The header sends back
 * the card id, and the parent wraps it into a Delete action before it reaches onAction.
 */
package com.jaldavex.feature.galsavex.ui.system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.jalvedor.ui.CardMessageViewState
import app.jalvedor.ui.DualVirtualSportIcon
import com.jaldavex.compose.notClickable
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import app.ui.live.LiveIcon
import app.layout.OddsTag
import resources.IconResources
import ui.shape.ScoreboardThemeColors.roundedShape
import theme.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.bettingSlipCellPrimary
import theme.verticalListItemInCardBackground
import app.betting.model2.SwipeSource

@Composable
internal fun GalsaVexSystemCard(
    viewState: GalsaVexSystemCardViewState,
    onAction: (GalsaVexSystemAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the rounded fill covers the padded area, while the
    // vertical padding insets all three sections from the card's top and bottom edges.
    Column(
        modifier =
            modifier
                .background(
                    color = MaterialTheme.colors.verticalListItemInCardBackground,
                    shape = roundedShape(Radius.Large.value),
                )
                .notClickable()
                .padding(vertical = Spacing.Small.value),
    ) {
        // The header reports only the card id; this lambda turns it into a Delete action, so a tap
        // on the delete button reaches onAction tagged with SwipeSource.USER.
        GalsaVexSystemCardEvent(
            viewState = viewState,
            onEvent = { onAction(GalsaVexSystemAction.Delete(it, SwipeSource.USER)) },
        )

        // This spacer separates the header from the market row, while the banner gets its own top
        // padding instead of a spacer.
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))

        GalsaVexSystemCardMarket(
            viewState = viewState,
        )

        GalsaVexSystemCardBottom(
            viewState = viewState.cardMessageViewState,
        )
    }
}

@Composable
private fun GalsaVexSystemCardBottom(
    viewState: CardMessageViewState,
    modifier: Modifier = Modifier,
) {
    // When the message is hidden nothing is emitted, so the card ends right after the market row
    // with no empty gap.
    if (viewState.visible) {
        Banner(
            text = viewState.text,
            specs = viewState.specs,
            modifier =
                modifier.fillMaxWidth().padding(horizontal = Spacing.Small.value).padding(
                    top = Spacing.Small.value,
                ),
        )
    }
}

@Composable
private fun GalsaVexSystemCardEvent(
    viewState: GalsaVexSystemCardViewState,
    onEvent: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DualVirtualSportIcon(viewState.icon, viewState.displayVirtualSportIcon)

        // Weight 1f gives the name all the width left after the icons and button, so the live icon
        // and delete button stay at the row's end whatever the name's length.
        Text(
            text = viewState.eventName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.bettingSlipCellPrimary,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles.textStyle12EbCached(),
        )

        // The live icon is added only when flagged; otherwise the weighted name widens to fill its
        // space.
        if (viewState.displayLiveIcon) {
            LiveIcon(Modifier.size(IconSize.Small.value))
        }

        // The click sends this card's id from the view state, so the parent can tell which card to
        // delete.
        IconButton(
            viewState =
                IconButtonViewState(
                    IconButtonSpecs(
                        decoration = IconResources.deleteIcon,
                        type = IconButtonType.GHOST_TERTIARY,
                        size = ButtonSize2.XSMALL,
                    ),
                ),
            onClick = { onEvent(viewState.id) },
        )
    }
}

@Composable
private fun GalsaVexSystemCardMarket(
    viewState: GalsaVexSystemCardViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes the width the odds tag leaves, so each long name ellipsizes
        // within two lines instead of squeezing the tag.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = viewState.selectionName,
                color = MaterialTheme.colors.bettingSlipCellPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.textStyle16BbCached(),
            )
            Text(
                text = viewState.marketName,
                color = MaterialTheme.colors.bettingSlipCellPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.textStyle14BbCached(),
            )
        }

        OddsTag(viewState = viewState.oddsViewState)
    }
}
