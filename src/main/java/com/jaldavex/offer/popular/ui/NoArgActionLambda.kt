/*
 * Sends ClickOnSuspendedOdds on every call and passes no context with it.
 */
package com.jaldavex.offer.popular.ui

internal class NoArgActionLambda(
    private val onAction: (PopularAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PopularAction.ClickOnSuspendedOdds)
    }
}
