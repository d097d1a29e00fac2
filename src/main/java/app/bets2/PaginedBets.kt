/*
 * Holds one page of bets with its total count, limit and offset.
 */
package app.bets2

data class PaginedBets(
    val totalBetsCount: Int,
    val limit: Int,
    val offset: Int,
    val bets: List<Any>,
)
