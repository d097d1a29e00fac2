package contentcenter

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import articles.Article
import articles.ArticleType

class ContentCenterAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    private fun articleTypeToString(contentCenterArticleType: ArticleType): String {
        // This when must be exhaustive, so a new ArticleType will not compile until it gets a
        // label.
        return when (contentCenterArticleType) {
            ArticleType.Picture -> "picture"
            ArticleType.Youtube -> "video"
        }
    }

    fun trackArticleCta(contentCenterArticle: Article, isLaunch: Boolean) {
        // type is null when the article has none; isLaunch is sent as "true" or "false".
        val attributes: Map<String, String?> = mapOf(
            "id" to contentCenterArticle.id,
            "title" to contentCenterArticle.title,
            "category" to contentCenterArticle.category,
            "type" to contentCenterArticle.type?.let { articleTypeToString(it) },
            "isLaunch" to isLaunch.toString()
        )

        trackEvent(Event("contentCenterCta", attributes))
    }

    companion object
}
