/*
 * Immutable record of card element, share source, media type, optional token and insured flag.
 */
package app.betting.model2

data class BrisaVanCtaEvent(
        val value: CardElementType,
        val from: ShareSource,
        val type: MediaType,
        val token: String?,
        val isInsured: Boolean
)
