package app.documents

import analytics.BaseAnalyticsManager

class DocumentUploadAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<BaseAnalyticsManager>,
) : dagger.internal.Factory<DocumentUploadAnalytics> {
    /**
     * Builds a new DocumentUploadAnalytics on every call, resolving the manager at that moment.
     * Nothing is cached.
     */
    override fun get(): DocumentUploadAnalytics =
        createDocumentUploadAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: javax.inject.Provider<BaseAnalyticsManager>): DocumentUploadAnalyticsProvider =
            DocumentUploadAnalyticsProvider(baseAnalyticsManager)

        fun createDocumentUploadAnalytics(baseAnalyticsManager: BaseAnalyticsManager): DocumentUploadAnalytics =
            DocumentUploadAnalytics(baseAnalyticsManager)
    }
}
