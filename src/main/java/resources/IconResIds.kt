/*
 * Kotlin object of R.string ids for the limits screens, each field named exactly as its resource.
 * Without @JvmField, Java code reaches these ids through IconResIds.INSTANCE getters. The fields
 * are grouped by limit (daily, monthly and weekly bets, time, loss, deposit, poker, withdrawal),
 * each with its own label, info, title or error strings. Some ids are the same resources other
 * objects expose, so editing such a string changes more than one screen.
 */
package resources

import reg.jaldavex.sport.R

/**
 * String resources of the limits screens (universe limits, basic limit profiles, their info pop-ups).
 */
object IconResIds {
    val amountRangeMessage = R.string.amountRangeMessage
    /**
     * Section titles, which are separate from the info pop-up titles further down.
     */
    val betLimitsTitle = R.string.betLimitsTitle
    val closeButton = R.string.closeButton
    /**
     * Daily sport bet strings: an error, an info message and a field label.
     */
    val dailyBetSportError = R.string.dailyBetSportError
    val dailyBetSportInfoMessage = R.string.dailyBetSportInfoMessage
    val dailyBetSportLabel = R.string.dailyBetSportLabel
    val dailyMaxBetSportInfo = R.string.dailyMaxBetSportInfo
    val dailyMaxBetSportTitle = R.string.dailyMaxBetSportTitle
    /**
     * Daily time has a title and info text for the pop-up, and a separate info message and label
     * for the field.
     */
    val dailyMaxTimeInfo = R.string.dailyMaxTimeInfo
    val dailyMaxTimeTitle = R.string.dailyMaxTimeTitle
    val dailyTimeInfoMessage = R.string.dailyTimeInfoMessage
    val dailyTimeLabel = R.string.dailyTimeLabel
    val depositLimitsTitle = R.string.depositLimitsTitle
    val depositsTitle = R.string.depositsTitle
    /**
     * hoursUnit, hoursUnitFr and hoursUnitPl are three distinct resources; choosing one is left to
     * the caller.
     */
    val hoursUnit = R.string.hoursUnit
    val hoursUnitFr = R.string.hoursUnitFr
    val hoursUnitPl = R.string.hoursUnitPl
    val infoModalButton = R.string.infoModalButton
    /**
     * limitError and limitRangeError are different texts.
     */
    val limitError = R.string.limitError
    val limitRangeError = R.string.limitRangeError
    val limitsExplanation = R.string.limitsExplanation
    val limitsUpdatedTitle = R.string.limitsUpdatedTitle
    val loadErrorMessage = R.string.loadErrorMessage
    val lossTitle = R.string.lossTitle
    val modalTitle = R.string.modalTitle
    /**
     * Monthly strings mirror the daily ones, and add loss texts with a placeholder.
     */
    val monthlyBetSportError = R.string.monthlyBetSportError
    val monthlyBetSportInfoMessage = R.string.monthlyBetSportInfoMessage
    val monthlyBetSportLabel = R.string.monthlyBetSportLabel
    val monthlyLossInfoMessage = R.string.monthlyLossInfoMessage
    val monthlyLossPlaceholder = R.string.monthlyLossPlaceholder
    val monthlyLossTitle = R.string.monthlyLossTitle
    val monthlyMaxBetSportInfo = R.string.monthlyMaxBetSportInfo
    val monthlyMaxBetSportTitle = R.string.monthlyMaxBetSportTitle
    val monthlyMaxTimeInfo = R.string.monthlyMaxTimeInfo
    val monthlyMaxTimeTitle = R.string.monthlyMaxTimeTitle
    val monthlyTimeInfoMessage = R.string.monthlyTimeInfoMessage
    val monthlyTimeLabel = R.string.monthlyTimeLabel
    /**
     * A single message for a limit change that is still pending.
     */
    val pendingLimitMessage = R.string.pendingLimitMessage
    val playTimeTitle = R.string.playTimeTitle
    val playerTypeQuestion = R.string.playerTypeQuestion
    /**
     * pokerTitle is also NotificationStrings.pokerTitle, so it is one shared resource.
     */
    val pokerTimeTitle = R.string.pokerTimeTitle
    val pokerTitle = R.string.pokerTitle
    val remainingLabel = R.string.remainingLabel
    val remainingTimeLabel = R.string.remainingTimeLabel
    /**
     * sportTitle holds the same id as NotificationStrings.sportTitle.
     */
    val sportTitle = R.string.sportTitle
    val submitErrorMessage = R.string.submitErrorMessage
    val timeLimitsTitle = R.string.timeLimitsTitle
    val timeRangeMessage = R.string.timeRangeMessage
    /**
     * turfTitle holds the same id as ConditionsRes.turfTitle.
     */
    val turfTitle = R.string.turfTitle
    /**
     * These three strings make up the confirmation dialog before an update: a cancel button, a
     * confirm button and a message.
     */
    val updateCancelButton = R.string.updateCancelButton
    val updateConfirmationButton = R.string.updateConfirmationButton
    val updateConfirmationMessage = R.string.updateConfirmationMessage
    /**
     * The weekly strings cover bet, deposit and poker time, each with a placeholder and info
     * texts; bets have separate info messages for poker, sport and turf.
     */
    val weeklyBetInfoTitle = R.string.weeklyBetInfoTitle
    val weeklyBetPlaceholder = R.string.weeklyBetPlaceholder
    val weeklyBetPokerInfoMessage = R.string.weeklyBetPokerInfoMessage
    val weeklyBetSportInfoMessage = R.string.weeklyBetSportInfoMessage
    val weeklyBetTurfInfoMessage = R.string.weeklyBetTurfInfoMessage
    val weeklyDepositInfoMessage = R.string.weeklyDepositInfoMessage
    val weeklyDepositInfoTitle = R.string.weeklyDepositInfoTitle
    val weeklyDepositPlaceholder = R.string.weeklyDepositPlaceholder
    val weeklyPokerTimeInfoMessage = R.string.weeklyPokerTimeInfoMessage
    val weeklyPokerTimeInfoTitle = R.string.weeklyPokerTimeInfoTitle
    val weeklyPokerTimePlaceholder = R.string.weeklyPokerTimePlaceholder
    /**
     * Withdrawal threshold strings: an info message and a label.
     */
    val withdrawalThresholdInfoMessage = R.string.withdrawalThresholdInfoMessage
    val withdrawalThresholdLabel = R.string.withdrawalThresholdLabel
    val withdrawalTitle = R.string.withdrawalTitle
    val limitsDescription = R.string.limitsDescription
    /**
     * Save starts with a capital letter to match its resource name.
     */
    val Save = R.string.Save
    /**
     * The forced limit has its own title and message.
     */
    val forcedLimitTitle = R.string.forcedLimitTitle
    val forcedLimitMessage = R.string.forcedLimitMessage
}
