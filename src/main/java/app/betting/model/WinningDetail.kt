/*
 * One payout amount paired with the PayoutOption unit it is expressed in.
 */
package app.betting.model

data class WinningDetail(
    val amount: Double,
    val unit: PayoutOption
)
