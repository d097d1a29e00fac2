package com.jaldavex.offer.popular.ui


internal class PlayerIdLambda(
    private val onAction: (PopularAction) -> Unit
) : (Long, Long) -> Unit {
    /**
     * The event id and value are passed through unchanged.
     */
    override fun invoke(eventId: Long, value: Long) {
        onAction(ClickOnTopPlayerOdds(eventId, value))
    }
}
