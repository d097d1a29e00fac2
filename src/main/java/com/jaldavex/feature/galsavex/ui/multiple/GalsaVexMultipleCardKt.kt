/*
 * Draws one selection card of a multiple as a column of three parts: an event row with icons, the
 * event name and an optional delete button; a market row with the selection name, the market name
 * and an odds tag; and an optional banner footer. All content comes from a single
 * GalsaVexMultipleCardViewState. The only user input leaves through onAction, as a delete request
 * that carries the card's id. The private composables hold no state of their own, so the card
 * redraws only from the view state it is given.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import androidx.compose.foundation.Image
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
import app.betting.model2.PellaDexMode
import app.betting.model2.SwipeSource
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.notClickable
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources
import betting2.ImageSource
import app.ui.live.LiveIcon
import app.layout.OddsTag
import androidx.compose.ui.res.painterResource
import theme.IconSize
import app.text.style.Spacing
import theme.textStyle12EbCached
import theme.textStyle14EbCached
import theme.textStyle16BbCached
import theme.themeColor12_100
import theme.themeColor216

/**
 * The caller supplies the view state and handles the resulting MultipleAction. The given modifier
 * is applied first, before the background and padding added here.
 */
@Composable
fun GalsaVexMultipleCard(
    viewState: GalsaVexMultipleCardViewState,
    onAction: (MultipleAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lets the event row pass only a card id. The mode is fixed to CLASSIC and the source to USER,
    // so every delete from this card is reported as a user action in classic mode.
    fun onInputEvent(cardId: String) {
        onAction(MultipleAction.DeleteSelection(cardId, PellaDexMode.CLASSIC, SwipeSource.USER))
    }

    // The background shape comes from the view state, so whoever builds the state decides the
    // corner shape. Padding is chained after the background, so it sits inside the coloured area.
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.themeColor216,
                shape = viewState.shape,
            ).notClickable()
            .padding(vertical = Spacing.Small.value),
    ) {
        // The order sets the vertical layout: event row, a small gap, market row, then the footer.
        // The footer adds its own gap only when it is shown.
        MultipleCardEvent(viewState = viewState, ::onInputEvent)
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
        MultipleCardMarket(viewState)
        MultipleCardFooter(viewState.cardMessageViewState)
    }
}

@Composable
private fun MultipleCardFooter(cardMessageViewState: CardMessageViewState) {
    // When the message is hidden, nothing is emitted, not even the spacer, so no extra gap is left
    // at the bottom.
    if (cardMessageViewState.visible) {
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
        Row(
            modifier = Modifier.padding(horizontal = Spacing.Small.value),
        ) {
            Banner(
                text = cardMessageViewState.text,
                specs = cardMessageViewState.specs,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .withTestTag("GalsaVexMultipleCardBanner"),
            )
        }
    }
}

@Composable
private fun MultipleCardEvent(
    viewState: GalsaVexMultipleCardViewState,
    onDelete: (cardId: String) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DualVirtualSportIcon(viewState.icon, viewState.displayVirtualSportIcon)
        // Weight 1f gives the name whatever width the icons and the delete button leave, which
        // pushes them to the row's end. Long names are cut to one line with an ellipsis.
        Text(
            text = viewState.eventName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.themeColor12_100,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle12EbCached,
        )
        if (viewState.displayLiveIcon) {
            LiveIcon(modifier = Modifier.size(IconSize.Small.size))
        }
        // The is-check smart-casts resultViewState so that resId can be read. Any other
        // ImageSource kind shows no result icon. The null content description makes screen readers
        // skip the image.
        if (viewState.resultViewState is ImageSource.ResourceImage) {
            Image(
                painter = painterResource(viewState.resultViewState.resId),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
            )
        }
        // The click passes this card's id, which onInputEvent turns into a DeleteSelection action.
        if (viewState.displayDeleteIcon) {
            IconButton(
                IconButtonViewState(
                    IconButtonSpecs(
                        IconResources.delete,
                        IconButtonType.GHOST_TERTIARY,
                        ButtonSize2.XSMALL,
                    ),
                ),
                onClick = { onDelete(viewState.id) },
                modifier = Modifier.withTestTag("GalsaVexMultipleCardDelete"),
            )
        }
    }
}

@Composable
private fun MultipleCardMarket(viewState: GalsaVexMultipleCardViewState) {
    Row(
        modifier = Modifier.padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f keeps the odds tag at its natural width on the right. Each text is limited to
        // two lines and then ellipsized.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = viewState.selectionName,
                color = MaterialTheme.colors.themeColor12_100,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle16BbCached,
            )
            Text(
                text = viewState.marketName,
                color = MaterialTheme.colors.themeColor12_100,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle14EbCached,
            )
        }
        OddsTag(viewState.oddsViewState)
    }
}
