/*
 * Turns a user's limits into analytics events sent through the inherited trackEvent. trackLimits
 * reads four values from a Limits object and passes them as strings to trackFrLimits, which sends
 * them unfiltered. trackBudget instead builds a map of up to eleven entries and leaves out any
 * value that is zero or negative. The other methods send events with fixed names, two of them with
 * the tooltip type attached.
 */
package limits.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import com.jaldavex.feature.limits.domain.model.Limits
import java.util.concurrent.TimeUnit

/**
 * Analytics for the limits and budget management features
 */
class LimitsAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher
) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackLimits(limits: Limits) {
        with(limits) {
            // All four values are sent as strings even when they are zero, unlike in trackBudget.
            trackFrLimits(
                getLimitTier().name,
                weeklyDepositAmount().toString(),
                getAutomaticWithdrawalThreshold().toString(),
                weeklySportAmount().toString()
            )
        }
    }

    fun trackFrLimits(
        limitProfileName: String,
        weeklyMaxDepositValue: String,
        withdrawalThresholdValue: String,
        weeklyMaxBetSportValue: String
    ) {
        // These keys repeat the literal values of the matching companion constants, so changing
        // one without the other makes the two events use different keys.
        trackEvent(Event(
            "setFrLimits",
            mapOf(
                "limitsProfile" to limitProfileName,
                "weeklyMaxDeposit" to weeklyMaxDepositValue,
                "withdrawalTreshold" to withdrawalThresholdValue,
                "weeklyMaxBetSport" to weeklyMaxBetSportValue
            )
        ))
    }

    fun trackBudget(limits: Limits) {
        // Entries are added in a fixed order, but a key is present only when its value is above
        // zero. The map can therefore be empty, and the event is still sent.
        val budgetMap = mutableMapOf<String, String>().also {
            it.putPositiveInt(limits.weeklyDepositAmount(), WEEKLY_DEPOSIT_AMOUNT)
            it.putPositiveInt(limits.getAutomaticWithdrawalThreshold(), WITHDRAWAL_THRESHOLD_VALUE)
            it.putPositiveInt(limits.weeklySportAmount(), WEEKLY_SPORT_AMOUNT)
            it.putPositiveInt(limits.weeklyTurfAmount(), WEEKLY_TURF_AMOUNT)
            it.putPositiveInt(limits.weeklyPokerAmount(), WEEKLY_POKER_AMOUNT)
            it.putPositiveInt(limits.monthlyLossAmount(), MONTHLY_LOSS_AMOUNT)
            // Time limits are converted from minutes to whole hours before the positivity check,
            // so any limit under 60 minutes is left out.
            it.putPositiveInt(limits.weeklyPokerTimeValue().minutesToHours(), WEEKLY_POKER_TIME_VALUE)
            it.putPositiveInt(limits.dailySportAmount(), DAILY_SPORT_AMOUNT)
            it.putPositiveInt(limits.monthlySportAmount(), MONTHLY_SPORT_AMOUNT)
            it.putPositiveInt(limits.dailyTimeValue().minutesToHours(), DAILY_TIME_VALUE)
            it.putPositiveInt(limits.monthlyTimeValue().minutesToHours(), MONTHLY_TIME_VALUE)
        }

        trackEvent(Event("manageMyBudget", budgetMap))
    }

    fun trackLimitsSetError() = trackEvent(Event("limitsSetError"))

    fun trackBudgetTooltip(type: String) = trackEvent(Event("budget_tooltip", mapOf("limitsType" to type)))

    fun trackLimitTooltip(type: String) = trackEvent(Event("limitTooltip", mapOf("limitsType" to type)))

    /**
     * Skips zero and negative numbers: for example, 0 or -1 adds nothing, while 5 adds the entry
     * "5".
     */
    private fun MutableMap<String, String>.putPositiveInt(number: Int, key: String) {
        if (number > 0) {
            put(key, number.toString())
        }
    }

    /**
     * The TimeUnit conversion rounds toward zero, so 119 minutes gives 1.
     */
    private fun Int.minutesToHours(): Int = TimeUnit.MINUTES.toHours(this.toLong()).toInt()

    companion object {
        private const val WEEKLY_DEPOSIT_AMOUNT = "weeklyMaxDeposit"
        private const val WITHDRAWAL_THRESHOLD_VALUE = "withdrawalTreshold"
        private const val WEEKLY_SPORT_AMOUNT = "weeklyMaxBetSport"
        private const val WEEKLY_TURF_AMOUNT = "weeklyMaxBetTurf"
        private const val WEEKLY_POKER_AMOUNT = "weeklyMaxBetPoker"
        private const val MONTHLY_LOSS_AMOUNT = "monthlyMaxLoss"
        private const val WEEKLY_POKER_TIME_VALUE = "weeklyMaxPokerTime"
        private const val DAILY_SPORT_AMOUNT = "dailyMaxBetSport"
        private const val MONTHLY_SPORT_AMOUNT = "monthlyMaxBetSport"
        private const val DAILY_TIME_VALUE = "dailyMaxTime"
        private const val MONTHLY_TIME_VALUE = "monthlyMaxTime"
    }
}
