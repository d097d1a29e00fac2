/*
 * Holds a player's gambling limits as immutable lists and carries them across Android components
 * through Parcelable. The get* lookups pick an entry by frequency and bet category and fall back
 * to a new default entry when none matches. The with* methods return updated copies of a list and
 * change only entries already present. The range checks combine those lookups with the companion
 * ranges. getLimitTier compares current values with the first three profiles. The parcel stores
 * each list as a count followed by its entries, and CREATOR reads them back in that same order.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.limits.BetCategory
import app.limits.Frequency
import app.limits.GamblingLimitLevel

/**
 * Every field has a default, so Limits() is an empty set of limits with no profiles, deposits,
 * wagers, losses or times.
 */
data class Limits(
    val profiles: List<CustomLimitProfile> = listOf(),
    val deposits: List<AmountLimit> = listOf(),
    val withdrawalThreshold: AutomaticWithdrawal = AutomaticWithdrawal(),
    val wagers: List<AmountLimit> = listOf(),
    val loss: List<AmountLimit> = listOf(),
    val times: List<TimeLimit> = listOf(),
) : Parcelable {

    /**
     * find returns the first matching entry, so if two weekly deposits exist, the later one is
     * ignored. The fallback entry is returned but never added to deposits.
     */
    fun getWeeklyDeposit() =
        deposits.find { it.frequency == Frequency.WEEKLY } ?: AmountLimit(frequency = Frequency.WEEKLY)

    fun getWeeklySport() =
        wagers.find { it.frequency == Frequency.WEEKLY && it.universe == BetCategory.SPORT }
            ?: AmountLimit(
                frequency = Frequency.WEEKLY,
                universe = BetCategory.SPORT,
            )

    fun getDailySport() =
        wagers.find { it.frequency == Frequency.DAILY && it.universe == BetCategory.SPORT }
            ?: AmountLimit(frequency = Frequency.DAILY, universe = BetCategory.SPORT)

    fun getMonthlySport() =
        wagers.find { it.frequency == Frequency.MONTHLY && it.universe == BetCategory.SPORT }
            ?: AmountLimit(
                frequency = Frequency.MONTHLY,
                universe = BetCategory.SPORT,
            )

    fun getWeeklyPoker() =
        wagers.find { it.frequency == Frequency.WEEKLY && it.universe == BetCategory.POKER }
            ?: AmountLimit(frequency = Frequency.WEEKLY, universe = BetCategory.POKER)

    fun getWeeklyTurf() =
        wagers.find { it.frequency == Frequency.WEEKLY && it.universe == BetCategory.TURF }
            ?: AmountLimit(frequency = Frequency.WEEKLY, universe = BetCategory.TURF)

    fun getMonthlyLoss() =
        loss.find { it.frequency == Frequency.MONTHLY } ?: AmountLimit(frequency = Frequency.MONTHLY)

    fun getDailyTime() =
        times.find { it.frequency == Frequency.DAILY } ?: TimeLimit(frequency = Frequency.DAILY)

    /**
     * findWeeklyPokerTime returns null when there is no entry. This getter replaces that null with
     * a weekly poker default for callers that need a value.
     */
    fun getWeeklyPokerTime() =
        findWeeklyPokerTime() ?: TimeLimit(
            frequency = Frequency.WEEKLY,
            universe = BetCategory.POKER,
        )

    fun findWeeklyPokerTime() =
        times.find { it.frequency == Frequency.WEEKLY && it.universe == BetCategory.POKER }

    fun getMonthlyTime() =
        times.find { it.frequency == Frequency.MONTHLY } ?: TimeLimit(frequency = Frequency.MONTHLY)

    /**
     * Returns EMPTY unless at least three profiles exist. The profiles are tested in order and the
     * first match wins. For example, with weekly deposit 100, withdrawal 50 and weekly sport 100,
     * a profile with those three values at index 1 gives AMATEUR, unless profile 0 also has them.
     */
    fun getLimitTier(): GamblingLimitLevel {
        return if (profiles.size > 2) {
            when {
                isLimitEquals(
                    profiles[0],
                ) -> GamblingLimitLevel.BEGINNER

                isLimitEquals(
                    profiles[1],
                ) -> GamblingLimitLevel.AMATEUR

                isLimitEquals(
                    profiles[2],
                ) -> GamblingLimitLevel.EXPERT

                else -> GamblingLimitLevel.EMPTY
            }
        } else {
            GamblingLimitLevel.EMPTY
        }
    }

    /**
     * Returns a copy with new deposit, withdrawal, wager and loss values, and leaves profiles and
     * times unchanged. monthlyLoss defaults to 0, so omitting it overwrites an existing monthly
     * loss with 0. A null turf or poker value leaves that wager as it was.
     */
    fun createLimits(
        weeklyDeposits: Int,
        withdrawal: Int,
        weeklySports: Int,
        weeklyTurf: Int? = null,
        weeklyPoker: Int? = null,
        monthlyLoss: Int = 0,
    ): Limits = copy(
        deposits = withWeeklyDeposit(weeklyDeposits),
        withdrawalThreshold = withWithdrawalThreshold(withdrawal),
        wagers = withAmountLimits(
            weeklySport = weeklySports,
            weeklyTurf = weeklyTurf,
            weeklyPoker = weeklyPoker,
        ),
        loss = withMonthlyLoss(monthlyLoss),
    )

    /**
     * Updates only the weekly deposits already in the list. If none exists, the list comes back
     * unchanged and the amount is dropped.
     */
    fun withWeeklyDeposit(amount: Int) = deposits.map {
        if (it.frequency == Frequency.WEEKLY) it.copy(amount = amount) else it
    }

    fun withWithdrawalThreshold(amount: Int) = withdrawalThreshold.copy(amount = amount)

    /**
     * Each wager is matched on both frequency and category. A null argument skips its branch, so
     * that entry falls through to else and is kept as is.
     */
    fun withAmountLimits(
        weeklySport: Int? = null,
        weeklyTurf: Int? = null,
        weeklyPoker: Int? = null,
        dailySport: Int? = null,
        monthlySport: Int? = null,
    ) = wagers.map {
        when {
            it.frequency == Frequency.WEEKLY && it.universe == BetCategory.SPORT && weeklySport != null -> it.copy(amount = weeklySport)
            it.frequency == Frequency.WEEKLY && it.universe == BetCategory.TURF && weeklyTurf != null -> it.copy(amount = weeklyTurf)
            it.frequency == Frequency.WEEKLY && it.universe == BetCategory.POKER && weeklyPoker != null -> it.copy(
                amount = weeklyPoker,
            )
            it.frequency == Frequency.DAILY && it.universe == BetCategory.SPORT && dailySport != null -> it.copy(amount = dailySport)
            it.frequency == Frequency.MONTHLY && it.universe == BetCategory.SPORT && monthlySport != null -> it.copy(amount = monthlySport)
            else -> it
        }
    }

    /**
     * The daily and monthly branches match only entries whose category is ALL. The getters find
     * times by frequency alone, so an entry with another category is read there but not updated
     * here.
     */
    fun withTimeLimits(
        weeklyPoker: Int? = null,
        daily: Int? = null,
        monthly: Int? = null,
    ) = times.map {
        when {
            it.frequency == Frequency.WEEKLY && it.universe == BetCategory.POKER && weeklyPoker != null -> it.copy(time = weeklyPoker)
            it.frequency == Frequency.DAILY && it.universe == BetCategory.ALL && daily != null -> it.copy(time = daily)
            it.frequency == Frequency.MONTHLY && it.universe == BetCategory.ALL && monthly != null -> it.copy(time = monthly)
            else -> it
        }
    }

    fun withMonthlyLoss(amount: Int) = loss.map {
        if (it.frequency == Frequency.MONTHLY) it.copy(amount = amount) else it
    }

    /**
     * Only three values decide a match: weekly deposit, withdrawal threshold and weekly sport.
     * Differences in turf, poker, loss or time do not affect the tier.
     */
    private fun isLimitEquals(profile: CustomLimitProfile) = getWeeklyDeposit().amount == profile.weeklyMaxDeposit &&
        withdrawalThreshold.amount == profile.withdrawalThreshold &&
        getWeeklySport().amount == profile.weeklyMaxBetSport

    companion object {
        /**
         * Kotlin ranges are inclusive at both ends, so 10 and 999999 are both accepted.
         */
        val amountRange = 10..999999
        val withdrawalRange = 50..999999
        private val weeklyTimeRange = 60..10080
        val dailyAmountRange = 1..1000000
        val monthlyAmountRange = 1..30000000
        val dailyTimeRange = 60..1380
        val monthlyTimeRange = 60..40260

        /**
         * Builds a fresh set of limits from plain values, with empty profiles and times. Turf and
         * poker fall back to the sport amount when null. For example, create(weeklySport = 200)
         * gives sport, turf and poker each 200.
         */
        fun create(
            weeklyDeposit: Int = 0,
            withdrawalThreshold: Int = 0,
            weeklySport: Int = 0,
            weeklyTurf: Int? = null,
            weeklyPoker: Int? = null,
            monthlyLoss: Int = 0,
        ) = Limits(
            deposits = listOf(
                AmountLimit(
                    frequency = Frequency.WEEKLY,
                    amount = weeklyDeposit,
                ),
            ),
            withdrawalThreshold = AutomaticWithdrawal(withdrawalThreshold),
            wagers = listOf(
                AmountLimit(frequency = Frequency.WEEKLY, universe = BetCategory.SPORT, amount = weeklySport),
                AmountLimit(
                    frequency = Frequency.WEEKLY,
                    universe = BetCategory.TURF,
                    amount = weeklyTurf ?: weeklySport,
                ),
                AmountLimit(
                    frequency = Frequency.WEEKLY,
                    universe = BetCategory.POKER,
                    amount = weeklyPoker ?: weeklySport,
                ),
            ),
            loss = listOf(
                AmountLimit(
                    frequency = Frequency.MONTHLY,
                    amount = monthlyLoss,
                ),
            ),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Limits> = object : Parcelable.Creator<Limits> {
            // The reads must follow the write order in writeToParcel exactly. Each count read from
            // the parcel decides how many entries the next CREATOR consumes, so any change to the
            // order misaligns every later field.
            override fun createFromParcel(parcel: Parcel): Limits {
                val profiles = mutableListOf<CustomLimitProfile>()
                val profilesSize = parcel.readInt()
                repeat(profilesSize) {
                    profiles.add(CustomLimitProfile.CREATOR.createFromParcel(parcel))
                }
                val deposits = mutableListOf<AmountLimit>()
                val depositsSize = parcel.readInt()
                repeat(depositsSize) {
                    deposits.add(AmountLimit.CREATOR.createFromParcel(parcel))
                }
                val threshold = AutomaticWithdrawal.CREATOR.createFromParcel(parcel)
                val wagers = mutableListOf<AmountLimit>()
                val wagersSize = parcel.readInt()
                repeat(wagersSize) {
                    wagers.add(AmountLimit.CREATOR.createFromParcel(parcel))
                }
                val loss = mutableListOf<AmountLimit>()
                val lossSize = parcel.readInt()
                repeat(lossSize) {
                    loss.add(AmountLimit.CREATOR.createFromParcel(parcel))
                }
                val times = mutableListOf<TimeLimit>()
                val timesSize = parcel.readInt()
                repeat(timesSize) {
                    times.add(TimeLimit.CREATOR.createFromParcel(parcel))
                }
                return Limits(profiles, deposits, threshold, wagers, loss, times)
            }

            override fun newArray(size: Int): Array<Limits?> = arrayOfNulls(size)
        }
    }

    /**
     * Through isEmptyOrInvalidAmount, this returns true when the amount is 0 or outside
     * 10..999999. For example, 5 gives true and 500 gives false.
     */
    fun isWeeklyDepositInRange() = getWeeklyDeposit().amount.isEmptyOrInvalidAmount(amountRange)

    fun isWithdrawalInRange() = withdrawalThreshold.amount.isEmptyOrInvalidAmount(withdrawalRange)

    fun isWeeklySportInRange() = getWeeklySport().amount.isEmptyOrInvalidAmount(amountRange)

    fun isDailySportInvalid() = !isDailySportInRange() || !isDailySportInferiorToMonthlySport()

    fun isDailySportInRange(): Boolean = dailySportAmount() in dailyAmountRange

    /**
     * A monthly amount of 0 passes automatically. Otherwise daily must not exceed monthly: daily
     * 100 with monthly 50 gives false, which makes isDailySportInvalid true.
     */
    fun isDailySportInferiorToMonthlySport() = getMonthlySport().amount == 0 ||
        (getMonthlySport().amount != 0 && getDailySport().amount <= getMonthlySport().amount)

    fun isWeeklyPokerInRange() = getWeeklyPoker().amount.isEmptyOrInvalidAmount(amountRange)

    fun isWeeklyTurfInRange() = getWeeklyTurf().amount.isEmptyOrInvalidAmount(amountRange)

    fun isMonthlySportInvalid() = !isMonthlySportInRange() || !isMonthlySportSuperiorToDailySport()

    fun isMonthlySportInRange(): Boolean = monthlySportAmount() in monthlyAmountRange

    /**
     * With a nonzero daily amount, monthly may be at most 30 times daily. For example, daily 100
     * allows monthly up to 3000, and 3001 fails. The largest daily value in dailyAmountRange,
     * 1000000, times 30 is 30000000, which fits in Int.
     */
    fun isMonthlySportSuperiorToDailySport() = getDailySport().amount == 0 ||
        (getDailySport().amount != 0 && getMonthlySport().amount <= getDailySport().amount * 30)

    fun isMonthlyLossInRange() = getMonthlyLoss().amount.isEmptyOrInvalidAmount(amountRange)

    /**
     * Uses a plain range test, so 0 is outside dailyTimeRange and gives false.
     */
    fun dailyTimeInRange(): Boolean = dailyTimeValue() in dailyTimeRange

    fun monthlyTimeInRange(): Boolean = monthlyTimeValue() in monthlyTimeRange

    /**
     * Like the amount checks, this returns true when the weekly poker time is 0 or outside
     * weeklyTimeRange. It is the only public use of that private range.
     */
    fun weeklyPokerInRange(): Boolean = weeklyPokerTimeValue().isEmptyOrInvalidAmount(weeklyTimeRange)

    fun dailyTimeInvalid(): Boolean = !dailyTimeInRange() || !isDailyTimeInferiorToMonthly()

    /**
     * Only the range is checked here. The daily-versus-monthly comparison is part of
     * dailyTimeInvalid.
     */
    fun isMonthlyTimeInvalid() = !monthlyTimeInRange()

    /**
     * Passes when monthly time is 0. Otherwise daily time must be at most monthly: daily 120 with
     * monthly 100 fails.
     */
    fun isDailyTimeInferiorToMonthly() =
        monthlyTimeValue() == 0 || (monthlyTimeValue() != 0 && dailyTimeValue() <= monthlyTimeValue())

    fun dailySportAmount(): Int = getDailySport().amount

    fun monthlySportAmount(): Int = getMonthlySport().amount

    fun monthlyTimeValue(): Int = getMonthlyTime().time

    fun dailyTimeValue(): Int = getDailyTime().time

    fun monthlyLossAmount(): Int = getMonthlyLoss().amount

    fun weeklyPokerTimeValue(): Int = getWeeklyPokerTime().time

    fun weeklyDepositAmount(): Int = getWeeklyDeposit().amount

    fun weeklyPokerAmount(): Int = getWeeklyPoker().amount

    fun weeklyTurfAmount(): Int = getWeeklyTurf().amount

    fun weeklySportAmount(): Int = getWeeklySport().amount

    fun getAutomaticWithdrawalThreshold(): Int = withdrawalThreshold.amount

    // True when the value is unset (0) or lies outside the given range.
    private fun Int.isEmptyOrInvalidAmount(range: IntRange) = this == 0 || this !in range

    /**
     * Each list is written as its size followed by its entries, and the withdrawal threshold is
     * written without a count. createFromParcel relies on this exact sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(profiles.size)
        profiles.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(deposits.size)
        deposits.forEach { it.writeToParcel(dest, flags) }
        withdrawalThreshold.writeToParcel(dest, flags)
        dest.writeInt(wagers.size)
        wagers.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(loss.size)
        loss.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(times.size)
        times.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

}
