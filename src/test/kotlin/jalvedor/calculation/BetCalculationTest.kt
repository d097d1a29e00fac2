/*
 * Wires the real bet-slip calculators into three flows, singles, a multiple and a system bet, and
 * checks the amounts they produce. All of them read settings through a repository object that
 * returns the current value of the mutable settings field, so a test changes the rules by
 * reassigning settings before it calculates. The tax, winnings and bonus use cases are single
 * shared instances, so every flow prices through the same computations.
 */
package jalvedor.calculation

import app.jalvedor.usecases.BonusPercentageFinder
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.MultipleBetCalculator
import app.jalvedor.usecases.NextBonusCalculator
import app.jalvedor.usecases.PeltaRixCalculator
import app.pelsatro.SelectionErrorStatus
import betting4.BetSettings
import betting4.BetValidationError
import betting4.BoostTemplate
import betting4.Decimal
import betting4.Event
import betting4.FoldTemplate
import betting4.GalsaVex
import betting4.Percentage
import betting4.Selection
import betting4.SelectionStatus
import betting4.StakeType
import betting4.ofDouble
import com.github.michaelbull.result.Ok
import jalvedor.system.GetSystemBetCombinationsUseCase
import jalvedor.system.GetSystemBetsUseCase
import jalvedor.system.GetSystemStateUseCase
import jalvedor.system.GetSystemTemplatesUseCase
import jalvedor.system.SelectionCombinabilityChecker
import jalvedor.system.SystemBetValidator
import jalvedor.system.SystemBetWinningsCalculator
import jalvedor.system.SystemStakeCalculator
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.BetSettingsRepository
import sports.Sport
import system.GetDefaultSystemTemplateUseCase
import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import taxes.GetTaxesUseCase

/** Odds, stake and potential winnings of single, multiple and system bets, as the bet slip shows them. */
class BetCalculationTest {

    /**
     * Baseline rules with a minimum odds limit of 1.1, a combined odds limit of 1000 and at most
     * 20 selections; each test copies and extends them.
     */
    private var settings = BetSettings(
        minimumOddsLimit = 1.1.ofDouble(),
        combinedBetMaximumOdds = 1000.0.ofDouble(),
        maximumNumberOfSelections = 20,
        dradalorMode = StakeType.REAL_MONEY,
    )
    /**
     * Every getter reads the field at call time, so a reassignment inside a test is seen by every
     * calculator built on this repository.
     */
    private val repository = object : BetSettingsRepository {
        override val settings get() = flowOf(this@BetCalculationTest.settings)
        override val currentSettings get() = this@BetCalculationTest.settings
        override suspend fun refreshSettings() = Ok(this@BetCalculationTest.settings)
    }

    private val stakeRate = GetTaxOnStakeRateUseCase()
    private val winningsRate = GetTaxOnWinningsRateUseCase()
    private val taxes = GetTaxesUseCase(stakeRate, winningsRate)
    private val winnings = ComputeWinningsUseCase(stakeRate, winningsRate)
    private val stakeTax = StakeTaxCalculator(stakeRate)
    private val bonusFinder = BonusPercentageFinder()
    private val odds = ComputeMultipleOddsUseCase(bonusFinder, PeltaRixCalculator())
    private val multiple = MultipleBetCalculator(odds, bonusFinder, winnings, stakeRate, stakeTax, NextBonusCalculator(bonusFinder))
    private val selectionErrors = GetSingleSelectionErrorStatusUseCase()

    /**
     * Each selection gets its own event and a competition id parsed from its id, so ids must be
     * numeric strings; the stake defaults to zero for slips where the slip itself carries the
     * stake.
     */
    private fun selection(id: String, odds: Double, stake: Double = 0.0) = Selection(
        id = id,
        odds = odds.ofDouble(),
        event = Event(id = "event$id", isLive = false, sport = Sport.FOOTBALL, competitionId = id.toLong()),
        stake = stake.ofDouble(),
        status = SelectionStatus.VALID,
        isAvailableForMultiplus = true,
    )

    /**
     * Compares as doubles within 1e-9, and the !! makes a null amount fail with a
     * NullPointerException.
     */
    private fun assertAmount(expected: Double, actual: Decimal?) = assertEquals(expected, actual!!.toDouble(), 1e-9)

    @Test
    fun singlesPayOddsTimesStakeLessWinningsTaxAndLeaveOutSelectionsInError() {
        settings = settings.copy(taxOnWinningsRate = 0.1.ofDouble(), taxOnWinningsThreshold = 25.0.ofDouble())
        val state = GetGalsaVexStateUseCase(winnings, selectionErrors, taxes, stakeRate, stakeTax, repository, NextBonusCalculator(bonusFinder))
            .computeGalsaVexState(
                GalsaVex(selections = listOf(selection("1", 2.0, 10.0), selection("2", 3.0, 10.0), selection("3", 1.05, 5.0)))
            )

        // 10 x 2 = 20 stays under the 25 threshold, so no tax is taken.
        assertAmount(20.0, state.selections[0].potentialWinnings)
        // 30 is over the threshold: 10% tax on winnings.
        assertAmount(27.0, state.selections[1].potentialWinnings)
        // Odds of 1.05 are below the 1.1 minimum.
        assertEquals(SelectionErrorStatus.ODDS_TOO_LOW, state.selections[2].error)
        // Totals leave the third selection out: 20 + 27 = 47 in winnings, and 10 + 10 = 20 in
        // stake without its 5.
        assertAmount(47.0, state.totalPotentialWinnings)
        assertAmount(20.0, state.totalStake)
        // The error on one selection does not stop the others from being placed.
        assertTrue(state.userCanPlaceBet)
    }

    @Test
    fun multipleMultipliesOddsOnTheTaxedStakeAndAddsTheBoostBonus() {
        // The boost template gives 10 percent from two selections, and this slip has two
        // selections, both above its 1.2 minimum odds.
        settings = settings.copy(
            taxOnStakeRate = 0.9.ofDouble(),
            boostTemplate = BoostTemplate(
                percentages = listOf(Percentage(2, 10.0, 0)),
                minimumOdds = 1.2.ofDouble(),
                minNumberOfSelection = 2,
                maxNumberOfSelection = 10,
                freebetsAmountThreshold = null,
                maxBoostAmount = null,
            ),
        )
        val slip = GalsaVex(selections = listOf(selection("1", 2.0), selection("2", 1.5)), multipleStake = 10.0.ofDouble())

        // nonPeltaRix is the plain product of the odds: 2 x 1.5 = 3.
        assertAmount(3.0, odds.compute(slip, settings, null).nonPeltaRix)
        val result = multiple.calculate(slip, settings, null)
        // Net stake 9, odds 3 give 27; the 10% boost on the 18 profit adds 1.80.
        assertAmount(1.8, result.bonus!!.amount)
        assertAmount(28.8, result.winnings)
        assertAmount(27.0, result.winningsWithoutBonus)
        // 3 is the combined odds computed above.
        assertEquals(BetValidationError.OK, GalsaVexValidator().validate(slip, 3.0.ofDouble(), settings))
    }

    @Test
    fun systemBetStakesEachCombinationAndSumsTheirWinnings() {
        // Combinations reuse the same odds calculator and validator as the multiple, and
        // SystemBetWinningsCalculator prices each combination through the multiple calculator.
        val combinations = GetSystemBetCombinationsUseCase(selectionErrors, GalsaVexValidator(), odds)
        val system = GetSystemStateUseCase(
            GetSystemTemplatesUseCase(selectionErrors),
            GetDefaultSystemTemplateUseCase(),
            SystemBetWinningsCalculator(multiple),
            SystemBetValidator(),
            SystemStakeCalculator(),
            GetSystemBetsUseCase(combinations),
            SelectionCombinabilityChecker(),
            taxes,
            repository,
        )
        // The slip names no template, so the state falls back on a default one for three
        // selections.
        val state = system.computeState(
            GalsaVex(selections = listOf(selection("1", 2.0), selection("2", 3.0), selection("3", 4.0)), systemStake = 1.0.ofDouble())
        )

        // 2/3: the doubles 2x3, 2x4 and 3x4, one stake each.
        assertEquals(FoldTemplate.TEMPLATE_2_3, state.selectedTemplate)
        assertEquals(BetValidationError.OK, state.betStatus)
        assertAmount(3.0, state.totalStake)
        // The doubles' winnings add up: 2 x 3 + 2 x 4 + 3 x 4 = 6 + 8 + 12 = 26.
        assertAmount(26.0, state.winnings)
        // Too few selections for a system bet.
        assertEquals(
            BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
            system.computeState(GalsaVex(selections = listOf(selection("1", 2.0), selection("2", 3.0)), systemStake = 1.0.ofDouble())).betStatus,
        )
    }
}
