/*
 * Renders one virtual event card in a list and turns each card callback into an EvleZaAction sent
 * through onAction. A tap on the card and a tap on an empty market both send ClickOnCard with the
 * item's event id. Odds taps wrap the selection id and the packed click position in OddsClickData.
 * isLast picks the card's clip shape and whether a separator follows it.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.separators.Separator
import app.markets.OddsClickData
import app.text.style.Radius
import evleza.VirtualEventCardViewState
import evleza.EvleZaEventCardViewState

@Composable
internal fun EventItem(
    viewState: EvleZaEventCardViewState,
    itemViewState: VirtualEventCardViewState,
    isLast: Boolean,
    onAction: (EvleZaAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The last card rounds its bottom corners instead of showing a separator
    val shape = when {
        // The arguments run topStart, topEnd, bottomEnd, bottomStart, so only the two bottom
        // corners get Radius400.
        isLast -> RoundedCornerShape(
            0.dp,
            0.dp,
            Radius.Radius400.value,
            Radius.Radius400.value
        )

        else -> RectangleShape
    }

    Column(
        modifier = modifier
    ) {
        // The card has a fixed 158.dp height. clip is applied before clickable, so the tap ripple
        // is bounded by the same shape.
        VirtualEventCardComponent(
            viewState = itemViewState,
            onOddsClick = { marketSelectionId, clickEvent ->
                onAction(
                    EvleZaAction.ClickOnOdds(
                        OddsClickData(
                            parentId = itemViewState.eventId,
                            marketSelectionId = marketSelectionId,
                            oddViewPos = clickEvent.packedValue
                        )
                    )
                )
            },
            onEmptyMarketClick = {
                onAction(
                    EvleZaAction.ClickOnCard(
                        itemViewState.eventId
                    )
                )
            },
            onSuspendedOddsClick = {
                onAction(EvleZaAction.ClickOnSuspendedOdds)
            },
            onWidgetClick = {
                onAction(EvleZaAction.ClickOnHeadToHeadIcon(itemViewState.eventId))
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(158.dp)
                .clip(shape)
                .clickable {
                    // This sends the same action as onEmptyMarketClick, so both paths reach one
                    // ClickOnCard handler.
                    onAction(
                        EvleZaAction.ClickOnCard(
                            itemViewState.eventId,
                        )
                    )
                }
        )

        // The separator style comes from the screen-level viewState, not the item, so every
        // separator in the list looks the same.
        if (!isLast) {
            Separator(
                modifier = Modifier.fillMaxWidth(),
                type = viewState.separatorType
            )
        }
    }
}
