/*
 * Immutable snapshot of account activity: total deposits and withdrawals, plus, for each universe,
 * winnings, wager split by bonus type, gaming time and dated net-winning entries.
 */
package activity

import java.util.Date
import kotlin.time.Duration

data class ActivityDashboardData(
    val activityByUniverse: Map<Universe, UniverseActivityData>,
    val totalDeposit: Double,
    val totalWithdrawal: Double,
) {

    enum class Universe {
        Poker,
        Sport,
        Turf
    }

    /**
     * The name field repeats the map key, and nothing checks that the two match, so code that
     * builds these must keep them aligned.
     */
    data class UniverseActivityData(
        val name: Universe,
        val totalNetWinnings: Double,
        val totalWinning: Double,
        val totalWager: Double,
        val totalWagerByBonus: Map<BonusType, Double>,
        val gamingTime: Duration,
        val activity: List<ActivityEntry>
    ) {

        enum class BonusType {
            Freebets,
            Freeraces,
            Freetickets
        }

        data class ActivityEntry(
            val date: Date,
            val netWinning: Double
        )
    }
}
