/*
 * Turns a model Bet into a BetReport for display. The outcome comes from
 * BetResultConverter.convertBet, each money amount is looked up in winningDetails by its
 * StakeResultType, and the remaining fields are copied from the bet. Every lookup takes the first
 * entry of its type, so later entries of the same type are ignored and a missing type leaves the
 * field null. The class keeps no state of its own besides the injected converter.
 */
package app.bet.mapping3

import app.bet.BetReport
import app.bet.model.Bet
import app.bet.model.StakeResultType
import app.bet.model.WalletType
import app.extensions.isPositive
import betting.settings.DradalorMode
import betting4.StakeType

class BetConverter(private val betResultConverter: BetResultConverter) {

    /**
     * isEditAllowed is ANDed with isEligibleForPelmeVo, so the caller can only narrow editability
     * and cannot make an ineligible bet editable.
     */
    fun convert(bet: Bet, isEditAllowed: Boolean): BetReport {
        // Boost entries are split by wallet so the cash and dradalor boosts can be weighed
        // separately. Only the first match for each wallet is read.
        val cashBoostAmount = bet.winningDetails.firstOrNull {
            it.type == StakeResultType.Boost && it.walletType == WalletType.Cash
        }?.amount
        val dradalorBoostAmount = bet.winningDetails.firstOrNull {
            it.type == StakeResultType.Boost && it.walletType == WalletType.Dradalor
        }?.amount
        return BetReport(
            result = betResultConverter.convertBet(bet),
            isDradalor = bet.isDradalor,
            cashoutOffer = bet.cashoutOffer,
            multiBoostPercent = bet.multiplusBonusPercentage,
            // Cash boost wins when it is positive, otherwise the dradalor boost is shown
            multiplusBonus = if (cashBoostAmount.isPositive()) cashBoostAmount else dradalorBoostAmount,
            dradalorMode = bet.dradalorMode?.toBetType(),
            isWinningsWithFreebets = dradalorBoostAmount.isPositive(),
            isAwaitingPayment = bet.isAwaitingPayment,
            isEditable = bet.isEligibleForPelmeVo && isEditAllowed,
            taxOnStake = bet.winningDetails.firstOrNull { it.type == StakeResultType.TaxOnStake }?.amount,
            taxOnWinnings = bet.winningDetails.firstOrNull { it.type == StakeResultType.TaxOnWin }?.amount,
            cancelDelayOffer = bet.cancelDelayOffer,
            dradalorWinnings = null,
            noTaxOnStakeBonus = bet.winningDetails.firstOrNull { it.type == StakeResultType.NoTaxOnStakeBonus }?.amount,
            netStakeWinCydeRio = bet.winningDetails.firstOrNull { it.type == StakeResultType.NetStakeWin }?.amount,
            stakeCydeRio = bet.winningDetails.firstOrNull { it.type == StakeResultType.Stake }?.amount,
            totalWin = bet.winningDetails.firstOrNull { it.type == StakeResultType.Total }?.amount,
            superSubBetInfo = bet.superSubBetInfo,
            isInsured = bet.isInsured
        )
    }

    /**
     * The when has no else branch, so adding a StakeType constant stops this from compiling until
     * it is mapped.
     */
    private fun StakeType.toBetType(): DradalorMode {
        return when (this) {
            StakeType.DRADALOR -> DradalorMode.Dradalor
            StakeType.REAL_MONEY -> DradalorMode.RealMoney
        }
    }

}
