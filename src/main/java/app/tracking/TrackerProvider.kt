/*
 * A Dagger factory singleton whose get and provideTracker return the TrackingComponent tracker,
 * failing through Preconditions.checkNotNull with the given message when it is null.
 */
package app.tracking

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object TrackerProvider : Factory<EventMappingSource> {

    @JvmStatic
    fun create(): TrackerProvider = this

    @JvmStatic
    fun provideTracker(): EventMappingSource =
        Preconditions.checkNotNull(
            TrackingComponent.instance.tracker(),
            "Cannot return null from a non-@Nullable @Provides method"
        )

    override fun get(): EventMappingSource = provideTracker()
}
