package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

public class EventMarketMapperProvider2 : Factory<EventMarketMapper2> {
  private val eventMarketSingleMapper: Provider<SingleMarketMapper>

  public constructor(eventMarketSingleMapper: Provider<SingleMarketMapper>) {
    this.eventMarketSingleMapper = eventMarketSingleMapper
  }

  /**
   * Each call builds a new EventMarketMapper2. The SingleMarketMapper is fetched from the held
   * dependency only when get() runs.
   */
  public override fun `get`(): EventMarketMapper2 =
      newInstance(eventMarketSingleMapper.get())

  public companion object {
    @JvmStatic
    public fun create(eventMarketSingleMapper: Provider<SingleMarketMapper>):
        EventMarketMapperProvider2 = EventMarketMapperProvider2(eventMarketSingleMapper)

    public fun newInstance(eventMarketSingleMapper: SingleMarketMapper): EventMarketMapper2 =
        EventMarketMapper2(eventMarketSingleMapper)
  }
}
