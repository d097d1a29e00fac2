/*
 * Holds the activity dashboard JSON payload as immutable data: deposit and withdrawal totals, plus
 * one UniverseActivityDto per universe carrying money totals, wager bonuses, gaming minutes and
 * dated net-winning entries. The @Json names map snake_case keys to the properties. Every property
 * is non-null, so the adapters in this package reject payloads where a key is absent or null
 * instead of filling in defaults.
 */
package com.jaldavex.feature.activitydashboard.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ActivityDashboardDataDto(
    @Json(name = "universe_activity") val universeActivities: List<UniverseActivityDto>,
    @Json(name = "total_deposit") val totalDeposit: Double,
    @Json(name = "total_withdrawal") val totalWithdrawal: Double
) {

    @JsonClass(generateAdapter = true)
    data class UniverseActivityDto(
        @Json(name = "universe") val universe: Universe,
        @Json(name = "total_net_winnings") val totalNetWinnings: Double,
        @Json(name = "total_winning") val totalWinning: Double,
        @Json(name = "total_wager") val totalWager: Double,
        @Json(name = "total_wager_bonus") val totalWagerBonuses: List<WagerBonusDto>,
        @Json(name = "gaming_time_minutes") val gamingTimeMinutes: Long,
        @Json(name = "activity") val activity: List<ActivityEntryDto>
    ) {
        @JsonClass(generateAdapter = true)
        data class ActivityEntryDto(
            @Json(name = "date") val date: Date,
            @Json(name = "net_winning") val netWinning: Double
        )

        enum class Universe { Poker, Sports, Turf }

        @JsonClass(generateAdapter = true)
        data class WagerBonusDto(
            @Json(name = "bonus_type") val bonusType: BonusType,
            @Json(name = "amount") val amount: Double
        ) {
            enum class BonusType {
                Freebets,
                Freeraces,
                Freetickets
            }
        }

    }
}
