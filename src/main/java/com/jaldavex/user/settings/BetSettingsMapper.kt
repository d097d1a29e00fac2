package com.jaldavex.user.settings

import app.extensions.BigDecimalUtils.formatAmount
import betting.settings.AutoAcceptReOffer
import betting.settings.BetSettings
import betting.settings.DradalorMode
import betting.settings.InsuranceBetSettings
import betting.settings.InsuranceEligibility
import betting.settings.NoTaxOnStakeSettings
import betting4.AcceptanceStatus
import betting4.BetSettings as KmpBetSettings
import betting4.StakeType

class BetSettingsMapper(private val appliedBonusInfoMapper: AppliedBonusInfoMapper) {
    /**
     * Odds and stake limits go through toBigDecimal().formatAmount(), while tax rates and the
     * threshold become plain Doubles. Nullable source fields stay null rather than getting
     * defaults.
     */
    fun mapBetSettings(kmpBetSettings: KmpBetSettings) = BetSettings(
        minimumOdd = kmpBetSettings.minimumOddsLimit.toBigDecimal().formatAmount(),
        maximumOdd = kmpBetSettings.combinedBetMaximumOdds.toBigDecimal().formatAmount(),
        maximumSelections = kmpBetSettings.maximumNumberOfSelections,
        dradalorMode = when (kmpBetSettings.dradalorMode) {
            StakeType.DRADALOR -> DradalorMode.Dradalor
            StakeType.REAL_MONEY -> DradalorMode.RealMoney
        },
        minimumStakeAmount = kmpBetSettings.minimumStakeAmount?.toBigDecimal()?.formatAmount(),
        maximumWinningsLimit = kmpBetSettings.maximumWinningsLimit?.toBigDecimal()?.formatAmount(),
        bonusInfo = kmpBetSettings.boostTemplate?.let(appliedBonusInfoMapper::mapAppliedBonusInfo),
        isDradalorAvailable = kmpBetSettings.isDradalorEnabled,
        pelmeVoMinimumPerOddAddedLimit = kmpBetSettings.pelmeVoMinimumOddsPerAddedSelection?.toBigDecimal()?.formatAmount(),
        telmeVelDuration = kmpBetSettings.telmeVel.duration.inWholeMilliseconds,
        taxOnStakeRate = kmpBetSettings.taxOnStakeRate?.toDouble(),
        taxOnWinningsRate = kmpBetSettings.taxOnWinningsRate?.toDouble(),
        taxOnWinningsThreshold = kmpBetSettings.taxOnWinningsThreshold?.toDouble(),
        dradalorMinimumOdd = kmpBetSettings.minimumDradalorOddsLimit?.toBigDecimal()?.formatAmount(),
        isCashoutConfirmation = kmpBetSettings.isCashoutConfirmation,
        noTaxOnStakeSettings = kmpBetSettings.noTaxOnStakeSettings?.let {
            NoTaxOnStakeSettings(
                minimumSelectionCount = it.minimumSelectionCount,
                isApplyOnSystem = it.isApplyOnSystem,
                isIncludeDradalor = it.isIncludeDradalor,
                isIncludeVirtualSport = it.isIncludeVirtualSport
            )
        },
        autoAcceptChanges = when (kmpBetSettings.autoAcceptReOffer) {
            AcceptanceStatus.ACCEPTED -> AutoAcceptReOffer.ACCEPTED
            AcceptanceStatus.REFUSED -> AutoAcceptReOffer.REFUSED
            AcceptanceStatus.VOID -> AutoAcceptReOffer.VOID
        },
        insuranceBetSettings = kmpBetSettings.insuranceBetSettings?.let {
            InsuranceBetSettings(
                eligibility = InsuranceEligibility(
                    minimumSelectionCount = it.eligibility.minimumSelectionCount,
                    maximumAmountWithoutInsurance = it.eligibility.maximumAmountWithoutInsurance,
                    isOptional = it.eligibility.isOptional,
                    isLiveEventEligible = it.eligibility.isLiveEventEligible
                ),
                margin = it.margin
            )
        },
        isSgmCombinable = kmpBetSettings.isMultiPeltaRixEnabled
    )
}
