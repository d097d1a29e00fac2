/*
 * Supplies the EventMappingSource from AnalyticsModule as a Dagger Factory, throwing
 * NullPointerException if the module returns null.
 */
package app.di.adapters

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

public object BaseAdapterProvider : Factory<EventMappingSource> {
  public override fun `get`(): EventMappingSource = provideAdapter()

  /**
   * create returns the object itself because the factory holds no state.
   */
  @JvmStatic
  public fun create(): BaseAdapterProvider = this

  @JvmStatic
  public fun provideAdapter(): EventMappingSource =
      Preconditions.checkNotNull(
          AnalyticsModule.provideEventMappingSource(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
