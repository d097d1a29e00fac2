/*
 * Dagger factory that turns the injected SuspendFlowSource<Int> into an RxJava Observable by
 * delegating to ContentCenterModule. Each get() fetches the source from its provider and builds a
 * new Observable from it; create() only wraps the provider in a new factory.
 */
package app.contentcenter.di

import io.reactivex.Observable
import dagger.internal.Factory
import dagger.internal.Preconditions
import provider.flow.SuspendFlowSource
import javax.inject.Provider

class ContentCenterFlowableFactory(
    private val contentCenterRepositoryProvider: Provider<SuspendFlowSource<Int>>
) : Factory<Observable<*>> {
    override fun get(): Observable<*> {
        return provideFlowable(contentCenterRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(contentCenterRepositoryProvider: Provider<SuspendFlowSource<Int>>): ContentCenterFlowableFactory {
            return ContentCenterFlowableFactory(contentCenterRepositoryProvider)
        }

        fun provideFlowable(contentCenterRepository: SuspendFlowSource<Int>): Observable<*> {
            // checkNotNull throws with this message if the module returns null, so callers of
            // get() always receive a non-null Observable.
            return Preconditions.checkNotNull(
                ContentCenterModule.provideContentCenterFlowable(contentCenterRepository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
