/*
 * Maps the network DTO into the domain ActivityDashboardData. Each universe entry becomes a
 * per-universe record, keyed by its converted universe. The deposit and withdrawal totals are
 * copied across, and enum constants are translated one to one through exhaustive when expressions.
 */
package com.jaldavex.feature.activitydashboard.data.api

import activity.ActivityDashboardData
import kotlin.time.Duration.Companion.minutes

class ActivityDashboardMapper {
    fun toDomain(dto: ActivityDashboardDataDto): ActivityDashboardData =
        ActivityDashboardData(
            activityByUniverse =
                dto.universeActivities.associate {
                    it.universe.toSportType() to it.toUniverseActivity()
                },
            totalDeposit = dto.totalDeposit,
            totalWithdrawal = dto.totalWithdrawal,
        )

    private fun ActivityDashboardDataDto.UniverseActivityDto.toUniverseActivity() =
        ActivityDashboardData.UniverseActivityData(
            name = universe.toSportType(),
            totalNetWinnings = totalNetWinnings,
            totalWinning = totalWinning,
            totalWager = totalWager,
            totalWagerByBonus =
                totalWagerBonuses.associate { it.bonusType.toBonusType() to it.amount },
            gamingTime = gamingTimeMinutes.minutes,
            activity = activity.map { it.toActivityEntry() },
        )

    private fun ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto.BonusType.toBonusType() =
        when (this) {
            ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto.BonusType.Freebets ->
                ActivityDashboardData.UniverseActivityData.BonusType.Freebets
            ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto.BonusType.Freetickets ->
                ActivityDashboardData.UniverseActivityData.BonusType.Freetickets
            ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto.BonusType.Freeraces ->
                ActivityDashboardData.UniverseActivityData.BonusType.Freeraces
        }

    /**
     * The DTO's Sports becomes the domain's Sport. Because the when has no else branch, a new DTO
     * constant will not compile until it is mapped here.
     */
    private fun ActivityDashboardDataDto.UniverseActivityDto.Universe.toSportType() =
        when (this) {
            ActivityDashboardDataDto.UniverseActivityDto.Universe.Sports -> ActivityDashboardData.Universe.Sport
            ActivityDashboardDataDto.UniverseActivityDto.Universe.Turf -> ActivityDashboardData.Universe.Turf
            ActivityDashboardDataDto.UniverseActivityDto.Universe.Poker -> ActivityDashboardData.Universe.Poker
        }

    private fun ActivityDashboardDataDto.UniverseActivityDto.ActivityEntryDto.toActivityEntry() =
        ActivityDashboardData.UniverseActivityData.ActivityEntry(
            date = date,
            netWinning = netWinning,
        )
}
