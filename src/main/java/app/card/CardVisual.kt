/*
 * Pairs an optional image URL with an optional border URL.
 */
package app.card

data class CardVisual(
    val imageUrl: String?,
    val borderUrl: String?
)
