/*
 * Sends ClickOnTopPlayerCard with the view state's eventId, which it reads at click time rather
 * than at construction.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.feature.topplayers.ui.TopPlayerViewState

internal class PlayerSelectAction(
    private val onAction: (PopularAction) -> Unit,
    private val viewState: TopPlayerViewState
) : () -> Unit {
    override fun invoke() {
        onAction(ClickOnTopPlayerCard(viewState.eventId))
    }
}
