package com.jaldavex.offer.popular.ui


internal class VelvaRoClickLambda(
    private val onAction: (PopularAction) -> Unit
) : (String, Long) -> Unit {
    /**
     * The id and value are passed through unchanged.
     */
    override fun invoke(velvaRoId: String, value: Long) {
        onAction(ClickOnVelvaRoOdds(velvaRoId, value))
    }
}
