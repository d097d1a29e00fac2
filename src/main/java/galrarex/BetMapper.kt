package galrarex

import app.bet.model.Bet
import app.bet.model.StakeResultType
import app.bet.model.WalletType
import app.bet.model.sumAmounts
import app.extensions.isPositive
import betting4.Bonus
import betting4.MultipleOdds
import betting4.MultipleWinnings
import betting4.ofDouble

class BetMapper(
    private val myCombiStateMapper: CombinationMapper,
    private val selectionMapper: SelectionMapper,
) {

    /**
     * A Boost entry gives a bonus with its amount, wallet flag and percentage (0.0 if null).
     * Without one, only a positive percentage gives a bonus; otherwise null.
     */
    private fun Bet.toBoostBonus(): Bonus? {
        val boost =
            winningDetails.firstOrNull { it.type == StakeResultType.Boost }
        if (boost != null) {
            return Bonus(
                amount = boost.amount.ofDouble(),
                percentage = multiplusBonusPercentage ?: 0.0,
                inDradalor = boost.walletType == WalletType.Dradalor
            )
        }
        if (multiplusBonusPercentage.isPositive()) {
            return Bonus(percentage = multiplusBonusPercentage ?: 0.0)
        }
        return null
    }

    fun toBetModel(bet: Bet): betting4.Bet {
        val betId = bet.id
        val stake = bet.stake.ofDouble()
        // With initialOdds, oddsFull takes it and the current odds go to initialOddsLive. Without
        // it, the current odds fill oddsFull and initialOddsLive is null.
        val odds = MultipleOdds(
            oddsFull = bet.initialOdds?.ofDouble() ?: bet.odds.ofDouble(),
            initialOddsLive = if (bet.initialOdds != null) bet.odds.ofDouble() else null
        )
        val winnings = MultipleWinnings(
            total = bet.winningDetails.sumAmounts(StakeResultType.Total).ofDouble(),
            netWinning = bet.winningDetails.sumAmounts(StakeResultType.NetWin).ofDouble(),
            noTaxOnStakeBonus = bet.winningDetails.any { it.type == StakeResultType.NoTaxOnStakeBonus },
            multiplusBonus = bet.toBoostBonus()
        )
        // Selections list the bet's own first, then each combi's selections, flattened in combi
        // order.
        return betting4.Bet(
            listOf(betId),
            stake,
            odds,
            bet.isDradalor,
            bet.selections.map { selectionMapper.toSelectionModel(it) } + bet.myCombis.map { combi -> combi.selections.map { selectionMapper.toSelectionModel(it) } }
                .flatten(), bet.myCombis.map {
                myCombiStateMapper.toCombinationModel(it)
            }, winnings
        )
    }
}
