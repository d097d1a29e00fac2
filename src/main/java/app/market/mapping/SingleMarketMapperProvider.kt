/*
 * Dagger factory for SingleMarketMapper. get resolves the row list, split card and layout mappers
 * from their Provider handles and hands them to newInstance, which calls the constructor in that
 * same order.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

class SingleMarketMapperProvider(
  private val `rowMarketSelectionsMapper`: Provider<SelectionListMapper>,
  private val `splitCardSelectionsMapper`: Provider<SplitCardSelectionMapper>,
  private val `nullableSelectionsMapper`: Provider<SelectionLayoutMapper>
) : Factory<SingleMarketMapper> {
  override fun `get`(): SingleMarketMapper = newInstance(
      rowMarketSelectionsMapper.`get`(),
      splitCardSelectionsMapper.`get`(),
      nullableSelectionsMapper.`get`()
  )

  companion object {
    // create only stores the three handles, and nothing is resolved until get is called.
    @JvmStatic
    fun create(
      `rowMarketSelectionsMapper`: Provider<SelectionListMapper>,
      `splitCardSelectionsMapper`: Provider<SplitCardSelectionMapper>,
      `nullableSelectionsMapper`: Provider<SelectionLayoutMapper>
    ): SingleMarketMapperProvider = SingleMarketMapperProvider(
      `rowMarketSelectionsMapper`,
      `splitCardSelectionsMapper`,
      `nullableSelectionsMapper`
    )

    // newInstance takes mappers that are already resolved and builds a new SingleMarketMapper on
    // every call.
    fun newInstance(
      `rowMarketSelectionsMapper`: SelectionListMapper,
      `splitCardSelectionsMapper`: SplitCardSelectionMapper,
      `nullableSelectionsMapper`: SelectionLayoutMapper
    ): SingleMarketMapper = SingleMarketMapper(
      `rowMarketSelectionsMapper`,
      `splitCardSelectionsMapper`,
      `nullableSelectionsMapper`
    )
  }
}
