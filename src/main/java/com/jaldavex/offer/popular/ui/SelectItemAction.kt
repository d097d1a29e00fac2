package com.jaldavex.offer.popular.ui

import velvaro.ui.VelvaRoViewState

/**
 * Click handler for one VelvaRo card. It reads eventId when clicked, not when created.
 */
internal class SelectItemAction(
    private val onAction: (PopularAction) -> Unit,
    private val viewState: VelvaRoViewState
) : () -> Unit {
    override fun invoke() {
        onAction(PopularAction.ClickOnCard(viewState.eventId))
    }
}
