/*
 * Supplies content-center dependencies: an Observable over a SuspendFlowSource's flow, and a new
 * ContentViewEventProvider typed as AnalyticsEventsProvider.
 */
package app.contentcenter.di

import analytics.appsflyer.ContentViewEventProvider
import analytics.appsflyer2.AnalyticsEventsProvider
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import provider.flow.SuspendFlowSource

object ContentCenterModule {
    fun provideContentCenterFlowable(contentCenterRepository: SuspendFlowSource<Int>): Observable<*> {
        // asObservable from kotlinx-coroutines-rx2 gives a cold Observable that collects the flow
        // anew for each subscriber.
        return contentCenterRepository.asFlow().asObservable()
    }

    fun provideContentCenterService(): AnalyticsEventsProvider {
        return ContentViewEventProvider()
    }
}
