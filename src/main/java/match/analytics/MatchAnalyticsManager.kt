package match.analytics

/** The match page's analytics, under the bet builder's name; the same class. */
typealias MatchAnalyticsManager = app.analytics.matchpage.MatchPageAnalytics
