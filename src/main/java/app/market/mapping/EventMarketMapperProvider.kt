package app.market.mapping

import mo0.c_2
import vq0.a_2

class EventMarketMapperProvider(
  private val `eventMarketSingleMapper`: a_2<SingleMarketMapper>,
  private val `eventMarketGroupMapper`: a_2<GroupMarketMapper>,
  private val `eventMarketSliderMapper`: a_2<SliderMarketMapper>,
  private val `eventMarketTabsMapper`: a_2<TabsMarketMapper>,
  private val `marketSelectorTypeMapper`: a_2<MarketExtraMapper>
) : c_2<EventMarketMapper> {
  /**
   * Each call resolves all five a_2 handles and builds a new EventMarketMapper, so nothing is
   * shared between calls.
   */
  override fun `get`(): EventMarketMapper = newInstance(
      eventMarketSingleMapper.`get`(),
      eventMarketGroupMapper.`get`(),
      eventMarketSliderMapper.`get`(),
      eventMarketTabsMapper.`get`(),
      marketSelectorTypeMapper.`get`()
  )

  companion object {
    @JvmStatic
    fun create(
      `eventMarketSingleMapper`: a_2<SingleMarketMapper>,
      `eventMarketGroupMapper`: a_2<GroupMarketMapper>,
      `eventMarketSliderMapper`: a_2<SliderMarketMapper>,
      `eventMarketTabsMapper`: a_2<TabsMarketMapper>,
      `marketSelectorTypeMapper`: a_2<MarketExtraMapper>
    ): EventMarketMapperProvider = EventMarketMapperProvider(
      `eventMarketSingleMapper`,
      `eventMarketGroupMapper`,
      `eventMarketSliderMapper`,
      `eventMarketTabsMapper`,
      `marketSelectorTypeMapper`
    )

    // The arguments are positional and must stay in the EventMarketMapper constructor order.
    // create only wraps the handles, and newInstance takes mappers that are already resolved.
    fun newInstance(
      `eventMarketSingleMapper`: SingleMarketMapper,
      `eventMarketGroupMapper`: GroupMarketMapper,
      `eventMarketSliderMapper`: SliderMarketMapper,
      `eventMarketTabsMapper`: TabsMarketMapper,
      `marketSelectorTypeMapper`: MarketExtraMapper
    ): EventMarketMapper = EventMarketMapper(
      `eventMarketSingleMapper`,
      `eventMarketGroupMapper`,
      `eventMarketSliderMapper`,
      `eventMarketTabsMapper`,
      `marketSelectorTypeMapper`
    )
  }
}
