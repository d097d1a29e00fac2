/*
 * Converts an app Bet into a betting4.Bet. It builds the stake, the odds pair, and a winnings
 * summary with an optional bonus, then adds selections and combination models through the injected
 * mappers.
 */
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
     * Takes the first Boost entry in winningDetails and builds a full bonus from it. If there is
     * none, it builds a percentage-only bonus when multiplusBonusPercentage is positive, and
     * otherwise returns null.
     */
    private fun Bet.toBoostBonus(): Bonus? {
        val boost =
            winningDetails.firstOrNull { it.type == StakeResultType.Boost }
        if (boost != null) {
            return Bonus(
                amount = boost.amount.ofDouble(),
                percentage = multiplusBonusPercentage ?: 0.0,
                isInDradalor = boost.walletType == WalletType.Dradalor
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
        // With initialOdds, nonPeltaRix takes it and the current odds go to peltaRix. Without
        // it, the current odds fill nonPeltaRix and peltaRix is null.
        val odds = MultipleOdds(
            nonPeltaRix = bet.initialOdds?.ofDouble() ?: bet.odds.ofDouble(),
            peltaRix = if (bet.initialOdds != null) bet.odds.ofDouble() else null
        )
        // Totals are sums over the winningDetails entries of each type, while the no-tax flag is
        // true if any entry has that type.
        val winnings = MultipleWinnings(
            winnings = bet.winningDetails.sumAmounts(StakeResultType.Total).ofDouble(),
            winningsWithoutBonus = bet.winningDetails.sumAmounts(StakeResultType.NetWin).ofDouble(),
            hasNoTaxOnStakeBonus = bet.winningDetails.any { it.type == StakeResultType.NoTaxOnStakeBonus },
            bonus = bet.toBoostBonus()
        )
        // Arguments are positional, so their order matters. Direct selections come first, then
        // each combi's selections in combi order: 2 direct selections plus combis with 3 and 1
        // give 6 selections. The single id is wrapped in a list.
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
