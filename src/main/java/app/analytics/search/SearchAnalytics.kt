/*
 * Forwards search screen views, search item taps and empty-result searches to the inherited
 * trackEvent, turning each input into an event first. The screen view event carries the current
 * screen name under the "screen_name" key.
 */
package app.analytics.search

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import search.analytics.SearchInputScreen
import search.analytics.SearchItemCtaEvent
import search.analytics.SearchNoResultFoundEvent
import search.analytics.searchInputCta

class SearchAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    fun trackScreenView() {
        trackEvent(
            SearchInputScreen.searchInputCta("screen_name" to currentScreenName())
        )
    }

    fun trackSearchItemCta(searchItemCtaEvent: SearchItemCtaEvent) {
        trackEvent(searchItemCtaEvent.toEvent())
    }

    fun trackSearchNoResult(searchNoResultFoundEvent: SearchNoResultFoundEvent) {
        trackEvent(searchNoResultFoundEvent.toEvent())
    }
}
