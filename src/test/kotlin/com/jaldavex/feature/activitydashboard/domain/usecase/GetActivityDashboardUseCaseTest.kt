/*
 * Checks that GetActivityDashboardUseCase hands back a repository's dashboard only when its
 * activity data fits the requested frequency. A stub repository returns a fixed Result, so each
 * case tests only the use case's own checks: the entry count per universe, an empty universe map,
 * and a repository error that is passed on unchanged.
 */
package com.jaldavex.feature.activitydashboard.domain.usecase

import activity.ActivityDashboardData
import activity.ActivityDashboardData.Universe
import activity.ActivityDashboardData.UniverseActivityData
import activity.ActivityDashboardData.UniverseActivityData.ActivityEntry
import activity.ActivityDashboardError
import activity.ActivityDashboardFrequency
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import dashboard.ActivityDashboardRepository
import java.util.Date
import kotlin.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetActivityDashboardUseCaseTest {

    /**
     * Every figure is zero and only the number of activity entries varies, so each case differs by
     * entry count alone.
     */
    private fun universe(entries: Int) = UniverseActivityData(
        name = Universe.Sport,
        totalNetWinnings = 0.0,
        totalWinning = 0.0,
        totalWager = 0.0,
        totalWagerByBonus = emptyMap(),
        gamingTime = Duration.ZERO,
        activity = List(entries) { ActivityEntry(Date(0), 0.0) },
    )

    private fun dashboard(vararg universes: Pair<Universe, UniverseActivityData>) =
        ActivityDashboardData(mapOf(*universes), totalDeposit = 0.0, totalWithdrawal = 0.0)

    private fun execute(answer: Result<ActivityDashboardData, ActivityDashboardError>, frequency: ActivityDashboardFrequency) =
        runBlocking {
            // The stub ignores the frequency it is given and returns [answer], so the outcome
            // rests on the use case's check of that frequency.
            GetActivityDashboardUseCase(object : ActivityDashboardRepository {
                override suspend fun fetchDashboard(frequency: ActivityDashboardFrequency) = answer
            }).execute(frequency)
        }

    @Test
    fun aDashboardIsShownOnlyWithOneEntryPerDayOrMonthOfThePeriod() {
        val weekly = dashboard(Universe.Sport to universe(7), Universe.Poker to universe(7))
        assertEquals(Ok(weekly), execute(Ok(weekly), ActivityDashboardFrequency.Weekly))
        // Seven entries per universe fit a week but not a month, so the same data is rejected
        // under Monthly.
        assertEquals(Err(ActivityDashboardError.InvalidActivityCount), execute(Ok(weekly), ActivityDashboardFrequency.Monthly))

        val oneUniverseShort = dashboard(Universe.Sport to universe(12), Universe.Turf to universe(11))
        // Sport has 12 entries and Turf 11, and one short universe is enough to reject the whole
        // dashboard.
        assertEquals(Err(ActivityDashboardError.InvalidActivityCount), execute(Ok(oneUniverseShort), ActivityDashboardFrequency.Yearly))
        // A dashboard with no universes is reported as EmptyActivity, not as a count error.
        assertEquals(Err(ActivityDashboardError.EmptyActivity), execute(Ok(dashboard()), ActivityDashboardFrequency.Weekly))
        assertEquals(Err(ActivityDashboardError.NotFound), execute(Err(ActivityDashboardError.NotFound), ActivityDashboardFrequency.Weekly))
    }
}
