package app.market.mapping

import mo0.c_2
import vq0.a_2

public class EventMarketMapperProvider2 : c_2<EventMarketMapper2> {
  private val eventMarketSingleMapper: a_2<SingleMarketMapper>

  public constructor(eventMarketSingleMapper: a_2<SingleMarketMapper>) {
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
    public fun create(eventMarketSingleMapper: a_2<SingleMarketMapper>):
        EventMarketMapperProvider2 = EventMarketMapperProvider2(eventMarketSingleMapper)

    public fun newInstance(eventMarketSingleMapper: SingleMarketMapper): EventMarketMapper2 =
        EventMarketMapper2(eventMarketSingleMapper)
  }
}
