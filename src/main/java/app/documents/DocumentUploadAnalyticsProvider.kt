package app.documents

import analytics.BaseAnalyticsManager

class DocumentUploadAnalyticsProvider(
    private val baseAnalyticsManager: vq0.a_2<BaseAnalyticsManager>,
) : mo0.c_2<DocumentUploadAnalytics> {
    /**
     * Builds a new DocumentUploadAnalytics on every call, resolving the manager at that moment.
     * Nothing is cached.
     */
    override fun get(): DocumentUploadAnalytics =
        createDocumentUploadAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: vq0.a_2<BaseAnalyticsManager>): DocumentUploadAnalyticsProvider =
            DocumentUploadAnalyticsProvider(baseAnalyticsManager)

        fun createDocumentUploadAnalytics(baseAnalyticsManager: BaseAnalyticsManager): DocumentUploadAnalytics =
            DocumentUploadAnalytics(baseAnalyticsManager)
    }
}
