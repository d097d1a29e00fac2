/*
 * Checks the isValid() rules of the Polish and French basic limits forms. Each test starts from a
 * valid form and uses copy to change one field. The input that breaks a rule gives false rather
 * than an exception.
 */
package app.limits.profile

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LimitsComponentStateTest {

    @Test
    fun plMonthlyLimitsMustLieBetweenDailyAndThirtyTimesDaily() {
        // 300 is exactly 30 × 10 and 1800 is exactly 30 × 60, so both monthly limits sit at their
        // upper bound.
        val valid = LimitsComponentState.BasicLimitsComponentStatePl(
            dailyMaxBetSport = "10",
            monthlyMaxBetSport = "300",
            dailyMaxTime = "60",
            monthlyMaxTime = "1800",
        )

        assertTrue(valid.isValid())
        // 301 exceeds 30 × 10; 59 falls below the daily 60; an empty daily field fails.
        assertFalse(valid.copy(monthlyMaxBetSport = "301").isValid())
        assertFalse(valid.copy(monthlyMaxTime = "59").isValid())
        assertFalse(valid.copy(dailyMaxBetSport = "").isValid())
    }

    @Test
    fun frLimitsNeedDepositAndSportInRangeAndWithdrawalFromFifty() {
        val valid = LimitsComponentState.BasicLimitsComponentStateFr(
            weeklyMaxDeposit = "10",
            automaticWithdrawal = "50",
            weeklyMaxBetSport = "10",
            weeklyMaxBetTurf = "10",
            weeklyMaxBetPoker = "10",
        )

        assertTrue(valid.isValid())
        // 49 is one below the withdrawal floor of 50; 1000000 is outside the deposit range; an
        // empty poker limit fails.
        assertFalse(valid.copy(automaticWithdrawal = "49").isValid())
        assertFalse(valid.copy(weeklyMaxDeposit = "1000000").isValid())
        assertFalse(valid.copy(weeklyMaxBetPoker = "").isValid())
    }

    @Test
    fun aNumberTooLargeForAnIntMakesTheFormInvalidInsteadOfThrowing() {
        val valid = LimitsComponentState.BasicLimitsComponentStatePl(
            dailyMaxBetSport = "10",
            monthlyMaxBetSport = "300",
            dailyMaxTime = "60",
            monthlyMaxTime = "1800",
        )

        // 99999999999 is above Int.MAX_VALUE (2147483647), so the value cannot be parsed as an Int
        // and the form is reported invalid.
        assertFalse(valid.copy(monthlyMaxBetSport = "99999999999").isValid())
    }
}
