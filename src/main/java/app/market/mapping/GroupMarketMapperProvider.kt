package app.market.mapping

import mo0.c_2
import vq0.a_2

class GroupMarketMapperProvider(
  private val `groupSubMarketMapper`: a_2<MarketMapper>
) : c_2<GroupMarketMapper> {
  /**
   * Each get() resolves the sub-market mapper again and builds a new GroupMarketMapper.
   */
  override fun `get`(): GroupMarketMapper = newInstance(groupSubMarketMapper.`get`())

  companion object {
    @JvmStatic
    fun create(`groupSubMarketMapper`: a_2<MarketMapper>): GroupMarketMapperProvider =
        GroupMarketMapperProvider(`groupSubMarketMapper`)

    fun newInstance(`groupSubMarketMapper`: MarketMapper): GroupMarketMapper =
        GroupMarketMapper(`groupSubMarketMapper`)
  }
}
