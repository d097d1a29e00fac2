/*
 * Supplies DocumentUploadAnalytics to Dagger. get() fetches the AnalyticsDispatcher from its
 * provider on each call and builds a new tracker through createDocumentUploadAnalytics, while
 * create only wraps the provider.
 */
package app.documents

import analytics7.AnalyticsDispatcher

class DocumentUploadAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>,
) : dagger.internal.Factory<DocumentUploadAnalytics> {
    override fun get(): DocumentUploadAnalytics =
        createDocumentUploadAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>): DocumentUploadAnalyticsProvider =
            DocumentUploadAnalyticsProvider(baseAnalyticsManager)

        fun createDocumentUploadAnalytics(baseAnalyticsManager: AnalyticsDispatcher): DocumentUploadAnalytics =
            DocumentUploadAnalytics(baseAnalyticsManager)
    }
}
