/*
 * Builds match-page analytics events and passes each one to trackEvent, which is inherited from
 * AnalyticsTracker and constructed with the injected AnalyticsDispatcher. Some methods take an
 * analytics10 event built by the caller and convert it with that type's extension mapper. Others
 * build a generic Event inline from a fixed name and a string map. The inline names
 * matchPageCategory, matchPageSubCategory and matchPageMarketLogos, and their param keys, are the
 * ones MatchPageEventRegistry and MatchPageEventMapper look up, so renaming one side breaks the
 * mapping. trackScreenView is the only method that makes two tracking calls.
 */
package app.analytics.matchpage

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsScreen
import analytics7.AnalyticsTracker
import analytics7.Event
import analytics10.PellaDexCtaSource
import analytics10.toPellaDexCtaEvent
import analytics10.toFullscreenStreamingCtaEvent
import analytics10.FullscreenStreamingCtaSource
import analytics10.toMarketTooltipEvent
import analytics10.MarketTooltipOpenEvent
import analytics10.MatchPageActionEvent
import analytics10.toMatchPageActionEvent
import analytics10.MatchPageDisplayedEvent
import analytics10.toMatchPageDisplayedEvent
import analytics10.MultiChanceCtaEvent
import app.matchheader.MarketLogo

class MatchPageAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher
) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * The only input is the constant PellaDexCtaSource.MATCH_CARD, so callers pass no match data.
     */
    fun trackMatchPageOpened() {
        trackEvent(
            PellaDexCtaSource.MATCH_CARD.toPellaDexCtaEvent()
        )
    }

    fun trackAction(matchPageActionEvent: MatchPageActionEvent) {
        trackEvent(
            matchPageActionEvent.toMatchPageActionEvent()
        )
    }

    fun trackDisplayed(matchPageDisplayedEvent: MatchPageDisplayedEvent) {
        trackEvent(
            matchPageDisplayedEvent.toMatchPageDisplayedEvent()
        )
    }

    fun trackCategory(
        categoryId: String?,
        sportId: String?,
    ) {
        // Null ids stay in the map as null values instead of being dropped; mapCategory reads
        // categoryId and sportId back by these exact keys.
        trackEvent(
            Event(
                name = "matchPageCategory",
                params = mapOf(
                    "categoryId" to categoryId,
                    "sportId" to sportId
                )
            )
        )
    }

    fun trackSubCategory(
        categoryId: String?,
        subCategoryId: String?,
        indexSubCategory: Int?,
        sportId: String?,
    ) {
        // The index is sent as a string, so 3 becomes "3", while a null index stays a null value;
        // mapSubCategory copies it to index_sub_category unchanged.
        trackEvent(
            Event(
                name = "matchPageSubCategory",
                params = mapOf(
                    "categoryId" to categoryId,
                    "indexSubCategory" to indexSubCategory?.toString(),
                    "subCategoryId" to subCategoryId,
                    "sportId" to sportId,
                )
            )
        )
    }

    /**
     * The when covers both MarketLogo cases with no else, so a new constant must be mapped here
     * before the code compiles; the result is stored under LogoKind, the key mapMarketLogos reads.
     */
    fun trackMarketLogos(marketLogo: MarketLogo) {
        trackEvent(
            event = Event(
                name = "matchPageMarketLogos",
                params = mapOf(
                    "LogoKind" to when (marketLogo) {
                        MarketLogo.CASHOUT -> "cashout"
                        MarketLogo.MULTIPLUS -> "multiplus"
                    }
                )
            )
        )
    }

    fun trackMultiChanceCta(multiChanceCtaEvent: MultiChanceCtaEvent) {
        trackEvent(multiChanceCtaEvent.toTrackingEvent())
    }

    fun trackMarketTooltipOpened(marketTooltipOpenEvent: MarketTooltipOpenEvent) {
        trackEvent(
            marketTooltipOpenEvent.toMarketTooltipEvent()
        )
    }

    fun trackStatsDisplay() {
        trackEvent(
            FullscreenStreamingCtaSource.toFullscreenStreamingCtaEvent()
        )
    }

    /**
     * Reports the screen open under the SPORT sub-universe, then sends a separate contentView
     * event; eventId and daysBeforeEvent go out as decimal strings, so 1234 becomes "1234".
     */
    fun trackScreenView(
        screenName: String,
        sportName: String,
        competitionName: String,
        event: String?,
        eventId: Long,
        daysBeforeEvent: Long,
        galsaVexSelectionsCount: Int? = null,
    ) {
        trackOpenScreenAndSubUniverse(
            screenName = screenName,
            subUniverse = AnalyticsScreen.SPORT,
            parameter = HashMap<String, String?>().apply {
                put("sport", sportName)
                put("competition", competitionName)
                put("eventId", eventId.toString())
                // The event name and the selections count are added only when non-null, so a
                // missing value leaves no key at all rather than a null entry.
                event?.let {
                    put("event", it)
                }
                // Every screen view carries userIdNeeded set to the literal string true.
                put("userIdNeeded", "true")
                put("daysBeforeEvent", daysBeforeEvent.toString())
                galsaVexSelectionsCount?.let {
                    put("betting_slip_selections_count", it.toString())
                }
            }
        )
        // contentView repeats only sport, competition and eventId, without the optional fields or
        // daysBeforeEvent.
        trackEvent(
            Event(
                name = "contentView",
                params = HashMap<String, String>().apply {
                    put("sport", sportName)
                    put("competition", competitionName)
                    put("eventId", eventId.toString())
                }
            )
        )
    }

    companion object
}
