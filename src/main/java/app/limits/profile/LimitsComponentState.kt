/*
 * Holds the form state for two variants of gambling limit entry, each keeping its inputs as raw
 * text and checking them in isValid. Each variant parses its strings with its own private
 * parseIntOrMinusOne, so blank, non-numeric or out-of-Int input becomes -1 and fails the range or
 * positivity checks. The Pl variant also ties each monthly value to its daily value: the monthly
 * value must be at least the daily value and at most thirty times it.
 */
package app.limits.profile

import app.limits.GamblingLimitLevel
import com.jaldavex.feature.limits.domain.model.Limits

sealed interface LimitsComponentState {

    fun isValid(): Boolean

    data class BasicLimitsComponentStateFr(
        val isLoading: Boolean = false,
        val limitProfile: GamblingLimitLevel = GamblingLimitLevel.EMPTY,
        val weeklyMaxDeposit: String = "",
        val automaticWithdrawal: String = "",
        val weeklyMaxBetSport: String = "",
        val weeklyMaxBetTurf: String = "",
        val weeklyMaxBetPoker: String = "",
    ) : LimitsComponentState {

        /**
         * Deposit and sport use amountRange, and withdrawal uses withdrawalRange. Turf and poker
         * only need to be positive, with no upper bound, so "0" fails and "50000" passes.
         */
        override fun isValid(): Boolean =
            parseIntOrMinusOne(weeklyMaxDeposit) in Limits.amountRange &&
                parseIntOrMinusOne(weeklyMaxBetSport) in Limits.amountRange &&
                parseIntOrMinusOne(automaticWithdrawal) in Limits.withdrawalRange &&
                parseIntOrMinusOne(weeklyMaxBetTurf) > 0 &&
                parseIntOrMinusOne(weeklyMaxBetPoker) > 0

        /**
         * Text that is not blank but not an integer, spaces included, also counts as -1.
         */
        private fun parseIntOrMinusOne(value: String): Int =
            if (value.isBlank()) -1 else value.toIntOrNull() ?: -1
    }

    data class BasicLimitsComponentStatePl(
        val isLoading: Boolean = false,
        val limitProfile: GamblingLimitLevel = GamblingLimitLevel.EMPTY,
        val dailyMaxBetSport: String = "",
        val monthlyMaxBetSport: String = "",
        val dailyMaxTime: String = "",
        val monthlyMaxTime: String = "",
    ) : LimitsComponentState {

        /**
         * The ratio checks run after the range checks, so a pair can fail even when both values
         * are in range. For example, daily "10" with monthly "301" fails because 301 > 10 * 30.
         */
        override fun isValid(): Boolean =
            parseIntOrMinusOne(dailyMaxBetSport) in Limits.dailyAmountRange
                && parseIntOrMinusOne(monthlyMaxBetSport) in Limits.monthlyAmountRange
                && parseIntOrMinusOne(dailyMaxTime) in Limits.dailyTimeRange
                && parseIntOrMinusOne(monthlyMaxTime) in Limits.monthlyTimeRange
                && isMonthlyTimeInRange()
                && isMonthlyBetSportInRange()

        /**
         * The comparison is strict, so equal values return false, unlike the <= used in
         * isMonthlyBetSportInRange. Two blank fields give -1 < -1, which is false.
         */
        fun isDailyBetBelowMonthly(): Boolean =
            parseIntOrMinusOne(dailyMaxBetSport) < parseIntOrMinusOne(monthlyMaxBetSport)

        fun isDailyTimeBelowMonthly(): Boolean =
            parseIntOrMinusOne(dailyMaxTime) < parseIntOrMinusOne(monthlyMaxTime)

        /**
         * With daily "10", monthly must be between 10 and 300. If both are blank, -1 <= -1 holds
         * but -1 <= -30 does not, so the result is false.
         */
        fun isMonthlyBetSportInRange(): Boolean =
            parseIntOrMinusOne(dailyMaxBetSport) <= parseIntOrMinusOne(monthlyMaxBetSport) &&
                parseIntOrMinusOne(monthlyMaxBetSport) <= parseIntOrMinusOne(dailyMaxBetSport) * 30

        fun isMonthlyTimeInRange(): Boolean =
            parseIntOrMinusOne(dailyMaxTime) <= parseIntOrMinusOne(monthlyMaxTime) &&
                parseIntOrMinusOne(monthlyMaxTime) <= parseIntOrMinusOne(dailyMaxTime) * 30

        private fun parseIntOrMinusOne(value: String): Int =
            if (value.isBlank()) -1 else value.toIntOrNull() ?: -1
    }
}
