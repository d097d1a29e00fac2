/*
 * Builds EventMarketMapper instances for Dagger from five Provider handles, one for each
 * collaborator mapper. create only wraps the handles in a provider. get resolves each handle in
 * turn and hands the results to newInstance, which calls the internal constructor with the
 * parameters in the same order.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

class EventMarketMapperProvider(
  private val `eventMarketSingleMapper`: Provider<SingleMarketMapper>,
  private val `eventMarketGroupMapper`: Provider<GroupMarketMapper>,
  private val `eventMarketSliderMapper`: Provider<SliderMarketMapper>,
  private val `eventMarketTabsMapper`: Provider<TabsMarketMapper>,
  private val `marketSelectorTypeMapper`: Provider<MarketExtraMapper>
) : Factory<EventMarketMapper> {
  /**
   * Each call resolves all five Provider handles and builds a new EventMarketMapper, so nothing is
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
    // @JvmStatic lets Java callers reach create as a static method on the provider class itself.
    @JvmStatic
    fun create(
      `eventMarketSingleMapper`: Provider<SingleMarketMapper>,
      `eventMarketGroupMapper`: Provider<GroupMarketMapper>,
      `eventMarketSliderMapper`: Provider<SliderMarketMapper>,
      `eventMarketTabsMapper`: Provider<TabsMarketMapper>,
      `marketSelectorTypeMapper`: Provider<MarketExtraMapper>
    ): EventMarketMapperProvider = EventMarketMapperProvider(
      `eventMarketSingleMapper`,
      `eventMarketGroupMapper`,
      `eventMarketSliderMapper`,
      `eventMarketTabsMapper`,
      `marketSelectorTypeMapper`
    )

    // newInstance has no @JvmStatic, so Java code reaches it through the Companion object. It
    // takes mappers that are already resolved and never touches the Provider handles.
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
