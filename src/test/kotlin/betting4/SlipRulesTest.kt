/*
 * Unit tests for betting rules on Selection, GalsaVex, BetSettings, MultipleWinnings and lists of
 * SystemBet. The selection helper builds a prematch Selection with defaults, so each case names
 * only what it varies. The defaults are football, competition 1, no keys, odds 2.0, available for
 * multiplus, and VALID.
 */
package betting4

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sports.Sport

class SlipRulesTest {

    /**
     * Every event is prematch (isLive false); odds pass through ofDouble into the amount type.
     */
    private fun selection(
        id: String,
        eventId: String,
        sport: Sport = Sport.FOOTBALL,
        competitionId: Long = 1L,
        keys: List<String> = emptyList(),
        isOutright: Boolean = false,
        odds: Double = 2.0,
        isAvailableForMultiplus: Boolean = true,
        status: SelectionStatus = SelectionStatus.VALID,
    ) = Selection(
        id = id,
        odds = odds.ofDouble(),
        event = Event(id = eventId, isLive = false, sport = sport, competitionId = competitionId),
        keys = keys,
        isOutright = isOutright,
        isAvailableForMultiplus = isAvailableForMultiplus,
        status = status,
    )

    @Test
    fun selectionsConflictOnTheSameEventOrOnSharedKeys() {
        // Two selections on the same event id are incompatible even with no keys.
        assertFalse(selection("1", "e1").isCompatible(selection("2", "e1")))
        assertTrue(selection("1", "e1").isCompatible(selection("2", "e2")))
        // Outside the listed sports any shared key conflicts.
        assertFalse(
            selection("1", "e1", Sport.GOLF, keys = listOf("k")).isCompatible(selection("2", "e2", Sport.GOLF, keys = listOf("k")))
        )
        // In a listed sport a shared key conflicts only in one competition with an outright.
        assertTrue(selection("1", "e1", keys = listOf("k")).isCompatible(selection("2", "e2", keys = listOf("k"))))
        // FOOTBALL is a listed sport and both selections share competition 1 by default. An
        // outright on one side makes the shared key conflict.
        assertFalse(
            selection("1", "e1", keys = listOf("k"), isOutright = true).isCompatible(selection("2", "e2", keys = listOf("k")))
        )
    }

    @Test
    fun aSelectionJoinsTheSlipOnlyWhenCompatibleWithEveryOther() {
        // A slip holding selections on events e1 and e2.
        val slip = GalsaVex(selections = listOf(selection("1", "e1"), selection("2", "e2")))

        assertTrue(selection("3", "e3").canAddSelection(slip))
        // e2 is already in the slip, so a new selection on it is refused.
        assertFalse(selection("3", "e2").canAddSelection(slip))
        // A combi holding selection ids "1" and "2".
        val combi = MyCombi(eventId = "e1", isLive = false, odds = 3.0.ofDouble(), selectionIds = listOf("1", "2"))
        // Selection "1" matches an id in the combi's selectionIds.
        assertTrue(selection("1", "e1").isIdInSlipCombis(slip.copy(myCombis = listOf(combi))))
    }

    @Test
    fun multiplusNeedsATemplateAndOddsAtItsMinimum() {
        // The second argument, 1.5, acts as the minimum odds in these cases: 1.5 passes and 1.49
        // fails.
        val template = BoostTemplate(emptyList(), 1.5.ofDouble(), 2, 10, null, null)
        val settings = BetSettings(1.1.ofDouble(), 1000.0.ofDouble(), 30, StakeType.REAL_MONEY, boostTemplate = template)

        assertTrue(selection("1", "e1", odds = 1.5).isMultiplusEligible(settings))
        assertFalse(selection("1", "e1", odds = 1.49).isMultiplusEligible(settings))
        assertFalse(selection("1", "e1", odds = 2.0, isAvailableForMultiplus = false).isMultiplusEligible(settings))
        // Without a template, even a default selection with odds 2.0 is not eligible.
        assertFalse(selection("1", "e1").isMultiplusEligible(settings.copy(boostTemplate = null)))
        // Only valid selections at the template's odds count towards the boost.
        val slip = GalsaVex(
            selections = listOf(
                selection("1", "e1", odds = 1.2),
                selection("2", "e2", odds = 1.8),
                selection("3", "e3", odds = 1.8, status = SelectionStatus.SUSPENDED),
            )
        )
        // Of the odds 1.2, 1.8 and a suspended 1.8, only the valid 1.8 counts. 1.2 is below 1.5,
        // and the suspended one is not VALID.
        assertEquals(1, slip.countEligible(settings))
    }

    @Test
    fun amountsKeepTheirDecimalsAndWinningsRoundHalfUp() {
        // 0.1 + 0.2 compares equal to 0.3, which binary doubles do not give, so the amounts keep
        // exact decimals.
        assertEquals(0, (0.1.ofDouble() + 0.2.ofDouble()).compareTo(0.3.ofDouble()))
        // At two places, half up turns 2.345 into 2.35 and 2.344 into 2.34.
        val winnings = MultipleWinnings(winnings = 2.345.ofDouble(), winningsWithoutBonus = 2.344.ofDouble()).withOddsAt(2)
        assertEquals(2.35, winnings.winnings.toDouble(), 0.0)
        assertEquals(2.34, winnings.winningsWithoutBonus.toDouble(), 0.0)
    }

    @Test
    fun onlyErrorsOtherThanAMissingStakeBlockASystemBet() {
        val ok = SystemBet(emptyList(), BetValidationError.OK)
        val noStake = SystemBet(emptyList(), BetValidationError.STAKE_IS_NULL)
        // A missing stake alone neither makes the list invalid nor counts as its blocking status,
        // so OK comes first.
        assertFalse(listOf(ok, noStake).hasInvalidBets())
        assertEquals(BetValidationError.OK, listOf(ok, noStake).getFirstBlockingStatus())
        // Takes the first enum value other than OK and STAKE_IS_NULL, whichever that is, so the
        // case holds for any other error.
        val blocked = BetValidationError.values().first { it != BetValidationError.OK && it != BetValidationError.STAKE_IS_NULL }
        assertEquals(blocked, listOf(ok, SystemBet(emptyList(), blocked)).getFirstBlockingStatus())
    }
}
