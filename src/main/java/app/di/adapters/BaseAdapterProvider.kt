package app.di.adapters

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

/**
 * Stateless singleton; create returns the same object every time.
 */
public object BaseAdapterProvider : c_2<EventMappingSource> {
  public override fun `get`(): EventMappingSource = provideAdapter()

  @JvmStatic
  public fun create(): BaseAdapterProvider = this

  @JvmStatic
  public fun provideAdapter(): EventMappingSource =
      e_2.b(
          AnalyticsModule.provideEventMappingSource(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
