/*
 * Sends competition analytics through the AnalyticsTracker base. Screen-open calls pass a fixed
 * screen name to trackOpenScreen. The page, action and filter calls build an Event whose name and
 * camelCase parameter keys are the ones CompetitionEventMapper later reads.
 */
package app.analytics.competition

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.extensions.putIfNotEmpty

class CompetitionAnalyticsTracker(
    baseAnalyticsManager: AnalyticsDispatcher
) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackAllOffer() {
        trackOpenScreen("AllOffer")
    }

    /**
     * The market type code is sent under the key marketTypeId, which the mapper renames to
     * category_code.
     */
    fun trackCompetitionPageFilter(
        sportId: String,
        marketTypeCode: String,
    ) {
        trackEvent(
            Event(
                name = "competitionPageFilter",
                params = mapOf(
                    "sportId" to sportId,
                    "marketTypeId" to marketTypeCode
                ),
            ),
        )
    }

    fun trackCompetitionPage(
        sportId: String,
        competitionId: Long?,
        pinnedCompetitionId: Long?,
    ) {
        // Null ids stay in the map as null values rather than being left out.
        trackEvent(
            Event(
                name = "competitionPage",
                params = mapOf(
                    "sportId" to sportId,
                    "competitionId" to competitionId?.toString(),
                    "pinnedCompetitionId" to pinnedCompetitionId?.toString(),
                ),
            ),
        )
    }

    fun trackCompetitionPageAction(
        sportId: String,
        competitionId: Long?,
    ) {
        // The action name is always ranking, and competitionId goes through putIfNotEmpty instead
        // of being added unconditionally.
        trackEvent(
            Event(
                name = "competitionPageAction",
                params = mutableMapOf(
                    "sportId" to sportId,
                    "actionName" to "ranking"
                ).putIfNotEmpty("competitionId", competitionId?.toString())
            )
        )
    }
    fun trackCompetition() {
        trackOpenScreen("Competition")
    }

    fun trackPinnedCompetition() {
        trackOpenScreen("PinnedCompetition")
    }
}
