/*
 * Pairs an adjusted amount with adjusted winnings, each carrying its own unit.
 */
package payment.approval

data class Adjustment(
    val amount: Amount,
    val winnings: Amount,
)
