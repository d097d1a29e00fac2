/*
 * Converts betting-limit data between API transfer objects and the domain model, in both
 * directions. toLimits walks the limit fields named by the regulation rules. For each field it
 * picks the DTO with the matching frequency and universe and turns it into a domain AmountLimit,
 * TimeLimit or AutomaticWithdrawal, with zeros where nothing matches. It also turns preset
 * profiles into flat CustomLimitProfile values. toLimitsRequestDto goes back the other way: it
 * drops every limit whose value is not positive and sends null for any category left empty. The
 * private enum mappers translate frequency and universe one to one.
 */
package limits.data.mapping

import app.extensions.isTrue
import app.limits.BetCategory
import app.limits.FieldKind
import app.limits.Frequency
import app.limits.GamblingLimitLevel
import app.regulation3.RegulationRules
import com.jaldavex.feature.limits.data.api.dto.AmountLimitDto
import com.jaldavex.feature.limits.data.api.dto.AmountLimitRequestDto
import com.jaldavex.feature.limits.data.api.dto.AutomaticWithdrawalDto
import com.jaldavex.feature.limits.data.api.dto.AutomaticWithdrawalRequestDto
import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import com.jaldavex.feature.limits.data.api.dto.ProfileAmountLimitDto
import com.jaldavex.feature.limits.data.api.dto.ProfileLimitsDto
import com.jaldavex.feature.limits.data.api.dto.ProfileTimeLimitDto
import com.jaldavex.feature.limits.data.api.dto.TimeLimitDto
import com.jaldavex.feature.limits.data.api.dto.TimeLimitRequestDto
import com.jaldavex.feature.limits.domain.model.AmountLimit
import com.jaldavex.feature.limits.domain.model.AutomaticWithdrawal
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.limits.domain.model.PendingLimit
import com.jaldavex.feature.limits.domain.model.TimeLimit
import limitmodel.Universe
import java.util.concurrent.TimeUnit

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class LimitsMapper {

    /**
     * Returns the amount of the first entry with the given frequency and, when universe is
     * non-null, that universe too; a null universe matches any universe. A null list or no match
     * gives 0.
     */
    private fun findAmountLimitValue(
        list: List<ProfileAmountLimitDto>?,
        frequency: limitmodel.Frequency,
        universe: Universe? = null
    ): Int {
        return (list?.firstOrNull {
            it.frequency == frequency && if (universe != null) it.universe == universe else true
        }?.amount)?.toInt() ?: 0
    }

    /**
     * Ignores universe, so the first entry with the frequency wins whatever its universe; a null
     * list or no match gives 0.
     */
    private fun findTimeLimitValue(list: List<ProfileTimeLimitDto>?, frequency: limitmodel.Frequency): Int {
        return (list?.firstOrNull { it.frequency == frequency })?.time ?: 0
    }

    /**
     * Fields present in the DTO win; the frequency and universe arguments only fill in when the
     * dto or that field is null. A null dto gives an empty limit: amount 0, ongoing 0, not forced,
     * no pending limit. A cooldown becomes a PendingLimit holding the queued value and its
     * activation date.
     */
    private fun toAmountLimit(
        dto: AmountLimitDto?,
        frequency: Frequency,
        universe: BetCategory? = null
    ): AmountLimit {
        val domainFrequency = dto?.frequency?.let { toDomainPeriod(it) } ?: frequency
        val category = dto?.universe?.let { toDomainCategory(it) } ?: universe
        val adjustValue = dto?.amount?.toInt() ?: 0
        val ongoingAmount = dto?.ongoing?.toFloat() ?: 0f
        return AmountLimit(frequency = domainFrequency,
            universe = category,
            amount = adjustValue,
            ongoingAmount = ongoingAmount,
            isForced = dto?.isForced.isTrue,
            pendingLimit = dto?.cooldown?.let { cooldown ->
                PendingLimit(value = cooldown.amount.toInt(), activationDate = cooldown.activationDate)
            })
    }

    /**
     * A null universe stays null in the request, so frequency-only limits such as the weekly
     * deposit go out without one.
     */
    private fun toAmountLimitRequestDto(limit: AmountLimit): AmountLimitRequestDto {
        val frequency = toDtoPeriod(limit.frequency)
        val university = limit.universe?.let { toDtoCategory(it) }
        return AmountLimitRequestDto(
            frequency = frequency,
            universe = university,
            amount = limit.amount
        )
    }

    /**
     * Non-positive amounts count as no limit and are left out, and an empty result becomes null;
     * for example amounts [0, 50] give one dto, while [0] gives null.
     */
    private fun toAmountLimitRequestDtos(limits: List<AmountLimit>): List<AmountLimitRequestDto>? {
        val limitRequestDtos = limits.filter { it.amount > 0 }.map { toAmountLimitRequestDto(it) }
        return limitRequestDtos.ifEmpty { null }
    }

    /**
     * A missing DTO gives amount 0, which toLimitsRequestDto later treats as no threshold.
     */
    private fun toAutomaticWithdrawal(dto: AutomaticWithdrawalDto?): AutomaticWithdrawal =
        AutomaticWithdrawal(amount = dto?.amount?.toInt() ?: 0)

    /**
     * This when is an expression over an enum, so it must list every constant; a new constant on
     * either side stops compilation until it is mapped here.
     */
    private fun toDomainPeriod(frequency: limitmodel.Frequency): Frequency = when (frequency) {
        limitmodel.Frequency.DAILY -> Frequency.DAILY
        limitmodel.Frequency.WEEKLY -> Frequency.WEEKLY
        limitmodel.Frequency.MONTHLY -> Frequency.MONTHLY
        limitmodel.Frequency.ALL_TIME -> Frequency.ALL_TIME
    }

    private fun toDtoPeriod(frequency: Frequency): limitmodel.Frequency = when (frequency) {
        Frequency.DAILY -> limitmodel.Frequency.DAILY
        Frequency.WEEKLY -> limitmodel.Frequency.WEEKLY
        Frequency.MONTHLY -> limitmodel.Frequency.MONTHLY
        Frequency.ALL_TIME -> limitmodel.Frequency.ALL_TIME
    }

    /**
     * Same precedence as toAmountLimit, and the DTO's unit also overrides the unit argument, which
     * only applies when the dto or its unit is null. A null dto gives time 0 and ongoing 0.
     */
    private fun toTimeLimit(
        dto: TimeLimitDto?,
        frequency: Frequency,
        universe: BetCategory? = null,
        unit: TimeUnit
    ): TimeLimit {
        val domainFrequency = dto?.frequency?.let { toDomainPeriod(it) } ?: frequency
        val category = dto?.universe?.let { toDomainCategory(it) } ?: universe
        return TimeLimit(
            frequency = domainFrequency,
            universe = category,
            time = dto?.time ?: 0,
            unit = dto?.unit?.timeUnit ?: unit,
            ongoingTime = dto?.ongoing ?: 0,
            pendingLimit = dto?.cooldown?.let { cooldown ->
                PendingLimit(value = cooldown.time, activationDate = cooldown.activationDate)
            }
        )
    }

    /**
     * Only frequency, universe and time go into the request; the limit's unit is not carried over.
     */
    private fun toTimeLimitRequestDto(limit: TimeLimit): TimeLimitRequestDto {
        val frequency = toDtoPeriod(limit.frequency)
        val universe = limit.universe?.let { toDtoCategory(it) }
        return TimeLimitRequestDto(
            frequency = frequency, universe = universe, time = limit.time
        )
    }

    /**
     * Same rule as for amounts: times of 0 or below are dropped, and an empty result becomes null.
     */
    private fun toTimeLimitRequestDtos(limits: List<TimeLimit>): List<TimeLimitRequestDto>? =
        limits.filter { it.time > 0 }.map { toTimeLimitRequestDto(it) }.ifEmpty { null }

    /**
     * Exhaustive in the same way as the frequency mappers; the reverse mapping below must stay in
     * step with this one.
     */
    private fun toDomainCategory(universe: Universe): BetCategory = when (universe) {
        Universe.ALL -> BetCategory.ALL
        Universe.SPORT -> BetCategory.SPORT
        Universe.TURF -> BetCategory.TURF
        Universe.POKER -> BetCategory.POKER
        Universe.CASINO -> BetCategory.CASINO
    }

    private fun toDtoCategory(category: BetCategory): Universe = when (category) {
        BetCategory.ALL -> Universe.ALL
        BetCategory.SPORT -> Universe.SPORT
        BetCategory.TURF -> Universe.TURF
        BetCategory.POKER -> Universe.POKER
        BetCategory.CASINO -> Universe.CASINO
    }

    /**
     * Entries are added in the order getLimitTypes returns the fields, so list order follows the
     * regulation rules, and a field kind listed twice is mapped and added twice. Except for weekly
     * poker time, every listed field adds an entry even when the DTO has no match.
     */
    fun toLimits(regulationBehavior: RegulationRules, dto: LimitsDto): Limits {
        val deposits = ArrayList<AmountLimit>()
        val wagers = ArrayList<AmountLimit>()
        val loss = ArrayList<AmountLimit>()
        val times = ArrayList<TimeLimit>()
        // Stays null unless AUTOMATIC_WITHDRAWAL is listed; a null is replaced by
        // AutomaticWithdrawal() when the result is built.
        var withdrawal: AutomaticWithdrawal? = null
        regulationBehavior.run {
            getLimitTypes().forEach { field ->
                when (field) {
                    FieldKind.WEEKLY_DEPOSIT -> {
                        // Matches on frequency only, so the first weekly deposit in any universe
                        // is used.
                        val depositLimitDto = dto.deposits?.find {
                            it.frequency == limitmodel.Frequency.WEEKLY
                        }
                        val depositLimit = toAmountLimit(depositLimitDto,
                            Frequency.WEEKLY
                        )
                        deposits.add(depositLimit)
                    }

                    FieldKind.AUTOMATIC_WITHDRAWAL -> {
                        // When this field is listed but the DTO has no automatic withdrawal, the
                        // amount is still set, at 0.
                        withdrawal = toAutomaticWithdrawal(dto.automaticWithdrawal)
                    }

                    FieldKind.WEEKLY_BET_SPORT -> {
                        val sportLimitDto = dto.wagers?.find {
                            it.frequency == limitmodel.Frequency.WEEKLY && it.universe == Universe.SPORT
                        }
                        val weeklyBetSport = toAmountLimit(sportLimitDto, Frequency.WEEKLY,
                            BetCategory.SPORT)
                        wagers.add(weeklyBetSport)
                    }

                    FieldKind.WEEKLY_BET_TURF -> {
                        val turfLimitDto = dto.wagers?.find {
                            it.frequency == limitmodel.Frequency.WEEKLY && it.universe == Universe.TURF
                        }
                        val weeklyBetTurf = toAmountLimit(turfLimitDto, Frequency.WEEKLY,
                            BetCategory.TURF)
                        wagers.add(weeklyBetTurf)
                    }

                    FieldKind.WEEKLY_BET_POKER -> {
                        val pokerWagerDto = dto.wagers?.find {
                            it.frequency == limitmodel.Frequency.WEEKLY && it.universe == Universe.POKER
                        }
                        val weeklyBetPoker = toAmountLimit(pokerWagerDto, Frequency.WEEKLY,
                            BetCategory.POKER)
                        wagers.add(weeklyBetPoker)
                    }

                    FieldKind.MONTHLY_BET_LOSS -> {
                        // Frequency-only match: the first monthly loss entry of any universe, kept
                        // with the DTO's universe or none.
                        val pokerLossDto = dto.loss?.find {
                            it.frequency == limitmodel.Frequency.MONTHLY
                        }
                        val monthlyBetLoss = toAmountLimit(pokerLossDto, Frequency.MONTHLY)
                        loss.add(monthlyBetLoss)
                    }

                    FieldKind.WEEKLY_POKER_TIME -> {
                        val pokerTimeDto = dto.sessions?.find {
                            it.frequency == limitmodel.Frequency.WEEKLY && it.universe == Universe.POKER
                        }
                        // Unlike every other field, nothing is added when no weekly poker session
                        // exists, so times can hold fewer entries than the listed time fields.
                        if (pokerTimeDto != null) {
                            val weeklyPokerTime = toTimeLimit(pokerTimeDto, Frequency.WEEKLY,
                                BetCategory.POKER,
                                unit = TimeUnit.MINUTES)
                            times.add(weeklyPokerTime)
                        }
                    }

                    FieldKind.DAILY_BET_SPORT -> {
                        val dailyBetDto = dto.wagers?.find {
                            it.frequency == limitmodel.Frequency.DAILY && it.universe == Universe.SPORT
                        }
                        val dailyBetSport = toAmountLimit(dailyBetDto, Frequency.DAILY,
                            BetCategory.SPORT)
                        wagers.add(dailyBetSport)
                    }

                    FieldKind.MONTHLY_BET_SPORT -> {
                        val monthlyBetDto = dto.wagers?.find {
                            it.frequency == limitmodel.Frequency.MONTHLY && it.universe == Universe.SPORT
                        }
                        val monthlyBetSport = toAmountLimit(monthlyBetDto, Frequency.MONTHLY,
                            BetCategory.SPORT)
                        wagers.add(monthlyBetSport)
                    }

                    FieldKind.DAILY_TIME -> {
                        // Frequency-only match, so a daily session of any universe, poker
                        // included, can be picked here.
                        val dailySessions = dto.sessions?.find {
                            it.frequency == limitmodel.Frequency.DAILY
                        }
                        val dailyTimeLimit = toTimeLimit(dailySessions, Frequency.DAILY,
                            unit = TimeUnit.MINUTES)
                        times.add(dailyTimeLimit)
                    }

                    FieldKind.MONTHLY_TIME -> {
                        val monthlySessions = dto.sessions?.find {
                            it.frequency == limitmodel.Frequency.MONTHLY
                        }
                        val monthlyTimeLimit = toTimeLimit(monthlySessions, Frequency.MONTHLY,
                            unit = TimeUnit.MINUTES)
                        times.add(monthlyTimeLimit)
                    }
                }
            }
        }
        // Profiles are mapped whatever fields the regulation lists; a null profile list becomes
        // empty.
        return Limits(
            profiles = dto.profiles?.let { toCustomLimitProfiles(it) } ?: emptyList(),
            deposits = deposits,
            withdrawalThreshold = withdrawal ?: AutomaticWithdrawal(),
            wagers = wagers,
            loss = loss,
            times = times
        )
    }

    /**
     * Sorts profiles by index with ProfileLimitsComparator and looks each index up in
     * GamblingLimitLevel; an unknown index maps to EMPTY. Each value is a flat number, 0 when
     * missing: a profile with only a weekly sport wager of 100 gives weeklyMaxBetSport 100 and
     * zeros elsewhere. No loss or poker-time value is read into the profile.
     */
    fun toCustomLimitProfiles(dtos: List<ProfileLimitsDto>): List<CustomLimitProfile> =
        if (dtos.isEmpty()) emptyList() else dtos.sortedWith(ProfileLimitsComparator()).map { dto ->
            val profile = GamblingLimitLevel.entries.find { it.index == dto.index }
                ?: GamblingLimitLevel.EMPTY
            // No universe is passed, so the first weekly deposit of any universe counts.
            val weeklyDeposit = findAmountLimitValue(dto.deposits,
                limitmodel.Frequency.WEEKLY
            )
            // Read directly instead of through toAutomaticWithdrawal, with the same 0 default.
            val automaticWithdrawal = dto.automaticWithdrawal?.amount?.toInt() ?: 0
            val weeklyBetSport = findAmountLimitValue(dto.wagers,
                limitmodel.Frequency.WEEKLY, Universe.SPORT
            )
            val weeklyBetPoker = findAmountLimitValue(dto.wagers,
                limitmodel.Frequency.WEEKLY, Universe.POKER
            )
            val weeklyBetTurf = findAmountLimitValue(dto.wagers,
                limitmodel.Frequency.WEEKLY, Universe.TURF
            )
            val dailyBetSport = findAmountLimitValue(dto.wagers,
                limitmodel.Frequency.DAILY, Universe.SPORT
            )
            val monthlyBetSport = findAmountLimitValue(dto.wagers,
                limitmodel.Frequency.MONTHLY, Universe.SPORT
            )
            val dailyTime = findTimeLimitValue(dto.sessions,
                limitmodel.Frequency.DAILY
            )
            val monthlyTime = findTimeLimitValue(dto.sessions,
                limitmodel.Frequency.MONTHLY
            )
            CustomLimitProfile(
                profile = profile,
                weeklyMaxDeposit = weeklyDeposit,
                withdrawalThreshold = automaticWithdrawal,
                weeklyMaxBetSport = weeklyBetSport,
                weeklyMaxBetTurf = weeklyBetTurf,
                weeklyMaxBetPoker = weeklyBetPoker,
                dailyMaxBetSport = dailyBetSport,
                monthlyMaxBetSport = monthlyBetSport,
                dailyMaxTime = dailyTime,
                monthlyMaxTime = monthlyTime
            )
        }

    /**
     * Each category is null when it holds no positive values, so a Limits with all values at zero
     * gives a request whose fields are all null.
     */
    fun toLimitsRequestDto(domain: Limits): LimitsRequestDto {
        val deposits = toAmountLimitRequestDtos(domain.deposits)
        // A threshold of 0 or below is sent as null, not as 0.
        val automaticWithdrawal =
            domain.withdrawalThreshold.amount.takeIf { it > 0 }
                ?.let { AutomaticWithdrawalRequestDto(it) }
        val wagers = toAmountLimitRequestDtos(domain.wagers)
        val loss = toAmountLimitRequestDtos(domain.loss)
        val sessions = toTimeLimitRequestDtos(domain.times)
        return LimitsRequestDto(deposits = deposits,
            automaticWithdrawal = automaticWithdrawal,
            wagers = wagers,
            loss = loss,
            sessions = sessions)
    }

    /**
     * compareValues puts a null index before any non-null one. Equal indices compare as 0, and
     * because sortedWith is stable, such profiles keep their input order.
     */
    class ProfileLimitsComparator : Comparator<ProfileLimitsDto> {
        override fun compare(left: ProfileLimitsDto?, right: ProfileLimitsDto?): Int =
            compareValues(left?.index, right?.index)
    }
}
