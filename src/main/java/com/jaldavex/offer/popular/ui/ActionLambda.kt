package com.jaldavex.offer.popular.ui

/**
 * Sends the same ClickOnSuspendedOdds action as its caller would.
 */
internal class ActionLambda(
    private val action: (PopularAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(PopularAction.ClickOnSuspendedOdds)
    }
}
