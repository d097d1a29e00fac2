/*
 * Sends a single analytics event, "contentCenterCta", when an article's call to action is used.
 * The event carries the article's fields and the isLaunch flag, and goes through the dispatcher
 * inherited from AnalyticsTracker.
 */
package contentcenter

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import articles.Article
import articles.ArticleMediaType

class ContentCenterAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    private fun articleTypeToString(contentCenterArticleType: ArticleMediaType): String {
        // This when must be exhaustive, so a new ArticleMediaType will not compile until it gets a
        // label.
        return when (contentCenterArticleType) {
            ArticleMediaType.Picture -> "picture"
            ArticleMediaType.Youtube -> "video"
        }
    }

    fun trackArticleCta(contentCenterArticle: Article, isLaunch: Boolean) {
        // The type entry is null when the article has no media type. isLaunch is sent as the text
        // "true" or "false" because every value in the map must be a String.
        val attributes: Map<String, String?> = mapOf(
            "id" to contentCenterArticle.identifier,
            "title" to contentCenterArticle.title,
            "category" to contentCenterArticle.category,
            "type" to contentCenterArticle.mediaType?.let { articleTypeToString(it) },
            "isLaunch" to isLaunch.toString()
        )

        trackEvent(Event("contentCenterCta", attributes))
    }

    companion object
}
