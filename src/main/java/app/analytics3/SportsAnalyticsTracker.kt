/*
 * Records sports navigation and login analytics events through the AnalyticsTracker base, which
 * receives the dispatcher. Both CTA methods share one private builder that turns a Category and
 * ids into string parameters. The virtual sport CTA sends an event with no parameters. The login
 * override adds bet and limits figures to the base user parameters when analytics data is present.
 */
package app.analytics3

import analytics7.AnalyticsData
import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import user.UserData

class SportsAnalyticsTracker(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    private fun sendEvent(eventName: String, category: Category, sportId: String, competitionId: Long?, pinnedCompetitionId: Long?) {
        // Null competition ids stay in the map as null values rather than being dropped, so
        // competitionId 42 is sent as "42" and null stays null.
        val map = mapOf(
            "category" to category.value,
            "sportId" to sportId,
            "competitionId" to competitionId?.toString(),
            "pinnedCompetitionId" to pinnedCompetitionId?.toString()
        )
        trackEvent(Event(eventName, map))
    }

    fun trackSportListItemCta(category: Category, sportId: String, competitionId: Long?, pinnedCompetitionId: Long?) {
        sendEvent("sportListItemCta", category, sportId, competitionId, pinnedCompetitionId)
    }

    fun trackSportItemCta(category: Category, sportId: String, competitionId: Long?, pinnedCompetitionId: Long?) {
        sendEvent("sportItemCta", category, sportId, competitionId, pinnedCompetitionId)
    }

    fun trackVirtualSportCta() {
        trackEvent(Event("virtualsport_cta"))
    }

    override fun trackCustomerLoggedIn(user: UserData, analyticsData: AnalyticsData?) {
        val userParams = buildUserParams(user, analyticsData)
        // Without analyticsData the base parameters are sent unchanged. Otherwise they are copied
        // into a mutable map so the three extra keys can be added, replacing any keys of the same
        // name.
        val params = if (analyticsData == null) userParams else
            userParams.toMutableMap().apply {
                put("winningBetCount", analyticsData.winningBetCount.toString())
                put("winningBetCashoutCount", analyticsData.winningBetCashoutCount.toString())
                put("isLimitsEntered", analyticsData.isLimitsEntered.toString())
            }
        trackEvent(Event("customerLoggedIn", params))
    }

    /**
     * Each constant carries the string sent under the "category" key, so MULTI_COMPETITIONS is
     * sent as "pinned_competitions".
     */
    enum class Category(val value: String) {
        MULTI_COMPETITIONS("pinned_competitions"),
        TOP_COMPETITIONS("top_competitions"),
        COMPETITIONS("competitions"),
        SPORTS("sports"),
        ALL("all")
    }

    companion object
}
