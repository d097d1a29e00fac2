/*
 * Bundles a bet's outcome with its cashout offer, boost and bonus amounts, tax figures, payment,
 * editing and insurance flags, and optional cancel-delay and super sub bet details.
 */
package app.bet

import app.canceldelay.CancelDelayOffer
import app.norrivia.model.SuperSubBet
import betting.settings.DradalorMode
import betting3.BetStatus

/**
 * The Boolean flags always carry a value, while every amount and offer is nullable, so readers
 * must handle missing values.
 */
data class BetReport(val result: BetOutcome, val isDradalor: Boolean, val cashoutOffer: BetStatus?, val multiBoostPercent: Double?, val multiplusBonus: Double?, val dradalorMode: DradalorMode?, val isWinningsWithFreebets: Boolean, val isAwaitingPayment: Boolean, val isEditable: Boolean, val taxOnStake: Double?, val taxOnWinnings: Double?, val cancelDelayOffer: CancelDelayOffer?, val dradalorWinnings: Double?, val noTaxOnStakeBonus: Double?, val netStakeWinCydeRio: Double?, val stakeCydeRio: Double?, val totalWin: Double?, val superSubBetInfo: SuperSubBet?, val isInsured: Boolean)
