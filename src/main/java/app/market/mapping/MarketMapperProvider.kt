package app.market.mapping

import mo0.c_2
import vq0.a_2

public class MarketMapperProvider : c_2<MarketMapper> {
  private val nullableSelectionsMapper: a_2<SelectionLayoutMapper>

  private val splitCardSelectionMapper: a_2<SelectionListMapper2>

  public constructor(
    nullableSelectionsMapper: a_2<SelectionLayoutMapper>,
    splitCardSelectionMapper: a_2<SelectionListMapper2>
  ) {
    this.nullableSelectionsMapper = nullableSelectionsMapper
    this.splitCardSelectionMapper = splitCardSelectionMapper
  }

  /**
   * Each call creates a new MarketMapper. Both mappers are fetched from their held dependencies at
   * that moment.
   */
  public override fun `get`(): MarketMapper = newInstance(nullableSelectionsMapper.get(),
      splitCardSelectionMapper.get())

  public companion object {
    @JvmStatic
    public fun create(nullableSelectionsMapper: a_2<SelectionLayoutMapper>,
        splitCardSelectionMapper: a_2<SelectionListMapper2>): MarketMapperProvider =
        MarketMapperProvider(nullableSelectionsMapper, splitCardSelectionMapper)

    // Builds the mapper from ready instances and skips the held dependencies.
    public fun newInstance(nullableSelectionsMapper: SelectionLayoutMapper,
        splitCardSelectionMapper: SelectionListMapper2): MarketMapper =
        MarketMapper(nullableSelectionsMapper, splitCardSelectionMapper)
  }
}
