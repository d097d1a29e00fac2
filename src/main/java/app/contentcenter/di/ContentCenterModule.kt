package app.contentcenter.di

import analytics.appsflyer.ContentViewEventProvider
import analytics.appsflyer2.AnalyticsEventsProvider
import io.reactivex.q_2
import kotlinx.coroutines.rx2.d
import provider.flow.SuspendFlowSource

object ContentCenterModule {
    /**
     * The element type is a star projection, so callers receive the stream untyped.
     */
    fun provideContentCenterFlowable(contentCenterRepository: SuspendFlowSource): q_2<*> {
        return contentCenterRepository.asFlow().d()
    }

    fun provideContentCenterService(): AnalyticsEventsProvider {
        // Each call constructs a new ContentViewEventProvider; nothing here caches it.
        return ContentViewEventProvider()
    }
}
