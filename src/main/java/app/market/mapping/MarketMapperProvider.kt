/*
 * Dagger factory for MarketMapper. Each get() fetches a SelectionLayoutMapper and a
 * SplitCardSelectionMapper from the held providers at call time and returns a new MarketMapper
 * through newInstance. The newInstance method builds one directly from dependencies already in
 * hand.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

public class MarketMapperProvider : Factory<MarketMapper> {
  private val nullableSelectionsMapper: Provider<SelectionLayoutMapper>

  private val splitCardSelectionMapper: Provider<SplitCardSelectionMapper>

  public constructor(
    nullableSelectionsMapper: Provider<SelectionLayoutMapper>,
    splitCardSelectionMapper: Provider<SplitCardSelectionMapper>
  ) {
    this.nullableSelectionsMapper = nullableSelectionsMapper
    this.splitCardSelectionMapper = splitCardSelectionMapper
  }

  public override fun `get`(): MarketMapper = newInstance(nullableSelectionsMapper.get(),
      splitCardSelectionMapper.get())

  public companion object {
    // @JvmStatic lets Java callers invoke create without going through Companion.
    @JvmStatic
    public fun create(nullableSelectionsMapper: Provider<SelectionLayoutMapper>,
        splitCardSelectionMapper: Provider<SplitCardSelectionMapper>): MarketMapperProvider =
        MarketMapperProvider(nullableSelectionsMapper, splitCardSelectionMapper)

    public fun newInstance(nullableSelectionsMapper: SelectionLayoutMapper,
        splitCardSelectionMapper: SplitCardSelectionMapper): MarketMapper =
        MarketMapper(nullableSelectionsMapper, splitCardSelectionMapper)
  }
}
