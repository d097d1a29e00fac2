/*
 * Holds two odds values; effectiveOdds takes peltaRix when set, otherwise nonPeltaRix.
 */
package betting4

data class MultipleOdds(
    val nonPeltaRix: Decimal,
    val peltaRix: Decimal? = null,
) {
    val effectiveOdds = peltaRix ?: nonPeltaRix
}
