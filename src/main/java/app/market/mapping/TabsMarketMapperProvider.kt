package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

public class TabsMarketMapperProvider : Factory<TabsMarketMapper> {
  private val eventMarketSingleMapper: Provider<SingleMarketMapper>

  public constructor(eventMarketSingleMapper: Provider<SingleMarketMapper>) {
    this.eventMarketSingleMapper = eventMarketSingleMapper
  }

  /**
   * Each call builds a new TabsMarketMapper. The SingleMarketMapper is fetched from the held
   * dependency only when get() runs.
   */
  public override fun `get`(): TabsMarketMapper =
      newInstance(eventMarketSingleMapper.get())

  public companion object {
    @JvmStatic
    public fun create(eventMarketSingleMapper: Provider<SingleMarketMapper>):
        TabsMarketMapperProvider = TabsMarketMapperProvider(eventMarketSingleMapper)

    public fun newInstance(eventMarketSingleMapper: SingleMarketMapper): TabsMarketMapper =
        TabsMarketMapper(eventMarketSingleMapper)
  }
}
