package app.market.mapping

import mo0.c_2
import vq0.a_2

class SingleMarketMapperProvider(
  private val `rowMarketSelectionsMapper`: a_2<SelectionListMapper>,
  private val `splitCardSelectionsMapper`: a_2<SplitCardSelectionsMapper>,
  private val `nullableSelectionsMapper`: a_2<SelectionLayoutMapper>
) : c_2<SingleMarketMapper> {
  /**
   * Each get() resolves all three selection mappers and builds a new SingleMarketMapper.
   */
  override fun `get`(): SingleMarketMapper = newInstance(
      rowMarketSelectionsMapper.`get`(),
      splitCardSelectionsMapper.`get`(),
      nullableSelectionsMapper.`get`()
  )

  companion object {
    @JvmStatic
    fun create(
      `rowMarketSelectionsMapper`: a_2<SelectionListMapper>,
      `splitCardSelectionsMapper`: a_2<SplitCardSelectionsMapper>,
      `nullableSelectionsMapper`: a_2<SelectionLayoutMapper>
    ): SingleMarketMapperProvider = SingleMarketMapperProvider(
      `rowMarketSelectionsMapper`,
      `splitCardSelectionsMapper`,
      `nullableSelectionsMapper`
    )

    // The arguments are positional, so their order must match the SingleMarketMapper constructor.
    fun newInstance(
      `rowMarketSelectionsMapper`: SelectionListMapper,
      `splitCardSelectionsMapper`: SplitCardSelectionsMapper,
      `nullableSelectionsMapper`: SelectionLayoutMapper
    ): SingleMarketMapper = SingleMarketMapper(
      `rowMarketSelectionsMapper`,
      `splitCardSelectionsMapper`,
      `nullableSelectionsMapper`
    )
  }
}
