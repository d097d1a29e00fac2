/*
 * A Dagger factory singleton that supplies an EventMappingSource by calling EventMappingModule;
 * get and the static provider method share that one path.
 */
package app.di

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ValueProvider : Factory<EventMappingSource> {
    override fun get(): EventMappingSource = provideEventMappingSource()

    @JvmStatic
    public fun instance(): ValueProvider = this

    @JvmStatic
    public fun provideEventMappingSource(): EventMappingSource {
        val instance = EventMappingModule.provideEventMappingSource()
        // A null from the module fails here with this message instead of being injected.
        return Preconditions.checkNotNull(instance,
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
