package com.jaldavex.offer.popular.ui

/**
 * Private to this file and sends the same ClickOnSuspendedOdds action as its caller would.
 */
private class ActionLambda(
    private val action: (PopularAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(PopularAction.ClickOnSuspendedOdds)
    }
}
