/*
 * Stateless singleton factory whose create returns itself and whose get fetches the
 * EventMappingSource from FastBetSwipePreviewContentInjector on every call.
 */
package app.injection3

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object FastBetSwipePreviewContentFactory : Factory<EventMappingSource> {

    @JvmStatic
    fun create(): FastBetSwipePreviewContentFactory = this

    override fun get(): EventMappingSource = provide()

    @JvmStatic
    fun provide(): EventMappingSource {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
            FastBetSwipePreviewContentInjector.getEventMappingSource(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
