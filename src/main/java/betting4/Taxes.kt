/*
 * Holds optional rates and a threshold for taxing winnings and stakes.
 */
package betting4

data class Taxes(
    val taxOnWinningsRate: Decimal?,
    val taxOnStakeRate: Decimal?,
    val taxOnWinningsThreshold: Decimal?,
)
