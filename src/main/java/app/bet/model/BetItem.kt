package app.bet.model

/**
 * One line of a placed bet's winnings details: an amount of a kind ([type]) paid in a wallet.
 */
data class BetItem(
    val amount: Double,
    val walletType: WalletType,
    val type: StakeResultType,
)

/**
 * The total of the lines of the given kind (0.0 when there is none).
 */
fun List<BetItem>.sumAmounts(type: StakeResultType): Double = filter { it.type == type }.sumOf { it.amount }
