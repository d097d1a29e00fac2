package com.jaldavex.user.settings

import betting.settings.AutoAcceptReOffer
import betting.settings.DradalorMode
import betting4.AcceptanceStatus
import betting4.BetSettings
import betting4.BoostTemplate
import betting4.Decimal
import betting4.Duration2
import betting4.InsuranceBetEligibility
import betting4.InsuranceBetSettings
import betting4.Percentage
import betting4.StakeType
import java.math.BigDecimal
import kotlin.time.Duration.Companion.minutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The bet settings the bet slip reads (GET v1/settings), as the user module maps them. */
class BetSettingsMapperTest {

    private val mapper = BetSettingsMapper(AppliedBonusInfoMapper())

    @Test
    fun limitsAreRoundedAndOptionsMapped() {
        val settings = mapper.mapBetSettings(
            BetSettings(
                minimumOddsLimit = Decimal(1.1),
                combinedBetMaximumOdds = Decimal(5000.0),
                maximumNumberOfSelections = 20,
                dradalorMode = StakeType.REAL_MONEY,
                boostTemplate = BoostTemplate(
                    percentages = listOf(Percentage(3, 5.0, 1)),
                    minimumOdds = Decimal(1.2),
                    minNumberOfSelection = 3,
                    maxNumberOfSelection = 10,
                    freebetsAmountThreshold = null,
                    maxBoostAmount = Decimal(100.0),
                ),
                insuranceBetSettings = InsuranceBetSettings(InsuranceBetEligibility(4, true, false, 2.5), margin = 0.1),
                autoAcceptReOffer = AcceptanceStatus.REFUSED,
                cashoutConfirmation = true,
                telmeVelDuration = Duration2(2.minutes),
            )
        )

        assertEquals(BigDecimal("1.10"), settings.minimumOddsLimit)
        assertEquals(BigDecimal("5000.00"), settings.maximumOddsLimit)
        assertEquals(20, settings.maximumNumberOfSelection)
        assertEquals(DradalorMode.RealMoney, settings.dradalorMode)
        assertNull(settings.minimumStakeAmount)
        assertEquals(AutoAcceptReOffer.REFUSED, settings.autoAcceptReOffer)
        assertEquals(true, settings.cashoutConfirmation)
        assertEquals(120_000L, settings.maxCancelDelay)

        val bonus = settings.appliedBetBonusInfo!!
        assertEquals(3, bonus.minNbSelection)
        assertEquals(BigDecimal("0.00"), bonus.freebetsAmountThreshold)
        assertEquals(5.0, bonus.bonusSteps.single().bonusPercentage, 0.0)

        val insurance = settings.insuranceBetSettings!!
        assertEquals(4, insurance.eligibility.minimumSelectionCount)
        assertEquals(true, insurance.eligibility.isOptional)
        assertEquals(false, insurance.eligibility.isLiveEventEligible)
        assertEquals(0.1, insurance.rate, 0.0)
    }
}
