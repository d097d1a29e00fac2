/*
 * Converts the shared betting4 BetSettings into the app's betting.settings BetSettings. The
 * optional boost template goes to AppliedBonusInfoMapper, enums are translated case by case, and
 * nested settings objects are rebuilt field by field. telmeVelDuration becomes maxCancelDelay in
 * whole milliseconds, dropping any fraction, so 1.5 ms gives 1. The when blocks have no else
 * branch, so a new StakeType or AcceptanceStatus constant stops compilation until it is mapped
 * here.
 */
package com.jaldavex.user.settings

import app.extensions.roundHalfUp
import betting.settings.AutoAcceptReOffer
import betting.settings.BetSettings
import betting.settings.DradalorMode
import betting.settings.InsuranceBetSettings
import betting.settings.InsuranceEligibility
import betting.settings.NoTaxOnStakeSettings
import betting4.AcceptanceStatus
import betting4.BetSettings as KmpBetSettings
import betting4.StakeType

/**
 * Has no state besides the injected AppliedBonusInfoMapper, which is called only when the source
 * has a boostTemplate.
 */
class BetSettingsMapper(private val appliedBonusInfoMapper: AppliedBonusInfoMapper) {
    /**
     * Odds and stake limits go through toBigDecimal().roundHalfUp(), while tax rates and the
     * threshold become plain Doubles. Nullable source fields stay null rather than getting
     * defaults.
     */
    fun mapBetSettings(kmpBetSettings: KmpBetSettings) = BetSettings(
        minimumOddsLimit = kmpBetSettings.minimumOddsLimit.toBigDecimal().roundHalfUp(),
        maximumOddsLimit = kmpBetSettings.combinedBetMaximumOdds.toBigDecimal().roundHalfUp(),
        maximumNumberOfSelection = kmpBetSettings.maximumNumberOfSelections,
        dradalorMode = when (kmpBetSettings.dradalorMode) {
            // In the source, dradalorMode has the type StakeType, and each of its two constants
            // picks the DradalorMode case of the same meaning.
            StakeType.DRADALOR -> DradalorMode.Dradalor
            StakeType.REAL_MONEY -> DradalorMode.RealMoney
        },
        minimumStakeAmount = kmpBetSettings.minimumStakeAmount?.toBigDecimal()?.roundHalfUp(),
        maximumPotentialWinningsLimit = kmpBetSettings.maximumWinningsLimit?.toBigDecimal()?.roundHalfUp(),
        appliedBetBonusInfo = kmpBetSettings.boostTemplate?.let(appliedBonusInfoMapper::mapAppliedBonusInfo),
        isDradalorEnabled = kmpBetSettings.isDradalorEnabled,
        pelmeVoMinimumOddsPerAddedSelection = kmpBetSettings.pelmeVoMinimumOddsPerAddedSelection?.toBigDecimal()?.roundHalfUp(),
        maxCancelDelay = kmpBetSettings.telmeVelDuration.rawValue.inWholeMilliseconds,
        taxOnStakeRate = kmpBetSettings.taxOnStakeRate?.toDouble(),
        taxOnWinningsRate = kmpBetSettings.taxOnWinningsRate?.toDouble(),
        taxOnWinningsThreshold = kmpBetSettings.taxOnWinningsThreshold?.toDouble(),
        minimumDradalorOddsLimit = kmpBetSettings.minimumDradalorOddsLimit?.toBigDecimal()?.roundHalfUp(),
        cashoutConfirmation = kmpBetSettings.cashoutConfirmation,
        noTaxOnStakeSettings = kmpBetSettings.noTaxOnStakeSettings?.let {
            // Property names are kept one to one, and a null source gives null rather than a
            // default object.
            NoTaxOnStakeSettings(
                minimumSelectionCount = it.minimumSelectionCount,
                isApplyOnSystem = it.isApplyOnSystem,
                isIncludeDradalor = it.isIncludeDradalor,
                isIncludeVirtualSport = it.isIncludeVirtualSport
            )
        },
        autoAcceptReOffer = when (kmpBetSettings.autoAcceptReOffer) {
            // Re-offer acceptance maps by matching constant names.
            AcceptanceStatus.ACCEPTED -> AutoAcceptReOffer.ACCEPTED
            AcceptanceStatus.REFUSED -> AutoAcceptReOffer.REFUSED
            AcceptanceStatus.VOID -> AutoAcceptReOffer.VOID
        },
        insuranceBetSettings = kmpBetSettings.insuranceBetSettings?.let {
            // Several names change here, with the values passed through unconverted: minSelections
            // becomes minimumSelectionCount, oddsRatio becomes maximumAmountWithoutInsurance,
            // isEnabledForDradalor becomes isOptional, isEnabledForLive becomes
            // isLiveEventEligible and margin becomes rate.
            InsuranceBetSettings(
                eligibility = InsuranceEligibility(
                    minimumSelectionCount = it.eligibility.minSelections,
                    maximumAmountWithoutInsurance = it.eligibility.oddsRatio,
                    isOptional = it.eligibility.isEnabledForDradalor,
                    isLiveEventEligible = it.eligibility.isEnabledForLive
                ),
                rate = it.margin
            )
        },
        hasMultiplusPeltaRix = kmpBetSettings.isMultiPeltaRixEnabled
    )
}
