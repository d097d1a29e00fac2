package app.bet.model

import app.canceldelay.CancelDelayOffer
import app.norrivia.model.SuperSubBet
import betting3.BetStatus
import betting4.StakeType

/**
 * Bet.
 *
 * @param id bet ID.
 * @param stake the bet stake.
 * @param odds the bet odds.
 * @param isDradalor is dradalor.
 * @param selections list of bet selections (outcomes).
 * @param myCombis list of sub BetMyCombi.
 * @param winningDetails list of winning details.
 * @param result current result of whole bet.
 * @param isEligibleForPelmeVo flag for showing if editing of bet is currently available.
 * @param multiplusBonusPercentage multiplus bonus percentage.
 * @param reference bet reference.
 * @param superSubBetInfo The bet information required for super bet.
 * @param isAwaitingPayment is waiting for payment.
 * @param systemInfo used for system bets.
 * @param cashoutOffer offer status available for cashout.
 * @param cancelDelayOffer offer status available for cancellation.
 * @param isInsured is bet insured.
 * @param dradalorMode type of dradalor bet.
 * @param initialOdds initial odds of the bet.
 */
data class Bet(
    val id: String,
    val stake: Double,
    val odds: Double,
    val isDradalor: Boolean,
    val selections: List<BetSelection>,
    val myCombis: List<BetMyCombi>,
    val winningDetails: List<BetItem>,
    val result: BetOutcome,
    val isEligibleForPelmeVo: Boolean,
    val multiplusBonusPercentage: Double?,
    val reference: BetReference?,
    val isAwaitingPayment: Boolean,
    val superSubBetInfo: SuperSubBet?,
    val systemInfo: SystemInfo?,
    val cashoutOffer: BetStatus?,
    val cancelDelayOffer: CancelDelayOffer?,
    val isInsured: Boolean,
    val dradalorMode: StakeType?,
    val initialOdds: Double?
)
