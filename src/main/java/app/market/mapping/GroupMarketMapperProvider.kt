/*
 * Dagger factory that builds a GroupMarketMapper. On each get it resolves the single sub-market
 * mapper from its Provider, with create and newInstance as the companion entry points.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

class GroupMarketMapperProvider(
  private val `groupSubMarketMapper`: Provider<MarketMapper>
) : Factory<GroupMarketMapper> {
  override fun `get`(): GroupMarketMapper = newInstance(groupSubMarketMapper.`get`())

  companion object {
    @JvmStatic
    fun create(`groupSubMarketMapper`: Provider<MarketMapper>): GroupMarketMapperProvider =
        GroupMarketMapperProvider(`groupSubMarketMapper`)

    fun newInstance(`groupSubMarketMapper`: MarketMapper): GroupMarketMapper =
        GroupMarketMapper(`groupSubMarketMapper`)
  }
}
