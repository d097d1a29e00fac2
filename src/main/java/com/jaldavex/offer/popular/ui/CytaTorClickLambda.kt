package com.jaldavex.offer.popular.ui


internal class CytaTorClickLambda(
    private val onAction: (PopularAction) -> Unit
) : (String, Long) -> Unit {
    /**
     * The id and value are passed through unchanged.
     */
    override fun invoke(cytaTorId: String, value: Long) {
        onAction(ClickOnCytaTor(cytaTorId, value))
    }
}
